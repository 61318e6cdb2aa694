/*
 * Hosts the search results, either an empty placeholder or a tab strip, divider and pager. After
 * inflation it binds its views, gets a pager adapter injected through the activity's component,
 * wires that adapter to the tabs and pager, and starts in the empty state. Any touch that reaches
 * it hides the keyboard of the search field the toolbar hands in.
 */
package com.drarino.wencang.search.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarino.picker.R;
import com.drarino.wencang.BaseActivity;
import com.drarino.wencang.search.SearchPagerAdapter;
import com.drarino.wencang.util.KeyboardUtils;

public class SearchModeResultContainer extends RelativeLayout {

    /**
     * Filled by the injector during onFinishInflate and null before then.
     */
    SearchPagerAdapter presenter;
    @Bind(R.id.search_result_empty_view)
    View               mSearchResultEmptyView;
    @Bind(R.id.tabs)
    TabLayout          mSearchResultTabs;
    @Bind(R.id.tabs_divider)
    View               mSearchResultTabsDivider;
    @Bind(R.id.search_result_view_pager)
    ViewPager          mSearchResultViewPager;
    private View       searchArea;

    public SearchModeResultContainer(Context context) {
        super(context);
    }

    public SearchModeResultContainer(Context context,
            AttributeSet attrs) {
        super(context, attrs);
    }

    void setSearchArea(View area) {
        searchArea = area;
    }

    final void showEmptyView(boolean empty) {
        // Returns early when the empty view already matches the request, so showEmptyView(true)
        // while it is VISIBLE changes nothing and repeated keystrokes do not reset visibilities.
        if (empty == (mSearchResultEmptyView.getVisibility() == VISIBLE)) {
            return;
        }
        mSearchResultEmptyView.setVisibility(empty ? VISIBLE : GONE);
        mSearchResultViewPager.setVisibility(empty ? GONE : VISIBLE);
        mSearchResultTabs.setVisibility(empty ? GONE : VISIBLE);
        mSearchResultTabsDivider.setVisibility(empty ? GONE : VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        ((BaseActivity) getContext()).activityComponent.inject(this);
        mSearchResultViewPager.setAdapter(presenter);
        presenter.setupWithPager(mSearchResultTabs, mSearchResultViewPager);
        showEmptyView(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // searchArea is set by the toolbar only after inflation, and the touch still goes on to
        // normal interception.
        KeyboardUtils.hideKeyboard(searchArea);
        return super.onInterceptTouchEvent(ev);
    }
}
