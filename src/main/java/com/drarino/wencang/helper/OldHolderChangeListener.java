package com.drarino.wencang.helper;

import android.support.v4.view.bq;
import android.support.v4.view.dq;
import android.support.v4.view.eg;
import android.view.View;

final class OldHolderChangeListener extends AnimatorListenerBase {
    final AnimatedItemAnimator owner;
    final ChangeInfo change;
    final dq animator;

    OldHolderChangeListener(
            AnimatedItemAnimator owner, ChangeInfo change, dq replaceViewAnim) {
        this.owner = owner;
        this.change = change;
        this.animator = replaceViewAnim;
    }

    @Override
    public final void a(View view) {

    }

    /**
     * Resets the old view, reports its holder finished and stops tracking it. The finished check
     * runs last.
     */
    @Override
    public final void b(View view) {
        animator.a((eg) null);
        bq.c(view, 1.0F);
        bq.a(view, 0.0F);
        bq.b(view, 0.0F);
        owner.dispatchFinished(change.oldHolder);
        owner.changeAnimations.remove(change.oldHolder);
        owner.dispatchIfFinished();
    }
}
