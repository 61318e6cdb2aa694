/*
 * Forwards a button click to the caller's DialogInterface listener with the dialog and the
 * button's id; the listener may be null.
 */
package com.drarino.wencang.helper;

import android.content.DialogInterface;
import android.view.View;

final class DialogButtonClickListener implements View.OnClickListener {

    final DialogButton holder;

    final DialogInterface.OnClickListener listener;

    DialogButtonClickListener(DialogButton holder, DialogInterface.OnClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            listener.onClick(holder.dialog, holder.which);
        }
        // the back button always closes the dialog
        if (holder.which == -5) {
            // The listener runs first, before the back button dismisses the dialog.
            holder.dialog.dismiss();
        }
    }
}
