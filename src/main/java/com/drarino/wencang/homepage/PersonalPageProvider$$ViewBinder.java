/*
 * Binds PersonalPageProvider to a view tree. bind finds each annotated view by id in source, casts
 * it to its field type and stores it on the target. It also sets click listeners on the avatar,
 * level and settings views and reads the header dimensions in pixels. unbind clears only the view
 * fields; the int dimensions and the listeners already attached to the views remain.
 */
package com.drarino.wencang.homepage;

import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarino.picker.R;
import com.drarino.wencang.helper.view.CircleAvatarView;

public class PersonalPageProvider$$ViewBinder<T extends PersonalPageProvider> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent from source, and castView throws when the
        // view has the wrong type; the quoted text names the field in that error.
        target.mToolbarContainer = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_container, "field 'mToolbarContainer'"), R.id.toolbar_container, "field 'mToolbarContainer'");
        target.mToolbar = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mHeader = (View) finder.findRequiredView(source, R.id.header, "field 'mHeader'");
        // A single lookup serves both the field and the click listener, which is why the
        // description names both. The listener receives this binder and the target.
        View view = (View) finder.findRequiredView(source, R.id.avatar, "field 'mHeaderImage' and method 'onAvatar'");
        target.mHeaderImage = (CircleAvatarView) finder.castView(view, R.id.avatar, "field 'mHeaderImage'");
        view.setOnClickListener(new AvatarClickListener(this, target));
        target.mHeaderTitleContainer = (View) finder.findRequiredView(source, R.id.name_container, "field 'mHeaderTitleContainer'");
        target.mHeaderTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'mHeaderTitle'"), R.id.name, "field 'mHeaderTitle'");
        // The view variable is reused for each clickable view. Level and settings are stored as
        // plain View and only get a listener, with no cast.
        view = (View) finder.findRequiredView(source, R.id.level, "field 'mHeaderLevelView' and method 'onLevelInfo'");
        target.mHeaderLevelView = view;
        view.setOnClickListener(new LevelInfoClickListener(this, target));
        target.mHeaderDescription = (View) finder.findRequiredView(source, R.id.description, "field 'mHeaderDescription'");
        view = (View) finder.findRequiredView(source, R.id.settings, "field 'mSettingsView' and method 'onSettings'");
        target.mSettingsView = view;
        view.setOnClickListener(new SettingsClickListener(this, target));
        target.mNotificationView = (View) finder.findRequiredView(source, R.id.notification, "field 'mNotificationView'");
        target.mInfoContainer = (View) finder.findRequiredView(source, R.id.info_container, "field 'mInfoContainer'");
        target.mCollected = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.collected, "field 'mCollected'"), R.id.collected, "field 'mCollected'");
        target.mShared = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shared, "field 'mShared'"), R.id.shared, "field 'mShared'");
        target.mLiked = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.liked, "field 'mLiked'"), R.id.liked, "field 'mLiked'");
        target.mHelped = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.helped, "field 'mHelped'"), R.id.helped, "field 'mHelped'");
        target.mTabs = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'mTabs'"), R.id.tabs, "field 'mTabs'");
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
        // The context comes from the finder because source may be an Activity, a View or a Dialog.
        // getDimensionPixelSize rounds each dimension to whole pixels.
        Resources res = finder.getContext(source).getResources();
        // onOffsetChanged uses these values. Expanded minus collapsed header height is the scroll
        // range, and the two icon sizes give the collapsed icon ratio.
        target.mHeaderHeightExpanded = res.getDimensionPixelSize(R.dimen.personal_detail_header_height_expanded);
        target.mHeaderHeightCollapsed = res.getDimensionPixelSize(R.dimen.personal_detail_header_height_collapsed);
        target.mHeaderIconSizeExpanded = res.getDimensionPixelSize(R.dimen.personal_detail_icon_size_expanded);
        target.mHeaderIconSizeCollapsed = res.getDimensionPixelSize(R.dimen.personal_detail_icon_size_collapsed);
        target.mHeaderIconTopMarginExpanded = res.getDimensionPixelSize(R.dimen.personal_detail_icon_top_margin_expanded);
        target.mHeaderIconTopMarginCollapsed = res.getDimensionPixelSize(R.dimen.personal_detail_icon_top_margin_collapsed);
        target.mHeaderTitleTopMarginExpanded = res.getDimensionPixelSize(R.dimen.personal_detail_title_top_margin_expanded);
        target.mHeaderTitleLeftMarginExpanded = res.getDimensionPixelSize(R.dimen.personal_detail_title_left_margin_expanded);
        target.mHeaderTitleLeftMarginCollapsed = res.getDimensionPixelSize(R.dimen.personal_detail_title_left_margin_collapsed);
    }

    @Override
    public void unbind(T target) {
        target.mToolbarContainer = null;
        target.mToolbar = null;
        target.mHeader = null;
        target.mHeaderImage = null;
        target.mHeaderTitleContainer = null;
        target.mHeaderTitle = null;
        target.mHeaderLevelView = null;
        target.mHeaderDescription = null;
        target.mSettingsView = null;
        target.mNotificationView = null;
        target.mInfoContainer = null;
        target.mCollected = null;
        target.mShared = null;
        target.mLiked = null;
        target.mHelped = null;
        target.mTabs = null;
        target.mViewPager = null;
    }
}
