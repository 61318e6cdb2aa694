package com.drarino.wencang.helper;

import android.support.v4.view.bq;
import android.support.v4.view.dq;
import android.support.v4.view.eg;
import android.support.v7.widget.fi;
import android.view.View;

/**
 * Ends one move started by PendingRemovalRunner. Its bookkeeping uses moveAnimations, not
 * changeAnimations.
 */
final class ChangeAnimatorListener extends AnimatorListenerBase {

    final AnimatedItemAnimator owner;

    final fi holder;

    final dq animator;

    final int dx, dy;

    ChangeAnimatorListener(
            AnimatedItemAnimator owner, fi holder,
            int dx, int dy, dq animator) {
        this.owner = owner;
        this.holder = holder;
        this.dx = dx;
        this.dy = dy;
        this.animator = animator;
    }

    @Override
    public final void a(View view) {

    }

    @Override
    public final void b(View view) {
        animator.a((eg) null);
        owner.dispatchFinished(holder);
        owner.moveAnimations.remove(holder);
        owner.dispatchIfFinished();
    }

    @Override
    public final void c(View view) {
        // Resets only the axes that had a nonzero delta, the same axes the move animated.
        if (dx != 0) {
            bq.a(view, 0.0F);
        }
        if (dy != 0) {
            bq.b(view, 0.0F);
        }
    }
}
