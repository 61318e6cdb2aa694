/*
 * Holds the views of one group article row: the root item view plus nine child views. ButterKnife
 * fills these from their @Bind ids when the holder is constructed.
 */
package com.drarino.wencang.article;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarino.picker.R;
import com.drarino.wencang.helper.view.CircleAvatarView;

public class GroupArticleRecyclerViewAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    @Bind(R.id.picture) ImageView mPicView;
    @Bind(R.id.title) TextView mTitleView;
    @Bind(R.id.abstract_content) TextView mContentView;
    @Bind(R.id.url) TextView mUrlView;
    @Bind(R.id.shared) View mSharedView;
    @Bind(R.id.shared_icon) CircleAvatarView mSharedUserIconView;
    @Bind(R.id.shared_info) TextView mSharedUserInfoView;
    @Bind(R.id.liked) TextView mLikedView;
    @Bind(R.id.visited) TextView mVisitedView;
    public GroupArticleRecyclerViewAdapter$ViewHolder(final View itemView) {
        super(itemView);
        this.rootView = itemView;
        // Binding in the constructor means each holder has its views set before the adapter's
        // onBindViewHolder uses them. The fields are package-private so the binder in this package
        // can assign them.
        ButterKnife.bind(this, itemView);
    }
}
