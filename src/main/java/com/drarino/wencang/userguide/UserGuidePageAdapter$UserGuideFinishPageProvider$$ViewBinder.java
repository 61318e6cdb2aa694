/*
 * Binds the finish page provider's text image by id and wires clicks on the finish button to its
 * onFinish through a FinishClickListener.
 */
package com.drarino.wencang.userguide;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.drarino.picker.R;

public class UserGuidePageAdapter$UserGuideFinishPageProvider$$ViewBinder<T extends UserGuidePageAdapter.UserGuideFinishPageProvider> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'mTextImage'");
    target.mTextImage = finder.castView(view, R.id.text, "field 'mTextImage'");
    view = finder.findRequiredView(source, R.id.finish, "method 'onFinish'");
    view.setOnClickListener(new FinishClickListener(this, target));
  }

  /**
   * The finish button's click listener stays in place; only the image reference is cleared.
   */
  @Override public void unbind(T target) {
    target.mTextImage = null;
  }
}
