package com.drarino.wencang.homepage;

import android.support.v4.view.bq;
import android.support.v4.view.dq;
import android.view.View;

import com.drarino.wencang.helper.AnimatedItemAnimator;

final class ItemAnimationListener extends AnimatedItemAnimator {
    final ArticlePageProvider provider;

    ItemAnimationListener(ArticlePageProvider articlePageProvider) {
        super();
        this.provider = articlePageProvider;
    }

    /**
     * Builds the animator returned for the view. Each dq.b step re-reads the animated view and is
     * skipped when the view is gone.
     */
    @Override
    protected final dq createAnimator(View view) {
        dq animator = bq.r(view);
        dq fadeOut = animator.a(duration).a(0.0f);
        View animatedView = fadeOut.a.get();
        if (animatedView != null) {
            dq.b.a(fadeOut, animatedView);
        }
        View currentView = fadeOut.a.get();
        if (currentView != null) {
            dq.b.b(fadeOut, currentView);
        }
        return animator;
    }

    /**
     * Sets all three properties back to 1.0f, so a reused item view does not keep values left by
     * the animator.
     */
    @Override
    protected final void resetAlpha(View view) {
        bq.c(view, 1.0f);
        bq.d(view, 1.0f);
        bq.e(view, 1.0f);
    }
}
