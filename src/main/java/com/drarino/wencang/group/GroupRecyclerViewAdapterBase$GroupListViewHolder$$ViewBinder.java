/*
 * ButterKnife view binder for the group list holder. bind looks up the user-info, article-info and
 * join-button views by id in the source and assigns them to the holder's fields. unbind nulls
 * those fields so the holder stops referencing the views. findRequiredView throws when an id is
 * missing, and the quoted field names appear only in that error.
 */
package com.drarino.wencang.group;

import butterknife.ButterKnife;

import com.drarino.picker.R;

public class GroupRecyclerViewAdapterBase$GroupListViewHolder$$ViewBinder<T extends GroupRecyclerViewAdapterBase$GroupListViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mUserInfoView = finder.castView(finder.findRequiredView(source, R.id.user_info, "field 'mUserInfoView'"), R.id.user_info, "field 'mUserInfoView'");
        target.mArticleInfoView = finder.castView(finder.findRequiredView(source, R.id.article_info, "field 'mArticleInfoView'"), R.id.article_info, "field 'mArticleInfoView'");
        target.mJoinButton = finder.castView(finder.findRequiredView(source, R.id.join_button, "field 'mJoinButton'"), R.id.join_button, "field 'mJoinButton'");
    }

    @Override
    public void unbind(T target) {
        target.mUserInfoView = null;
        target.mArticleInfoView = null;
        target.mJoinButton = null;
    }
}
