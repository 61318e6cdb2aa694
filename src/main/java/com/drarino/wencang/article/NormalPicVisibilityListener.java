/*
 * A Universal Image Loader listener that sets one row holder's picture visibility from the load
 * outcome. The started and cancelled callbacks keep the base class's empty behaviour, so the
 * visibility stays as it was in those cases.
 */
package com.drarino.wencang.article;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Toggles the holder's picture view: onLoadingFailed hides it, and onLoadingComplete shows it
 * once an image has loaded.
 */
final class NormalPicVisibilityListener extends SimpleImageLoadingListener {
    /**
     * Fixed at construction. The callbacks change this holder's mPicView and ignore the view
     * argument they are passed.
     */
    final ArticleRecyclerViewAdapterBase$NormalViewHolder holder;

    NormalPicVisibilityListener(ArticleRecyclerViewAdapterBase$NormalViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        holder.mPicView.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
        // 加载成功时，显示图片
        holder.mPicView.setVisibility(View.VISIBLE);
    }
}
