/*
 * ImageView that recolors its image to follow view state, using a color state list read from the
 * Tintable attributes. On each drawable state change it picks the matching color and either sets a
 * SRC_ATOP color filter or clears the filter.
 */
package com.drarino.wencang.helper.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.drarino.picker.R;

public class TintableImageView extends ImageView {
    /**
     * Stays null after the one-argument constructor, which reads no attributes, so no filter is
     * applied until it is set.
     */
    public ColorStateList tintColor;

    public TintableImageView(Context context) {
        super(context);
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadTintAttributes(context, attrs);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadTintAttributes(context, attrs);
    }

    protected void loadTintAttributes(Context context, AttributeSet attrs) {
        // Only index 0 of the Tintable attributes is read here; it is null when the attribute is
        // absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Tintable, 0, 0);

        tintColor = a.getColorStateList(0);

        a.recycle();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // With no tint, any filter set elsewhere is left as it is.
        if (tintColor != null) {
            int color = tintColor.getColorForState(getDrawableState(), 0);
            // A color of 0 (transparent, and also the fallback when no state matches) clears the
            // filter instead of drawing with it.
            if (color == 0) {
                clearColorFilter();
            } else {
                setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }
}
