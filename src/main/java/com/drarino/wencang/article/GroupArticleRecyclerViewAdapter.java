/*
 * Shows a list of group articles in a RecyclerView. Each row, inflated from
 * group_detail_article_item, shows the title, a shortened URL, an optional picture, the sharing
 * user's avatar and name, and like and share counts. Pictures and avatars load in the background
 * and reach the row through PicVisibilityListener and SharedIconLoadListener. Tapping a row posts
 * an ArticleDetailDependencies event in group mode on the default EventBus, using the item stored
 * in the row's tag.
 */
package com.drarino.wencang.article;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarino.picker.R;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.article.ui.ArticleDetailDependencies;
import com.drarino.wencang.article.ui.ArticleMode;
import com.drarino.wencang.group.model.GroupArticleItem;
import com.drarino.wencang.util.HashUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import de.greenrobot.event.EventBus;

public final class GroupArticleRecyclerViewAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Callers assign this list directly, and a null list shows as empty. Replacing the list does
     * not notify the RecyclerView by itself.
     */
    public List<GroupArticleItem> items;

    @Override
    public final int getItemCount() {
        return null != items ? items.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_detail_article_item, parent, false);
        return new GroupArticleRecyclerViewAdapter$ViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupArticleRecyclerViewAdapter$ViewHolder viewHolder = (GroupArticleRecyclerViewAdapter$ViewHolder) holder;
        GroupArticleItem article = null != items ? items.get(position) : null;

        if (!TextUtils.isEmpty(article.title)) {
            viewHolder.mTitleView.setText(article.title);
        } else {
            // A null or empty title falls back to the no_title string.
            viewHolder.mTitleView.setText(R.string.no_title);
        }
        viewHolder.mUrlView.setText(HashUtils.prettifyUrl(article.url));

        // Hide the picture first because rows are recycled. Without this, a row could still show
        // the previous article's picture view, and it would stay visible if this article has no
        // picture.
        viewHolder.mPicView.setVisibility(View.GONE);
        String picUrl = article.pictureUrl;
        if (!TextUtils.isEmpty(picUrl)) {
            // load image in the background, and if we cannot load it,
            // leave the picture view collapsed.
            ImageLoader.getInstance().displayImage(picUrl, viewHolder.mPicView,
                    new PicVisibilityListener(this, viewHolder));
        }

        viewHolder.mContentView.setText(article.title);

        // show the icon of the sharing user
        final String sharedUserIconUrl = article.author.avatar;
        final Context context = viewHolder.mSharedUserIconView.getContext();
        // Clear the avatar before any load so that a recycled row does not show the previous
        // sharer's icon. It stays cleared when the URL is empty or the load does not complete.
        viewHolder.mSharedUserIconView.setAvatar(context, null);
        if (!TextUtils.isEmpty(sharedUserIconUrl)) {
            SharedIconLoadListener listener = new SharedIconLoadListener(this, viewHolder);
            ImageLoader.getInstance().loadImage(sharedUserIconUrl, listener);
        }

        String sharedUserAndCount;
        // A count above one is added to the name through the shared_user_info format; for example,
        // watchCount 3 formats the username with 3. A count of 0 or 1 shows the username alone.
        if (article.watchCount > 1) {
            int count = article.watchCount;
            sharedUserAndCount = viewHolder.rootView.getContext().getString(R.string.shared_user_info,
                    article.author.username, count);
        } else {
            sharedUserAndCount = article.author.username;
        }
        viewHolder.mSharedUserInfoView.setText(sharedUserAndCount);
        viewHolder.mLikedView.setText(Integer.toString(article.likeCount));
        viewHolder.mVisitedView.setText(Integer.toString(article.shareCount));

        // add click listener on the whole item
        viewHolder.rootView.setTag(R.id.home_page_view_item_tag_key, article);
        viewHolder.rootView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.shared:
                break;
            case R.id.liked:
                break;
            case R.id.visited:
                break;
            default:
                // Only a tag that is an Article posts an event. Any other tag, or no tag, is
                // ignored.
                Object tag = v.getTag(R.id.home_page_view_item_tag_key);
                if (tag instanceof Article) {
                    Article selected = (Article) tag;
                    ArticleDetailDependencies dependencies = new ArticleDetailDependencies(selected,
                            ArticleMode.Group);
                    EventBus.getDefault().post(dependencies);
                }
                break;
        }
    }
}
