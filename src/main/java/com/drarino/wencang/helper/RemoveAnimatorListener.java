/*
 * Listens for the end of an item animation tracked in the owner's removeAnimations; on end it
 * detaches itself, calls owner.resetAlpha on the view, reports the holder finished and removes it
 * from removeAnimations.
 */
package com.drarino.wencang.helper;

import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class RemoveAnimatorListener extends ViewPropertyAnimatorListenerAdapter {

    final AnimatedItemAnimator owner;

    final RecyclerView.ViewHolder holder;

    final ViewPropertyAnimatorCompat animator;

    RemoveAnimatorListener(
            AnimatedItemAnimator owner, RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animator) {
        this.owner = owner;
        this.holder = holder;
        this.animator = animator;
    }

    @Override
    public final void onAnimationStart(View view) {
    }

    @Override
    public final void onAnimationEnd(View view) {
        animator.setListener((ViewPropertyAnimatorListener) null);
        // The alpha call comes before the holder is reported; cancel has no override and keeps the
        // adapter's empty default.
        owner.resetAlpha(view);
        owner.dispatchAnimationFinished(holder);
        owner.removeAnimations.remove(holder);
        owner.dispatchIfFinished();
    }
}
