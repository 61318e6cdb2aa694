/*
 * Debounced click listener for the other-issue checkbox that forwards the clicked view to
 * FeedbackActivity.onOtherIssue, which shows or hides the comment box.
 */
package com.drarino.wencang.feedback;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

final class OtherIssueClickListener extends DebouncingOnClickListener {
    final FeedbackActivity$$ViewBinder binder;
    final FeedbackActivity activity;
    final Finder finder;

    OtherIssueClickListener(FeedbackActivity$$ViewBinder viewBinder, FeedbackActivity feedbackActivity, Finder viewFinder) {
        this.binder = viewBinder;
        this.activity = feedbackActivity;
        this.finder = viewFinder;
    }

    @Override
    public final void doClick(View view) {
        // castParam casts the view to the CheckBox that onOtherIssue expects. If the view has
        // another type, it fails with a message naming doClick argument 0 and onOtherIssue
        // argument 0.
        this.activity.onOtherIssue((CheckBox)this.finder.castParam(view, "doClick", 0, "onOtherIssue", 0));
    }
}
