/*
 * Static view helpers that do not depend on one another. They set a background by API level and
 * highlight every case-insensitive occurrence of a key in a TextView. They also show one group of
 * views while hiding another, and check whether a view's full height is visible.
 */
package com.drarino.wencang.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.drarino.picker.R;

public final class ViewUtils {
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void setBackground(View view, Drawable drawable) {
        // Below API 16 only setBackgroundDrawable is available; from 16 on, setBackground is
        // called instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    public static void highlightText(TextView view, String owner, String key) {
        Context context = view.getContext();
        boolean noHit = true;
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(owner)) {
            final SpannableString ss = new SpannableString(owner);
            // Each search restarts one past the previous match start, so overlaps count: owner aaa
            // with key aa gets spans from 0 to 2 and from 1 to 3.
            for (int index = -1; ; ) {
                index = owner.toLowerCase().indexOf(key.toLowerCase(), ++index);
                if (index != -1) {
                    ss.setSpan(
                        new ForegroundColorSpan(
                            ContextCompat.getColor(context, R.color.text_highlight)
                        ),
                        index, index + key.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    );
                    noHit = false;
                } else {
                    break;
                }
            }
            if (!noHit) {
                view.setText(ss, TextView.BufferType.SPANNABLE);
                return;
            }
        }
        // Reached for an empty owner or key, or when nothing matched, and sets plain unstyled
        // text.
        view.setText(owner);
    }

    /**
     * Enabled views are shown first, so a view listed in both arrays ends up GONE.
     */
    public static void setVisibilityGroups(View[] enabledGroup, View[] disabledGroup) {
        for (View view : enabledGroup) {
            view.setVisibility(View.VISIBLE);
        }
        for (View view : disabledGroup) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Only heights are compared: a view 100 pixels tall with 30 clipped has visible height 70 and
     * gives false. Horizontal clipping does not count, and a null view gives false.
     */
    public static boolean isFullyVisible(View view) {
        boolean fullyVisible = false;
        if (view != null) {
            Rect visibleRect = new Rect();
            view.getLocalVisibleRect(visibleRect);
            if (visibleRect.height() == view.getHeight()) {
                fullyVisible = true;
            }
        }
        return fullyVisible;
    }
}
