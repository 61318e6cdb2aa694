package com.drarino.wencang.article;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Shows the picture only once a bitmap arrives. Otherwise the view stays GONE as bind left it.
 */
final class PicVisibilityListener extends com.b.a.b.f.c_2 {
    final GroupArticleRecyclerViewAdapter adapter;
    final GroupArticleRecyclerViewAdapter$ViewHolder holder;
    PicVisibilityListener(GroupArticleRecyclerViewAdapter adapter, GroupArticleRecyclerViewAdapter$ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void a(Bitmap loadedImage) {
        // image available, show the picture view
        holder.mPicView.setVisibility(View.VISIBLE);
    }
}
