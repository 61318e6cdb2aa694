/*
 * Reveals a row's picture view once its image has loaded. The adapter hides the view before every
 * load, and only completion is handled here, so a failed or cancelled load leaves the view hidden.
 */
package com.drarino.wencang.article;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class PicVisibilityListener extends SimpleImageLoadingListener {
    final GroupArticleRecyclerViewAdapter adapter;
    final GroupArticleRecyclerViewAdapter$ViewHolder holder;
    PicVisibilityListener(GroupArticleRecyclerViewAdapter adapter, GroupArticleRecyclerViewAdapter$ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // image available, show the picture view
        holder.mPicView.setVisibility(View.VISIBLE);
    }
}
