/*
 * Finishes the incoming half of an item change started by PendingChangeRunner: once the new view's
 * animation ends, it resets that view's alpha and translation and releases the new holder from the
 * owner's changeAnimations.
 */
package com.drarino.wencang.helper;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

final class NewHolderChangeListener extends ViewPropertyAnimatorListenerAdapter {
    final AnimatedItemAnimator owner;
    final ChangeInfo change;
    final ViewPropertyAnimatorCompat animator;
    /**
     * The new holder's view, kept because the reset targets it directly instead of the view passed
     * to onAnimationEnd.
     */
    final View view;

    NewHolderChangeListener(
            AnimatedItemAnimator owner, ChangeInfo change,
            ViewPropertyAnimatorCompat newViewAnim, View newView) {
        this.owner = owner;
        this.change = change;
        this.animator = newViewAnim;
        this.view = newView;
    }

    @Override
    public final void onAnimationStart(View view) {
    }

    @Override
    public final void onAnimationEnd(View view) {
        animator.setListener((ViewPropertyAnimatorListener) null);
        // Puts the view back at full alpha and zero translation before the holder is reported
        // finished.
        ViewCompat.setAlpha(this.view, 1.0F);
        ViewCompat.setTranslationX(this.view, 0.0F);
        ViewCompat.setTranslationY(this.view, 0.0F);
        owner.dispatchAnimationFinished(change.newHolder);
        owner.changeAnimations.remove(change.newHolder);
        owner.dispatchIfFinished();
    }
}
