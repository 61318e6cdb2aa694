/*
 * Binds the four image fields of a UserGuidePageProvider to views found by id in an inflated guide
 * page, and nulls them on unbind.
 */
package com.drarino.wencang.userguide;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.drarino.picker.R;

public class UserGuidePageAdapter$UserGuidePageProvider$$ViewBinder<T extends UserGuidePageAdapter.UserGuidePageProvider> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is missing from the layout and names the field in the message;
    // castView then assigns the view as the field's type.
    view = finder.findRequiredView(source, R.id.bottom_left_image, "field 'mBottomLeftImage'");
    target.mBottomLeftImage = finder.castView(view, R.id.bottom_left_image, "field 'mBottomLeftImage'");
    view = finder.findRequiredView(source, R.id.top_right_image, "field 'mTopRightImage'");
    target.mTopRightImage = finder.castView(view, R.id.top_right_image, "field 'mTopRightImage'");
    view = finder.findRequiredView(source, R.id.text1, "field 'mText1Image'");
    target.mText1Image = finder.castView(view, R.id.text1, "field 'mText1Image'");
    view = finder.findRequiredView(source, R.id.text2, "field 'mText2Image'");
    target.mText2Image = finder.castView(view, R.id.text2, "field 'mText2Image'");
  }

  @Override public void unbind(T target) {
    // Clearing these drops the provider's references to the last page it bound.
    target.mBottomLeftImage = null;
    target.mTopRightImage = null;
    target.mText1Image = null;
    target.mText2Image = null;
  }
}
