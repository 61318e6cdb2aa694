package com.drarino.wencang.helper;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

/**
 * Empty ViewPropertyAnimatorListener; the item animator's listeners override what they need.
 */
class AnimatorListenerBase implements ViewPropertyAnimatorListener {

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
