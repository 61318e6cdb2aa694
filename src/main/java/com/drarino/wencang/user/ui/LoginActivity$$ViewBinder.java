/*
 * ButterKnife binder for LoginActivity: bind looks up the dimmer view and stores it in mDimmer,
 * throwing if the layout lacks it, and unbind clears that reference.
 */
package com.drarino.wencang.user.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.drarino.picker.R;

public class LoginActivity$$ViewBinder<T extends com.drarino.wencang.user.ui.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dimmer, "field 'mDimmer'");
    target.mDimmer = view;
  }

  @Override
  public void unbind(T target) {
    target.mDimmer = null;
  }
}
