/*
 * An image view whose tint, once the superclass has read it, has the placeholder color replaced
 * with the current theme's primary color.
 */
package com.drarino.wencang.theme;

import android.content.Context;
import android.util.AttributeSet;

import com.drarino.wencang.helper.view.TintableImageView;

public class ThemeImageView extends TintableImageView {

    public ThemeImageView(Context context) {
        super(context);
    }

    public ThemeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void loadTintAttributes(Context context, AttributeSet attrs) {
        super.loadTintAttributes(context, attrs);
        // Views declared without a tint keep null and skip the swap.
        if (tintColor != null) {
            tintColor = ThemeHelper.tintColorStateList(context, tintColor);
        }
    }
}
