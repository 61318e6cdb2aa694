/*
 * Item animator for ArticlePageProvider's list that removes an item by fading it out while
 * shrinking it to zero size over the remove duration.
 */
package com.drarino.wencang.homepage;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.view.View;

import com.drarino.wencang.helper.AnimatedItemAnimator;

final class ItemAnimationListener extends AnimatedItemAnimator {
    final ArticlePageProvider provider;

    ItemAnimationListener(ArticlePageProvider articlePageProvider) {
        super();
        this.provider = articlePageProvider;
    }

    /**
     * Builds the animator returned for the view. It fades and shrinks the view.
     */
    @Override
    protected final ViewPropertyAnimatorCompat createAnimator(View view) {
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
        ViewPropertyAnimatorCompat fadeOut = animator.setDuration(getRemoveDuration()).alpha(0.0f);
        // Both scales are set on the same builder as the alpha, so all three properties animate
        // together for one duration.
        fadeOut.scaleX(0.0f);
        fadeOut.scaleY(0.0f);
        return animator;
    }

    @Override
    protected final void resetAlpha(View view) {
        // All three properties are reset because the removal animation also changes scale; a
        // reused view would otherwise stay invisible or shrunk.
        ViewCompat.setAlpha(view, 1.0f);
        ViewCompat.setScaleX(view, 1.0f);
        ViewCompat.setScaleY(view, 1.0f);
    }
}
