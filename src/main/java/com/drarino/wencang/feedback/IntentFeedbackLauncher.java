/*
 * Launcher that opens FeedbackActivity with a name extra built from the user's data, and with a
 * url extra too when a URL is reported. The url extra is what makes the screen offer the issue
 * checkboxes.
 */
package com.drarino.wencang.feedback;

import android.content.Context;
import android.content.Intent;

import com.drarino.wencang.user.model.SignUpData;

public final class IntentFeedbackLauncher implements FeedbackLauncher {
    @Override
    public final void startFeedback(Context context, SignUpData info) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        // A user1 with phone 5550100 gives "user1 (5550100)". Null fields print as null, and a
        // null info throws.
        intent.putExtra("name", String.format("%s (%s)", info.username, info.phonenumber));
        context.startActivity(intent);
    }

    @Override
    public final void startFeedbackWithUrl(Context context, SignUpData info, String url) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", String.format("%s (%s)", info.username, info.phonenumber));
        context.startActivity(intent);
    }
}
