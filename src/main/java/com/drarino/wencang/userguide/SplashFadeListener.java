/*
 * Hides the splash view once its fade-out animation ends, reaching the activity through the
 * SplashFadeTask that started the animation.
 */
package com.drarino.wencang.userguide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class SplashFadeListener extends AnimatorListenerAdapter {
    final SplashFadeTask fadeTask;

    SplashFadeListener(SplashFadeTask fadeTask) {
        this.fadeTask = fadeTask;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fadeTask.activity.mSplashView.setVisibility(View.GONE);
    }
}
