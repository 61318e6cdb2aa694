/*
 * Animation listener for showing the tip. On start it schedules deferredTask on the tip container,
 * and on end or cancel it releases the activity's tip animator.
 */
package com.drarino.wencang;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

/* package */ final class TipTransitionListener extends ViewPropertyAnimatorListenerAdapter {
    final MainActivity activity;

    TipTransitionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(View view) {
        // The 5000 ms delay counts from the animation start, not its end; TipDismissListener
        // cancels it if the tip is hidden first.
        activity.mTipContainer.postDelayed(activity.deferredTask, 5000);
    }

    @Override
    public void onAnimationEnd(View view) {
        MainActivity.clearTipAnimator(activity);
    }

    @Override
    public void onAnimationCancel(View view) {
        MainActivity.clearTipAnimator(activity);
    }
}
