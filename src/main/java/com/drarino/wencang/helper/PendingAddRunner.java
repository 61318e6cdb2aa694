package com.drarino.wencang.helper;

import android.support.v4.view.bq;
import android.support.v4.view.dq;
import android.support.v7.widget.fi;
import android.view.View;

import java.util.ArrayList;

/**
 * Starts one queued batch of additions. Each holder stays in addAnimations until
 * AddAnimatorListener.b runs.
 */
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
        for (fi holder : (ArrayList<fi>) pending) {
            AnimatedItemAnimator owner = this.owner;
            View view = holder.a;
            dq addViewAnim = bq.r(view);
            // Tracked before the start, so the finished check counts it.
            owner.addAnimations.add(holder);
            addViewAnim.a(1.0F).a(owner.addDuration).a(new AddAnimatorListener(
                    owner, holder, addViewAnim)).b();
        }
        // Empties the batch and drops it from additionsBatches once every addition has started.
        pending.clear();
        owner.additionsBatches.remove(pending);
    }
}
