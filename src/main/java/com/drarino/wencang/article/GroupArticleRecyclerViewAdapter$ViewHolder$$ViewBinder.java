/*
 * Connects a GroupArticleRecyclerViewAdapter$ViewHolder to its item layout. bind looks up each of
 * the nine child views by resource id and stores it in the matching holder field. unbind sets
 * those fields to null so the holder no longer holds the views. findRequiredView throws when an id
 * is missing from the layout, and its error message names the field.
 */
package com.drarino.wencang.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarino.picker.R;
import com.drarino.wencang.helper.view.CircleAvatarView;

public class GroupArticleRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends GroupArticleRecyclerViewAdapter$ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T t, Object obj) {
        // castView checks the found view against the field's type. A layout whose id points at a
        // different widget class therefore fails here with the field name, not at some later use.
        t.mPicView = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.picture, "field \'mPicView\'"), R.id.picture, "field \'mPicView\'");
        t.mTitleView = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.title, "field \'mTitleView\'"), R.id.title, "field \'mTitleView\'");
        t.mContentView = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.abstract_content, "field \'mContentView\'"), R.id.abstract_content, "field \'mContentView\'");
        t.mUrlView = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.url, "field \'mUrlView\'"), R.id.url, "field \'mUrlView\'");
        // mSharedView is declared as a plain View, so no cast check is needed.
        t.mSharedView = (View) finder.findRequiredView(obj, R.id.shared, "field \'mSharedView\'");
        t.mSharedUserIconView = (CircleAvatarView) finder.castView((View) finder.findRequiredView(obj, R.id.shared_icon, "field \'mSharedUserIconView\'"), R.id.shared_icon, "field \'mSharedUserIconView\'");
        t.mSharedUserInfoView = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.shared_info, "field \'mSharedUserInfoView\'"), R.id.shared_info, "field \'mSharedUserInfoView\'");
        t.mLikedView = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.liked, "field \'mLikedView\'"), R.id.liked, "field \'mLikedView\'");
        t.mVisitedView = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.visited, "field \'mVisitedView\'"), R.id.visited, "field \'mVisitedView\'");
    }

    @Override
    public void unbind(T t) {
        // After unbind every field is null, so bind must run again before the holder's views are
        // used.
        t.mPicView = null;
        t.mTitleView = null;
        t.mContentView = null;
        t.mUrlView = null;
        t.mSharedView = null;
        t.mSharedUserIconView = null;
        t.mSharedUserInfoView = null;
        t.mLikedView = null;
        t.mVisitedView = null;
    }
}
