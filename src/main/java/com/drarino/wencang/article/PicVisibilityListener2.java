package com.drarino.wencang.article;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Toggles the holder's picture view: a() hides it, and a(Bitmap) shows it once an image has
 * loaded.
 */
final class PicVisibilityListener2 extends com.b.a.b.f.c_2 {
    final ArticleRecyclerViewAdapterBase.NormalViewHolder holder;

    PicVisibilityListener2(ArticleRecyclerViewAdapterBase.NormalViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void a() {
        holder.mPicView.setVisibility(View.GONE);
    }

    @Override
    public final void a(final Bitmap loadedImage) {
        // 加载成功时，显示图片
        holder.mPicView.setVisibility(View.VISIBLE);
    }
}
