/*
 * Animation listener for hiding the tip container. When the animation ends or is cancelled, it
 * cancels the pending deferredTask, empties and hides the container, and releases the activity's
 * tip animator.
 */
package com.drarino.wencang;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

   /*package*/ final class TipDismissListener extends ViewPropertyAnimatorListenerAdapter {
    final MainActivity activity;

    TipDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    private void hideTip() {
        // Cancels the deferredTask that TipTransitionListener posted, so it cannot fire on a
        // hidden tip.
        activity.mTipContainer.removeCallbacks(activity.deferredTask);
        activity.mTipContainer.removeAllViews();
        activity.mTipContainer.setVisibility(View.GONE);

        MainActivity.clearTipAnimator(activity);
    }

    @Override
    public void onAnimationEnd(View view) {
        hideTip();
    }

    @Override
    public void onAnimationCancel(View view) {
        hideTip();
    }
}
