/*
 * Binds PickActivity's title, url, category and group views by id and attaches click listeners to
 * the category, group and save views, each built from this binder and the target. The save view
 * gets a listener but is not stored, so unbind clears only the four stored fields.
 */
package com.drarino.wencang;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.drarino.picker.R;

public class PickActivity$$ViewBinder<T extends com.drarino.wencang.PickActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.title, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.url, "field 'mUrlView'");
    target.mUrlView = finder.castView(view, R.id.url, "field 'mUrlView'");
    // The category view is stored as a TextView and also given a click listener; the description
    // names onCategory.
    view = finder.findRequiredView(source, R.id.category, "field 'mCategoryView' and method 'onCategory'");
    target.mCategoryView = finder.castView(view, R.id.category, "field 'mCategoryView'");
    view.setOnClickListener(new PickCategoryClickListener(this, target));
    view = finder.findRequiredView(source, R.id.group, "field 'mGroupButton' and method 'onShareToGroup'");
    target.mGroupButton = view;
    view.setOnClickListener(new PickShareToGroupClickListener(this, target));
    // Save is bound only for its click; its description names onSave.
    view = finder.findRequiredView(source, R.id.save, "method 'onSave'");
    view.setOnClickListener(new PickSaveClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mTitleView = null;
    target.mUrlView = null;
    target.mCategoryView = null;
    target.mGroupButton = null;
  }
}
