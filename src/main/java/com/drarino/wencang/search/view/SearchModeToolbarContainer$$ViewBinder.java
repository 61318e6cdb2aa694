/*
 * Binds the toolbar's tab strip and search button by id from the source and casts the tabs, then
 * nulls both on unbind; the search-mode views are looked up separately when their stub is
 * inflated.
 */
package com.drarino.wencang.search.view;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.drarino.picker.R;

public class SearchModeToolbarContainer$$ViewBinder<T extends SearchModeToolbarContainer>
        implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.mTabs = finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'mTabs'"), R.id.tabs, "field 'mTabs'");
        target.mSearchButton = finder.findRequiredView(source, R.id.search, "field 'mSearchButton'");
    }

    @Override
    public void unbind(T target) {
        target.mTabs = null;
        target.mSearchButton = null;
    }
}
