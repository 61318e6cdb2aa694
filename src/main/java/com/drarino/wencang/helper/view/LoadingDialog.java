/*
 * Modal progress dialog without a title that shows a given message. Neither the back key nor a
 * touch outside closes it, so the caller has to dismiss it.
 */
package com.drarino.wencang.helper.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.drarino.picker.R;

public final class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, String message) {
        super(context);
        // Must come before setContentView; the window feature cannot be requested after content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must be in place before findViewById can find the label it fills.
        setContentView(R.layout.progress_layout);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.label)).setText(message);
    }
}
