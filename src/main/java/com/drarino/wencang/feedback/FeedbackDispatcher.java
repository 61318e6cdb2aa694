/*
 * Static entry point for opening feedback that forwards both calls to whichever FeedbackLauncher
 * is current, by default the toast-only DefaultFeedbackLauncher.
 */
package com.drarino.wencang.feedback;

import android.content.Context;

import com.drarino.wencang.user.model.SignUpData;

public final class FeedbackDispatcher {
    /**
     * Shared by all callers; setLauncher replaces it for every later call, and setting null makes
     * later calls throw.
     */
    private static FeedbackLauncher launcher = new DefaultFeedbackLauncher();

    public static void startFeedback(Context context, SignUpData info) {
        launcher.startFeedback(context, info);
    }

    public static void startFeedbackWithUrl(Context context, SignUpData info, String url) {
        launcher.startFeedbackWithUrl(context, info, url);
    }

    public static void setLauncher(FeedbackLauncher launcher) {
        FeedbackDispatcher.launcher = launcher;
    }
}
