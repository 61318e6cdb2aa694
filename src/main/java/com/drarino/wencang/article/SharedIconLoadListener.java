/*
 * Puts a loaded avatar bitmap into a row's sharer icon view. The adapter clears the avatar before
 * loading, and only completion is handled, so after a failed or cancelled load the icon stays
 * cleared.
 */
package com.drarino.wencang.article;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class SharedIconLoadListener extends SimpleImageLoadingListener {
    final GroupArticleRecyclerViewAdapter adapter;
    final GroupArticleRecyclerViewAdapter$ViewHolder holder;
    SharedIconLoadListener(GroupArticleRecyclerViewAdapter adapter, GroupArticleRecyclerViewAdapter$ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // image available, show picture
        holder.mSharedUserIconView.setAvatar(holder.mSharedUserIconView.getContext(), loadedImage);
    }
}
