/*
 * Contract for opening feedback, either general or for a reported URL, given the signed-up user's
 * data.
 */
package com.drarino.wencang.feedback;

import android.content.Context;

import com.drarino.wencang.user.model.SignUpData;

public interface FeedbackLauncher {
    void startFeedback(Context context, SignUpData info);
    void startFeedbackWithUrl(Context context, SignUpData info, String url);
}
