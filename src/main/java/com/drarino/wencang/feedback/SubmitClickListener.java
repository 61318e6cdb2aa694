/*
 * Debounced click listener for the submit view that calls FeedbackActivity.onSubmit; a tap
 * arriving before the debounce resets is dropped, not sent again.
 */
package com.drarino.wencang.feedback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SubmitClickListener extends DebouncingOnClickListener {
    final FeedbackActivity$$ViewBinder binder;
    final FeedbackActivity activity;

    SubmitClickListener(FeedbackActivity$$ViewBinder viewBinder, FeedbackActivity feedbackActivity) {
        this.binder = viewBinder;
        this.activity = feedbackActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onSubmit();
    }
}
