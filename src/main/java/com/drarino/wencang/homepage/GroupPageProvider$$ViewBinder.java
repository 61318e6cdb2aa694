/*
 * Binds the group page's list, app bar, toolbar and discover button to the target's fields.
 * Discover clicks go to a listener holding this binder and the target. unbind nulls the four
 * fields but leaves the click listener on the button.
 */
package com.drarino.wencang.homepage;

import android.support.design.widget.AppBarLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.drarino.picker.R;
import com.drarino.wencang.helper.view.PullToRefreshRecyclerView;

public class GroupPageProvider$$ViewBinder<T extends GroupPageProvider> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView(finder.findRequiredView(source,
                R.id.pull_to_refresh_list, "field 'mPullToRefreshRecyclerView'"), R.id.pull_to_refresh_list,
                "field 'mPullToRefreshRecyclerView'");
        target.mToolbarContainer = (AppBarLayout) finder.castView(finder.findRequiredView(source,
                R.id.toolbar_container, "field 'mToolbarContainer'"), R.id.toolbar_container, "field 'mToolbarContainer'");
        // These two fields are plain Views, so no cast step is needed.
        target.mToolbar = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        // One view serves both a field and the onDiscover method, so the description names both.
        target.mDiscoverButton = (View) finder.findRequiredView(source, R.id.discover, "field 'mDiscoverButton' and method 'onDiscover'");
        target.mDiscoverButton.setOnClickListener(new DiscoverClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mPullToRefreshRecyclerView = null;
        target.mToolbarContainer = null;
        target.mToolbar = null;
        target.mDiscoverButton = null;
    }
}
