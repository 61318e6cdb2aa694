package com.drarino.wencang.helper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.fi;

public final class DragAndSwipeCallback extends android.support.v7.widget.a.m {
    public TouchActionListener callback;

    @Override
    public final boolean c() {
        return false;
    }

    /**
     * Returns the superclass value only while no callback is set; once a callback is set it always
     * returns 0.
     */
    @Override
    public final int c(RecyclerView recyclerView, fi holder) {
        int dragFlags;
        if (this.callback == null) {
            dragFlags = 1;
        } else {
            dragFlags = 0;
        }
        if (dragFlags != 0) {
            return super.c(recyclerView, holder);
        }
        return 0;
    }

    /**
     * Returns the superclass value when there is no callback or canSwipe is false; otherwise 0.
     */
    @Override
    public final int d(RecyclerView recyclerView, fi holder) {
        int swipeFlags;
        if (this.callback == null || !this.callback.canSwipe(holder)) {
            swipeFlags = 1;
        } else {
            swipeFlags = 0;
        }
        if (swipeFlags != 0) {
            return super.d(recyclerView, holder);
        }
        return 0;
    }

    /**
     * Forwards both holders' d() positions. With no callback nothing moves and false is returned.
     */
    @Override
    public final boolean a(fi source, fi destination) {
        if (this.callback == null) {
            return false;
        }
        this.callback.onItemMove(source.d(), destination.d());
        return true;
    }

    /**
     * Needs both a callback and isDragEnabled().
     */
    @Override
    public final boolean b() {
        return this.callback != null && this.callback.isDragEnabled();
    }

    @Override
    public final void a(fi viewHolder) {
        if (this.callback != null) {
            viewHolder.d();
        }
    }
}
