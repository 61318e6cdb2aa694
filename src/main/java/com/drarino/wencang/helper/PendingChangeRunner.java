package com.drarino.wencang.helper;

import android.support.v4.view.bq;
import android.support.v4.view.dq;
import android.view.View;

import java.util.ArrayList;

/**
 * For each change, the old view moves by the from-to offset and the new view moves into place.
 * Either holder may be null.
 */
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
            // A null holder means that side has no view, and its block is skipped.
            final View oldHolderView = info.oldHolder == null ? null : info.oldHolder.a;
            final View newHolderView = info.newHolder == null ? null : info.newHolder.a;
            if (oldHolderView != null) {
                final dq oldViewAnim = bq
                        .r(oldHolderView).a(owner.changeDuration);
                // Both holders stay in changeAnimations until their own listener's b() removes
                // them.
                owner.changeAnimations.add(info.oldHolder);
                // The old view's offset is to minus from, e.g. fromX 10 and toX 40 give 30.
                oldViewAnim.b((float) (info.toX - info.fromX));
                oldViewAnim.c((float) (info.toY - info.fromY));
                oldViewAnim.a(0.0F).a(new OldHolderChangeListener(owner, info, oldViewAnim)).b();
            }
            if (newHolderView != null) {
                final dq newViewAnimation = bq.r(newHolderView);
                owner.changeAnimations.add(info.newHolder);
                newViewAnimation.b(0.0F).c(0.0F).a(owner.changeDuration).a(1.0F).a(new
                        NewHolderChangeListener(owner, info, newViewAnimation, newHolderView)).b();
            }
        }
        // Empties the batch and drops it from changesBatches after every change has started.
        pending.clear();
        owner.changesBatches.remove(pending);
    }

}
