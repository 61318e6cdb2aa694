/*
 * Click listener that the view binder attaches to the back view. Each debounced click calls
 * FeedbackActivity.onBack, which finishes the screen.
 */
package com.drarino.wencang.feedback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BackClickListener extends DebouncingOnClickListener {
    final FeedbackActivity$$ViewBinder binder;
    final FeedbackActivity activity;

    BackClickListener(FeedbackActivity$$ViewBinder viewBinder, FeedbackActivity feedbackActivity) {
        this.binder = viewBinder;
        this.activity = feedbackActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onBack();
    }
}
