/*
 * Recomputes four child views from position alone and keeps no state, so any order of calls gives
 * the same look.
 */
package com.drarino.wencang.helper;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.drarino.picker.R;

/**
 * Page transformer of the user guide: while a page scrolls, its pictures and texts slide at their
 * own speeds and the texts fade as the page leaves. Pages without those views are left as they are.
 */
public final class GuidePageTransformer implements ViewPager.PageTransformer {

    @Override
    public final void transformPage(View page, float position) {
        // Clamped so a page that jumped off screen is left in its end state, and one at 0 is reset.
        float offset = Math.max(-1f, Math.min(1f, position)) * page.getWidth();
        // With width 1000 and position 0.5, offset is 500 and textAlpha is 0.5. At ±1, alpha is 0.
        // Taking the max with 1 avoids dividing by zero on a zero-width page.
        float textAlpha = 1f - Math.abs(offset) / Math.max(page.getWidth(), 1);
        // In that example the views move 250, -150, 400 and 600 pixels, so the texts outpace the
        // page and the top-right image goes the other way.
        shift(page.findViewById(R.id.bottom_left_image), offset * 0.5f, 1f);
        shift(page.findViewById(R.id.top_right_image), offset * -0.3f, 1f);
        shift(page.findViewById(R.id.text1), offset * 0.8f, textAlpha);
        shift(page.findViewById(R.id.text2), offset * 1.2f, textAlpha);
    }

    private static void shift(View view, float translationX, float alpha) {
        if (view != null) {
            view.setTranslationX(translationX);
            view.setAlpha(alpha);
        }
    }
}
