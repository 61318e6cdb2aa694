/*
 * Receives the reply list once a submission's sync finishes, tells the user whether it got
 * through, and closes FeedbackActivity.
 */
package com.drarino.wencang.feedback;

import android.widget.Toast;

import com.drarino.picker.R;

import java.util.List;

final class FeedbackSyncCallback implements com.umeng.fb.c_2 {
    final FeedbackActivity activity;

    FeedbackSyncCallback(FeedbackActivity feedbackActivity) {
        activity = feedbackActivity;
    }

    @Override
    public final void a(List<com.umeng.fb.a.h> list) {
        // Starts as failure; one reply whose g is sent is enough to switch it. For example, a
        // will_sent reply plus a sent reply gives received, and an empty list gives failure.
        int msg = R.string.feedback_send_fail;
        for (com.umeng.fb.a.h reply : list) {
            if ("sent".equals(reply.g)) {
                msg = R.string.feedback_received;
            }
        }
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        activity.onBack();
    }
}
