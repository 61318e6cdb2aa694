/*
 * Launcher that FeedbackDispatcher uses until another one is set. Both entry points show only a
 * short toast of the unimplemented string and open no screen, whatever account data or URL is
 * passed.
 */
package com.drarino.wencang.feedback;

import android.content.Context;
import android.widget.Toast;

import com.drarino.picker.R;
import com.drarino.wencang.user.model.SignUpData;

final class DefaultFeedbackLauncher implements FeedbackLauncher {
    @Override
    public final void startFeedback(Context context, SignUpData info) {
        Toast.makeText(context, R.string.unimplemented, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void startFeedbackWithUrl(Context context, SignUpData info, String url) {
        Toast.makeText(context, R.string.unimplemented, Toast.LENGTH_SHORT).show();
    }
}
