/*
 * Wraps one dialog button so its text, listener and enabled state can be set before the dialog
 * inflates its views; the values are kept in fields and replayed when BaseDialog.onCreate calls
 * bindButton.
 */
package com.drarino.wencang.helper;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

public final class DialogButton {

    final BaseDialog dialog;

    /**
     * Id passed to click listeners, either a DialogInterface button constant or the custom -4 or
     * -5.
     */
    final int which;

    TextView button;

    private CharSequence pendingText;

    private boolean enabled;

    private DialogInterface.OnClickListener pendingListener;

    public DialogButton(BaseDialog dialog, int which) {
        this.dialog = dialog;
        this.enabled = true;
        this.which = which;
    }

    final void bindButton(TextView v) {
        button = v;
        // Null pending text skips the replay, so the button keeps its inflated state and any
        // pending listener is not attached.
        if (pendingText != null) {
            setButton(pendingText, pendingListener);
        }
        setButtonEnabled(enabled);
    }

    public final void setButton(CharSequence text, android.content.DialogInterface
            .OnClickListener listener) {
        if (button != null) {
            button.setVisibility(View.VISIBLE);
            // Showing any button also makes the shared button row visible.
            dialog.buttonLayout.setVisibility(View.VISIBLE);
            button.setText(text);
            button.setOnClickListener(new DialogButtonClickListener(this, listener));
        } else {
            pendingText = text;
            pendingListener = listener;
        }
    }

    public final void setButtonEnabled(boolean enable) {
        enabled = enable;
        if (button != null) {
            button.setEnabled(enabled);
        }
    }

    /**
     * Returns false before binding, so BaseDialog's checks treat an unbound button as hidden.
     */
    public final boolean isShown() {
        return button != null && button.getVisibility() == View.VISIBLE;
    }
}
