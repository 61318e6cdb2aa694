package com.drarino.wencang.helper;

import android.support.v4.view.bq;
import android.support.v4.view.dq;
import android.support.v4.view.eg;
import android.support.v7.widget.fi;
import android.view.View;

final class AddAnimatorListener extends AnimatorListenerBase {

    final AnimatedItemAnimator owner;

    final fi holder;

    final dq animator;

    AddAnimatorListener(
            AnimatedItemAnimator owner, fi holder, dq animator) {
        this.owner = owner;
        this.holder = holder;
        this.animator = animator;
    }

    @Override
    public final void a(View view) {
    }

    /**
     * The holder leaves addAnimations before dispatchIfFinished, so the last addition to finish
     * can end the run.
     */
    @Override
    public final void b(View view) {
        animator.a((eg) null);
        owner.dispatchFinished(holder);
        owner.addAnimations.remove(holder);
        owner.dispatchIfFinished();
    }

    @Override
    public final void c(View view) {
        bq.c(view, 1.0F);
    }
}
