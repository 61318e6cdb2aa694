/*
 * An edit text whose tint and text colors, after the superclass loads them from attributes, have
 * the placeholder color swapped for the current theme's primary color through
 * ThemeHelper.tintColorStateList.
 */
package com.drarino.wencang.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.drarino.wencang.helper.view.TintableEditText;

public class ThemeEditText extends TintableEditText {

    public ThemeEditText(Context context) {
        super(context);
    }

    public ThemeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void loadTintAttributes(Context context, AttributeSet attrs) {
        // The superclass call must come first, because it fills compoundDrawableTint and
        // backgroundTint, which the lines below rewrite. Null tints are left alone.
        super.loadTintAttributes(context, attrs);

        if (compoundDrawableTint != null) {
            compoundDrawableTint = ThemeHelper.tintColorStateList(context, compoundDrawableTint);
        }
        // tintColorStateList returns the same list when no color matched, so setTextColor then
        // reapplies the unchanged colors.
        ColorStateList textColor = ThemeHelper.tintColorStateList(context, getTextColors());
        if (textColor != null) {
            setTextColor(textColor);
        }
        if (backgroundTint != null) {
            backgroundTint = ThemeHelper.tintColorStateList(context, backgroundTint);
        }
    }
}
