/*
 * Listens for the end of one item's translation started by PendingRemovalRunner and releases the
 * holder from the owner's moveAnimations; dx and dy record which axes moved, so a cancel clears
 * only those.
 */
package com.drarino.wencang.helper;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class ChangeAnimatorListener extends ViewPropertyAnimatorListenerAdapter {

    final AnimatedItemAnimator owner;

    final RecyclerView.ViewHolder holder;

    final ViewPropertyAnimatorCompat animator;

    /**
     * Distance per axis, computed as toX - fromX and toY - fromY; only whether each is zero is
     * read.
     */
    final int dx, dy;

    ChangeAnimatorListener(
            AnimatedItemAnimator owner, RecyclerView.ViewHolder holder,
            int dx, int dy, ViewPropertyAnimatorCompat animator) {
        this.owner = owner;
        this.holder = holder;
        this.dx = dx;
        this.dy = dy;
        this.animator = animator;
    }

    @Override
    public final void onAnimationStart(View view) {

    }

    @Override
    public final void onAnimationEnd(View view) {
        // Detaches itself, reports the holder finished, then drops it from moveAnimations before
        // dispatchIfFinished so that call sees the shorter list.
        animator.setListener((ViewPropertyAnimatorListener) null);
        owner.dispatchAnimationFinished(holder);
        owner.moveAnimations.remove(holder);
        owner.dispatchIfFinished();
    }

    @Override
    public final void onAnimationCancel(View view) {
        // For example, with dx 40 and dy 0 a cancel resets only translationX to 0.
        if (dx != 0) {
            ViewCompat.setTranslationX(view, 0.0F);
        }
        if (dy != 0) {
            ViewCompat.setTranslationY(view, 0.0F);
        }
    }
}
