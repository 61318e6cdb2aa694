/*
 * Starts the fade-in for one batch of added items: each holder joins the owner's addAnimations and
 * its view animates to alpha 1 over the add duration, with AddAnimatorListener releasing it at the
 * end. The batch list is then emptied and removed from additionsBatches.
 */
package com.drarino.wencang.helper;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

final class PendingAddRunner implements Runnable {

    final AnimatedItemAnimator owner;

    final ArrayList pending;

    PendingAddRunner(AnimatedItemAnimator owner, ArrayList pending) {
        this.owner = owner;
        this.pending = pending;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) pending) {
            AnimatedItemAnimator owner = this.owner;
            View view = holder.itemView;
            ViewPropertyAnimatorCompat addViewAnim = ViewCompat.animate(view);
            // Tracked before start, so the holder is in the list before its end listener can
            // remove it.
            owner.addAnimations.add(holder);
            addViewAnim.alpha(1.0F).setDuration(owner.getAddDuration()).setListener(new AddAnimatorListener(
                    owner, holder, addViewAnim)).start();
        }
        // Cleared only after the loop, since changing the list while iterating it would throw
        // ConcurrentModificationException.
        pending.clear();
        owner.additionsBatches.remove(pending);
    }
}
