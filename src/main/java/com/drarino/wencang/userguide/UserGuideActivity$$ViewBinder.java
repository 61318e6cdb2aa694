/*
 * Binds UserGuideActivity's pager, page indicator and splash fields to views found by id in the
 * source, and clears them on unbind.
 */
package com.drarino.wencang.userguide;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.drarino.picker.R;

public class UserGuideActivity$$ViewBinder<T extends UserGuideActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the description string names the field in
    // that error; castView returns the view as the field's declared type.
    view = finder.findRequiredView(source, R.id.user_guide_view_pager, "field 'mUserGuideViewPager'");
    target.mUserGuideViewPager = finder.castView(view, R.id.user_guide_view_pager, "field 'mUserGuideViewPager'");
    view = finder.findRequiredView(source, R.id.user_guide_view_page_indicator, "field 'mPageIndicatorView'");
    target.mPageIndicatorView = finder.castView(view, R.id.user_guide_view_page_indicator, "field 'mPageIndicatorView'");
    view = finder.findRequiredView(source, R.id.splash, "field 'mSplashView'");
    target.mSplashView = finder.castView(view, R.id.splash, "field 'mSplashView'");
  }

  /**
   * Only nulls the activity's references; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.mUserGuideViewPager = null;
    target.mPageIndicatorView = null;
    target.mSplashView = null;
  }
}
