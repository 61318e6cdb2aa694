/*
 * Starts translation animations for one batch of MoveInfo entries, returning each view to zero
 * translation on the axes that moved, over the move duration. Each holder joins moveAnimations,
 * and ChangeAnimatorListener releases it and resets the moved axes if cancelled. The batch is then
 * cleared and removed from movesBatches.
 */
package com.drarino.wencang.helper;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

final class PendingRemovalRunner implements Runnable {
    final AnimatedItemAnimator owner;
    final ArrayList pending;

    PendingRemovalRunner(AnimatedItemAnimator owner, ArrayList pending) {
        this.owner = owner;
        this.pending = pending;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        for (MoveInfo moveInfo : (ArrayList<MoveInfo>) pending) {
            AnimatedItemAnimator owner = this.owner;
            RecyclerView.ViewHolder holder = moveInfo.holder;
            int fromX = moveInfo.fromX;
            int fromY = moveInfo.fromY;
            int toX = moveInfo.toX;
            int toY = moveInfo.toY;

            final View view = holder.itemView;
            // With fromX 30 and toX 30, deltaX is 0, so the x axis is neither animated here nor
            // reset on cancel.
            final int deltaX = toX - fromX;
            final int deltaY = toY - fromY;
            if (deltaX != 0) {
                ViewCompat.animate(view).translationX(0.0F);
            }
            if (deltaY != 0) {
                ViewCompat.animate(view).translationY(0.0F);
            }
            // Duration, listener and start are applied through this further animate(view) call
            // after the axis targets are set.
            ViewPropertyAnimatorCompat animation = ViewCompat.animate(view);

            owner.moveAnimations.add(holder);
            animation.setDuration(owner.getMoveDuration()).setListener(new ChangeAnimatorListener(owner, holder, deltaX,
                    deltaY, animation)).start();
        }
        pending.clear();
        owner.movesBatches.remove(pending);
    }
}
