package com.drarino.wencang.article;

import android.graphics.Bitmap;

/**
 * Puts the loaded bitmap into the avatar view, replacing the null avatar that bind set.
 */
final class SharedIconLoadListener extends com.b.a.b.f.c_2 {
    final GroupArticleRecyclerViewAdapter adapter;
    final GroupArticleRecyclerViewAdapter$ViewHolder holder;
    SharedIconLoadListener(GroupArticleRecyclerViewAdapter adapter, GroupArticleRecyclerViewAdapter$ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void a(Bitmap loadedImage) {
        // image available, show picture
        holder.mSharedUserIconView.setAvatar(holder.mSharedUserIconView.getContext(), loadedImage);
    }
}
