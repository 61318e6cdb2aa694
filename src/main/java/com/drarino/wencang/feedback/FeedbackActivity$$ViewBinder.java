/*
 * ButterKnife.bind calls bind on this class to wire FeedbackActivity. bind looks up each required
 * id in the source and assigns the four view fields. It also attaches debounced click listeners to
 * the other-issue checkbox, back and submit. unbind clears only the fields, so the click listeners
 * stay on the views.
 */
package com.drarino.wencang.feedback;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.drarino.picker.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // member in that error.
    view = finder.findRequiredView(source, R.id.issue_content, "field 'mContentIssue'");
    target.mContentIssue = finder.castView(view, R.id.issue_content, "field 'mContentIssue'");
    view = finder.findRequiredView(source, R.id.issue_image, "field 'mImageIssue'");
    target.mImageIssue = finder.castView(view, R.id.issue_image, "field 'mImageIssue'");
    view = finder.findRequiredView(source, R.id.issue_other, "field 'mOtherIssue' and method 'onOtherIssue'");
    target.mOtherIssue = finder.castView(view, R.id.issue_other, "field 'mOtherIssue'");
    // The view just cast into mOtherIssue also gets the listener, so its clicks pass that same
    // checkbox to onOtherIssue.
    view.setOnClickListener(new OtherIssueClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.comment, "field 'mComment'");
    target.mComment = finder.castView(view, R.id.comment, "field 'mComment'");
    view = finder.findRequiredView(source, R.id.back, "method 'onBack'");
    view.setOnClickListener(new BackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.submit, "method 'onSubmit'");
    view.setOnClickListener(new SubmitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mContentIssue = null;
    target.mImageIssue = null;
    target.mOtherIssue = null;
    target.mComment = null;
  }
}
