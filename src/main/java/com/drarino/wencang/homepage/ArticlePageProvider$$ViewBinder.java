/*
 * Binds the article page's views to the target's fields and hooks two click areas to listener
 * objects that hold this binder and the target. bind looks up each required view by id and casts
 * it to the field's type. A missing view, or one of the wrong type, fails with the quoted field or
 * method description. unbind clears only the four view fields; the click listeners stay on their
 * views.
 */
package com.drarino.wencang.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarino.picker.R;
import com.drarino.wencang.helper.view.ListEditModeToolbarContainer;
import com.drarino.wencang.helper.view.PullToRefreshRecyclerView;

public class ArticlePageProvider$$ViewBinder<T extends ArticlePageProvider> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each field is found and then cast in a separate step, so both the lookup and the type
        // check report the same description.
        target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView(finder.findRequiredView(source,
                R.id.pull_to_refresh_list, "field 'mPullToRefreshRecyclerView'"), R.id.pull_to_refresh_list,
                "field 'mPullToRefreshRecyclerView'");
        target.mToolbarContainer = (ListEditModeToolbarContainer) finder.castView(finder.findRequiredView(source,
                R.id.toolbar_container, "field 'mToolbarContainer'"), R.id.toolbar_container,
                "field 'mToolbarContainer'");
        target.mSwitchViewButton = (ImageView) finder.castView(finder.findRequiredView(source,
                R.id.switch_view_type, "field 'mSwitchViewButton'"), R.id.switch_view_type, "field 'mSwitchViewButton'");
        target.mTitleView = (TextView) finder.castView(finder.findRequiredView(source,
                R.id.title, "field 'mTitleView'"), R.id.title, "field 'mTitleView'");
        ((View) finder.findRequiredView(source, R.id.switch_view_type_click_area, "method 'onSwitchType'")).setOnClickListener(
                new SwitchTypeClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.more, "method 'onMore'")).setOnClickListener(new MoreClickListener(this, target));
    }

    /**
     * Nulls the four fields so the target holds no views after unbinding; accessing them
     * afterwards yields null.
     */
    @Override
    public void unbind(T target) {
        target.mPullToRefreshRecyclerView = null;
        target.mToolbarContainer = null;
        target.mSwitchViewButton = null;
        target.mTitleView = null;
    }
}
