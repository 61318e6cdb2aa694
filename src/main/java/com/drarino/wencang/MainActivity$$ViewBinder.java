/*
 * Binds MainActivity's seven view fields by resource id, wires the search button's click handler,
 * and clears those fields again on unbind. bind needs the activity's layout already set, because
 * findRequiredView looks each id up in source. unbind nulls exactly the fields that bind assigned.
 */
package com.drarino.wencang;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.drarino.picker.R;

public class MainActivity$$ViewBinder<T extends com.drarino.wencang.MainActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView puts the description string into its failure message when an id is missing,
    // so each string names the field it was meant to fill.
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    // This one view both fills mSearchButton and gets a SearchClickListener built from this binder
    // and the target; the description names onSearch as its click method.
    view = finder.findRequiredView(source, R.id.search, "field 'mSearchButton' and method 'onSearch'");
    target.mSearchButton = view;
    view.setOnClickListener(new SearchClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tip_container, "field 'mTipContainer'");
    target.mTipContainer = finder.castView(view, R.id.tip_container, "field 'mTipContainer'");
    // The root and search views are kept as plain View fields, so they are assigned without
    // castView.
    view = finder.findRequiredView(source, R.id.main_view_root, "field 'mMainViewRoot'");
    target.mMainViewRoot = view;
    view = finder.findRequiredView(source, R.id.actionbar, "field 'mSearchModeToolbar'");
    target.mSearchModeToolbar = finder.castView(view, R.id.actionbar, "field 'mSearchModeToolbar'");
    view = finder.findRequiredView(source, R.id.search_result_container_stub, "field 'mSearchResultContainerStub'");
    target.mSearchResultContainerStub = finder.castView(view, R.id.search_result_container_stub, "field 'mSearchResultContainerStub'");
    view = finder.findRequiredView(source, R.id.home_page_view_pager, "field 'mHomePageViewPager'");
    target.mHomePageViewPager = finder.castView(view, R.id.home_page_view_pager, "field 'mHomePageViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mTabs = null;
    target.mSearchButton = null;
    target.mTipContainer = null;
    target.mMainViewRoot = null;
    target.mSearchModeToolbar = null;
    target.mSearchResultContainerStub = null;
    target.mHomePageViewPager = null;
  }
}
