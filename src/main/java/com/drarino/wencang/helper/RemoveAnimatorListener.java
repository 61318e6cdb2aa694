package com.drarino.wencang.helper;

import android.support.v4.view.dq;
import android.support.v4.view.eg;
import android.support.v7.widget.fi;
import android.view.View;

final class RemoveAnimatorListener extends AnimatorListenerBase {

    final AnimatedItemAnimator owner;

    final fi holder;

    final dq animator;

    RemoveAnimatorListener(
            AnimatedItemAnimator owner, fi holder, dq animator) {
        this.owner = owner;
        this.holder = holder;
        this.animator = animator;
    }

    @Override
    public final void a(View view) {
    }

    @Override
    public final void b(View view) {
        // Order matters: reset alpha, report the holder finished, stop tracking it, then check the
        // whole run. The holder must be removed before dispatchIfFinished.
        animator.a((eg) null);
        owner.resetAlpha(view);
        owner.dispatchFinished(holder);
        owner.removeAnimations.remove(holder);
        owner.dispatchIfFinished();
    }
}
