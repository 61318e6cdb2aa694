/*
 * Binds GroupDetailActivity's fields to its layout. bind looks up each required view by id, casts
 * it to the field's type, installs the join and back click listeners, and reads the header
 * dimensions in pixels. unbind clears the view references. ButterKnife.bind in the activity's
 * onCreate runs bind, so every field is set before the activity registers its offset listener or
 * touches any view.
 */
package com.drarino.wencang.group.ui;

import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarino.picker.R;

public class GroupDetailActivity$$ViewBinder<T extends GroupDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mToolbarContainer = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_container, "field 'mToolbarContainer'"), R.id.toolbar_container, "field 'mToolbarContainer'");
        target.mToolbar = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mHeaderContainer = (View) finder.findRequiredView(source, R.id.header, "field 'mHeaderContainer'");
        target.mTitleView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'mTitleView'"), R.id.title, "field 'mTitleView'");
        target.mDescriptionView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.description, "field 'mDescriptionView'"), R.id.description, "field 'mDescriptionView'");
        target.mOthersView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.others, "field 'mOthersView'"), R.id.others, "field 'mOthersView'");
        target.mImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'mImageView'"), R.id.image, "field 'mImageView'");
        // The join view is looked up once and used both for the field and for the click listener,
        // so its description names both uses.
        View view = (View) finder.findRequiredView(source, R.id.join, "field 'mJoinButton' and method 'onJoin'");
        target.mJoinButton = (TextView) finder.castView(view, R.id.join, "field 'mJoinButton'");
        view.setOnClickListener(new JoinClickListener(this, target));
        // Back needs no cast because its field is a plain View, and its listener forwards clicks
        // to onBack.
        target.mBackButton = (View) finder.findRequiredView(source, R.id.back, "field 'mBackButton' and method 'onBack'");
        target.mBackButton.setOnClickListener(new BackClickListener(this, target));
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
        target.mTabs = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'mTabs'"), R.id.tabs, "field 'mTabs'");
        // Dimensions come from the source context's resources. getDimensionPixelSize gives whole
        // pixels, so onOffsetChanged works between integer endpoints.
        Resources res = finder.getContext(source).getResources();
        target.mHeaderHeightCollapsed = res.getDimensionPixelSize(R.dimen.group_detail_header_height_collapsed);
        target.mHeaderIconSizeExpanded = res.getDimensionPixelSize(R.dimen.group_detail_icon_size_expanded);
        target.mHeaderIconSizeCollapsed = res.getDimensionPixelSize(R.dimen.group_detail_icon_size_collapsed);
        target.mHeaderIconTopMarginExpanded = res.getDimensionPixelSize(R.dimen.group_detail_icon_top_margin_expanded);
        target.mHeaderIconTopMarginCollapsed = res.getDimensionPixelSize(R.dimen.group_detail_icon_top_margin_collapsed);
        target.mHeaderIconLeftMarginExpanded = res.getDimensionPixelSize(R.dimen.group_detail_icon_left_margin_expanded);
        target.mHeaderIconLeftMarginCollapsed = res.getDimensionPixelSize(R.dimen.group_detail_icon_left_margin_collapsed);
        target.mHeaderTitleLeftMarginExpanded = res.getDimensionPixelSize(R.dimen.group_detail_title_left_margin_expanded);
        target.mHeaderTitleLeftMarginCollapsed = res.getDimensionPixelSize(R.dimen.group_detail_title_left_margin_collapsed);
    }

    @Override
    public void unbind(T target) {
        target.mToolbarContainer = null;
        target.mToolbar = null;
        target.mHeaderContainer = null;
        target.mTitleView = null;
        target.mDescriptionView = null;
        target.mOthersView = null;
        target.mImageView = null;
        target.mJoinButton = null;
        target.mBackButton = null;
        target.mViewPager = null;
        target.mTabs = null;
    }
}
