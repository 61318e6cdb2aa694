/*
 * Drives a SlideAnimator frame by frame, writing the width and left margin of the target's layout
 * params from the animated fraction between 0 and 1.
 */
package com.drarino.wencang.helper;

import android.animation.ValueAnimator;

final class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final SlideAnimator animator;

    SlideUpdateListener(SlideAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        float value = (float) anim.getAnimatedValue();
        // At 0 the start layout is applied once and restorePending is set, so a later cancel or
        // the final frame puts back the saved layout.
        if (value == 0) {
            if (!animator.restorePending) {
                animator.restorePending = true;
                animator.applyLayout(animator.startOffset, animator.endOffset);
            }
        } else if (value == 1) {
            // At 1 the saved width and margin come back, so the view ends as it began.
            animator.restoreLayout();
        } else {
            int sizeDelta = (int) (animator.sizeDelta * value);
            int marginDelta = (int) (animator.marginDelta * value);
            // Example, not reversed, sizeDelta 100, value 0.25: width becomes startOffset - 25 and
            // left margin endOffset + 25; reversed swaps both signs, marginDelta 0 adds nothing
            // and the int cast truncates.
            int start = animator.startOffset + (animator.reversed
                    ? sizeDelta : -sizeDelta) + (animator.reversed ? marginDelta : -marginDelta);
            int endOrWidth = animator.endOffset + (animator.reversed ? -sizeDelta : sizeDelta);
            animator.applyLayout(start, endOrWidth);
        }
    }
}
