package com.drarino.wencang.helper;

import android.support.v4.view.bq;
import android.support.v4.view.dq;
import android.support.v4.view.eg;
import android.view.View;

final class NewHolderChangeListener extends AnimatorListenerBase {
    final AnimatedItemAnimator owner;
    final ChangeInfo change;
    final dq animator;
    /**
     * b() resets this stored view, not the view passed into b().
     */
    final View view;

    NewHolderChangeListener(
            AnimatedItemAnimator owner, ChangeInfo change,
            dq newViewAnim, View newView) {
        this.owner = owner;
        this.change = change;
        this.animator = newViewAnim;
        this.view = newView;
    }

    @Override
    public final void a(View view) {
    }

    @Override
    public final void b(View view) {
        // Same order as the old-holder listener: reset, report, untrack, then check whether all
        // animations are done.
        animator.a((eg) null);
        bq.c(this.view, 1.0F);
        bq.a(this.view, 0.0F);
        bq.b(this.view, 0.0F);
        owner.dispatchFinished(change.newHolder);
        owner.changeAnimations.remove(change.newHolder);
        owner.dispatchIfFinished();
    }
}
