/*
 * Task that onSubmit starts on its own thread right after writing the account contact info. It
 * passes the agent's b field through the call chain in run, off the UI thread.
 */
package com.drarino.wencang.feedback;

final class FeedbackSyncRunnable implements Runnable {

    final FeedbackActivity activity;
    final com.umeng.fb.a_2 feedbackAgent;

    FeedbackSyncRunnable(FeedbackActivity feedbackActivity, com.umeng.fb.a_2 agent) {
        activity = feedbackActivity;
        feedbackAgent = agent;
    }

    @Override
    public final void run() {
        com.umeng.fb.a_2 agent = this.feedbackAgent;
        new com.umeng.fb.b.a_2(agent.b).a(
            com.umeng.fb.a.i.a(agent.b)
                .a()
                .a()
        );
    }
}
