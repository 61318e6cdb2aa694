/*
 * A text view that, after the superclass reads its attributes, replaces the placeholder color in
 * its drawable tint, text colors and background tint with the current theme's primary color.
 */
package com.drarino.wencang.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.drarino.wencang.helper.view.TintableTextView;

public class ThemeTextView extends TintableTextView {

    public ThemeTextView(Context context) {
        super(context);
    }

    public ThemeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void loadTintAttributes(Context context, AttributeSet attrs) {
        // This call must run first, since it sets compoundDrawableTint and backgroundTint, which
        // are rewritten below. Tints left null stay null.
        super.loadTintAttributes(context, attrs);

        if (compoundDrawableTint != null) {
            compoundDrawableTint = ThemeHelper.tintColorStateList(context, compoundDrawableTint);
        }
        // When no color matched, the same list comes back, and setting it again changes nothing
        // visible.
        ColorStateList textColor = ThemeHelper.tintColorStateList(context, getTextColors());
        if (textColor != null) {
            setTextColor(textColor);
        }
        if (backgroundTint != null) {
            backgroundTint = ThemeHelper.tintColorStateList(context, backgroundTint);
        }
    }
}
