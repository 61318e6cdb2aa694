/*
 * Binds the result container's four view fields by looking up required views by id in the given
 * source and casting the tab strip and pager to their field types, then clears all four again on
 * unbind.
 */
package com.drarino.wencang.search.view;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.drarino.picker.R;

public class SearchModeResultContainer$$ViewBinder<T extends SearchModeResultContainer>
        implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.mSearchResultEmptyView = finder.findRequiredView(source, R.id.search_result_empty_view, "field 'mSearchResultEmptyView'");
        // castView checks the found view against the field type, and findRequiredView fails with
        // the field name in its message when the id is missing from the layout.
        target.mSearchResultTabs = finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'mSearchResultTabs'"), R.id.tabs, "field 'mSearchResultTabs'");
        target.mSearchResultTabsDivider = finder.findRequiredView(source, R.id.tabs_divider, "field 'mSearchResultTabsDivider'");
        target.mSearchResultViewPager = finder.castView(finder.findRequiredView(source, R.id.search_result_view_pager, "field 'mSearchResultViewPager'"), R.id.search_result_view_pager, "field 'mSearchResultViewPager'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views be released, and the target must not touch these
        // fields until it is bound again.
        target.mSearchResultEmptyView = null;
        target.mSearchResultTabs = null;
        target.mSearchResultTabsDivider = null;
        target.mSearchResultViewPager = null;
    }
}
