/*
 * Starts the animations for one batch of item changes. For each ChangeInfo the old view slides by
 * the recorded distance while fading to 0, and the new view returns to zero translation while
 * fading to 1, both over the change duration. Each animated holder joins changeAnimations and is
 * released by its own listener. The batch is then cleared and removed from changesBatches.
 */
package com.drarino.wencang.helper;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.view.View;

import java.util.ArrayList;

final class PendingChangeRunner implements Runnable {

    final AnimatedItemAnimator owner;

    final ArrayList pending;

    PendingChangeRunner(AnimatedItemAnimator owner, ArrayList pending) {
        this.owner = owner;
        this.pending = pending;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        for (ChangeInfo info : (ArrayList<ChangeInfo>) pending) {
            AnimatedItemAnimator owner = this.owner;
            // Either holder may be null; only the present ones are animated and tracked.
            final View oldHolderView = info.oldHolder == null ? null : info.oldHolder.itemView;
            final View newHolderView = info.newHolder == null ? null : info.newHolder.itemView;
            if (oldHolderView != null) {
                final ViewPropertyAnimatorCompat oldViewAnim = ViewCompat
                        .animate(oldHolderView).setDuration(owner.getChangeDuration());
                owner.changeAnimations.add(info.oldHolder);
                // For example, fromX 0 and toX 120 slide the old view 120 to the right while it
                // fades out.
                oldViewAnim.translationX((float) (info.toX - info.fromX));
                oldViewAnim.translationY((float) (info.toY - info.fromY));
                oldViewAnim.alpha(0.0F).setListener(new OldHolderChangeListener(owner, info, oldViewAnim)).start();
            }
            if (newHolderView != null) {
                final ViewPropertyAnimatorCompat newViewAnimation = ViewCompat.animate(newHolderView);
                owner.changeAnimations.add(info.newHolder);
                // The new view animates from its current translation and alpha to zero translation
                // and full alpha.
                newViewAnimation.translationX(0.0F).translationY(0.0F).setDuration(owner.getChangeDuration()).alpha(1.0F).setListener(new
                        NewHolderChangeListener(owner, info, newViewAnimation, newHolderView)).start();
            }
        }
        // Cleared and removed after the loop so the batch is not changed while it is iterated.
        pending.clear();
        owner.changesBatches.remove(pending);
    }

}
