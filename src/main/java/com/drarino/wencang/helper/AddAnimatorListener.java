/*
 * Listens for the end of one item's fade-in started by PendingAddRunner and then releases the
 * holder from the owning animator's add bookkeeping; a cancelled fade leaves the view fully
 * opaque.
 */
package com.drarino.wencang.helper;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class AddAnimatorListener extends ViewPropertyAnimatorListenerAdapter {

    final AnimatedItemAnimator owner;

    final RecyclerView.ViewHolder holder;

    final ViewPropertyAnimatorCompat animator;

    AddAnimatorListener(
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
        // Detaching the listener first stops this callback from firing for any later animation run
        // on the same view animator.
        animator.setListener((ViewPropertyAnimatorListener) null);
        owner.dispatchAnimationFinished(holder);
        // The holder leaves addAnimations before dispatchIfFinished is called, so that call sees
        // the list without it.
        owner.addAnimations.remove(holder);
        owner.dispatchIfFinished();
    }

    @Override
    public final void onAnimationCancel(View view) {
        // Snaps the view to full alpha so a cancelled fade-in does not leave it partly
        // transparent.
        ViewCompat.setAlpha(view, 1.0F);
    }
}
