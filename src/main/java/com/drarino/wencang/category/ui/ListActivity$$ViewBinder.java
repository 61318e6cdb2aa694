/*
 * Binds a list activity's views by id and wires the back and title views to debounced listeners
 * that call onBack and onTitle. bind looks up each required view and stores it in the matching
 * field; unbind clears those fields.
 */
package com.drarino.wencang.category.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.drarino.picker.R;

public class ListActivity$$ViewBinder<T extends ListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and the quoted field and method names go into that
    // error message.
    view = (View) finder.findRequiredView(source, R.id.pull_to_refresh_list, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.pull_to_refresh_list, "field 'mPullToRefreshRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.back, "field 'mBackButton' and method 'onBack'");
    target.mBackButton = (View) view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle' and method 'onTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view.setOnClickListener(new TitleClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.toolbar_container, "field 'mToolbarContainer'");
    target.mToolbarContainer = finder.castView(view, R.id.toolbar_container, "field 'mToolbarContainer'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mPullToRefreshRecyclerView = null;
    target.mBackButton = null;
    target.mTitle = null;
    target.mToolbarContainer = null;
  }
}
