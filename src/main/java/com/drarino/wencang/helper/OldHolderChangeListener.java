/*
 * Finishes the outgoing half of an item change: after the old view has slid and faded out, it
 * restores full alpha and zero translation on that view and releases the old holder from the
 * owner's changeAnimations.
 */
package com.drarino.wencang.helper;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

final class OldHolderChangeListener extends ViewPropertyAnimatorListenerAdapter {
    final AnimatedItemAnimator owner;
    final ChangeInfo change;
    final ViewPropertyAnimatorCompat animator;

    OldHolderChangeListener(
            AnimatedItemAnimator owner, ChangeInfo change, ViewPropertyAnimatorCompat replaceViewAnim) {
        this.owner = owner;
        this.change = change;
        this.animator = replaceViewAnim;
    }

    @Override
    public final void onAnimationStart(View view) {

    }

    @Override
    public final void onAnimationEnd(View view) {
        animator.setListener((ViewPropertyAnimatorListener) null);
        // The old view ends invisible and shifted, so it is reset before dispatchAnimationFinished
        // hands the holder back.
        ViewCompat.setAlpha(view, 1.0F);
        ViewCompat.setTranslationX(view, 0.0F);
        ViewCompat.setTranslationY(view, 0.0F);
        // Same order as the other listeners: report the holder, remove it, then call
        // dispatchIfFinished so it sees the shorter list.
        owner.dispatchAnimationFinished(change.oldHolder);
        owner.changeAnimations.remove(change.oldHolder);
        owner.dispatchIfFinished();
    }
}
