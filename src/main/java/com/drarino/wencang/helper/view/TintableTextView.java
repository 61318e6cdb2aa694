/*
 * TextView that tints its compound drawables and its background with color state lists from the
 * Tintable attributes. The constructors load those attributes when an AttributeSet is present and
 * apply both tints. From then on, setCompoundDrawables and each background setter reapply the
 * matching tint after the superclass has stored the new drawable. Both apply methods share a
 * tinting flag that is set while the view swaps its own drawables, so the setter overrides they
 * reach do not begin a new pass.
 */
package com.drarino.wencang.helper.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.drarino.picker.R;
import com.drarino.wencang.theme.ThemeHelper;
import com.drarino.wencang.util.ViewUtils;

public class TintableTextView extends TextView {
    /**
     * Tint for the compound drawables, from attribute index 0; when null they are left as set.
     * Assigning it directly does nothing until setCompoundDrawables is next called.
     */
    public ColorStateList compoundDrawableTint;
    /**
     * Tint for the background, from attribute index 1; when null the background is not tinted. It
     * applies at the next background setter, not on assignment.
     */
    public ColorStateList backgroundTint;
    /**
     * Set only while this view replaces its own drawables, so re-entered setters skip tinting.
     */
    private boolean tinting;

    public TintableTextView(Context context) {
        super(context);
        initTint(context, null);
    }

    public TintableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTint(context, attrs);
    }

    public TintableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTint(context, attrs);
    }

    /**
     * Each non-null drawable is wrapped through DrawableCompat so the tint list works on every API
     * level, then stored back at the same left, top, right or bottom slot.
     */
    private void applyCompoundDrawableTint() {
        if (compoundDrawableTint != null && !tinting) {
            Drawable[] drawables = getCompoundDrawables();
            for (int i = 0; i < drawables.length; i++) {
                Drawable drawable = drawables[i];
                if (drawable != null) {
                    drawable = DrawableCompat.wrap(drawable);
                    DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP);
                    DrawableCompat.setTintList(drawable, compoundDrawableTint);
                    drawables[i] = drawable;
                }
            }
            // The call below ends in the overridden setCompoundDrawables, which re-enters this
            // method; with the flag set it returns at once, otherwise the calls would recurse
            // without end.
            tinting = true;
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
            tinting = false;
        }
    }

    private void applyBackgroundTint() {
        // Requires both a tint and an existing background, and swaps the background only when
        // ThemeHelper returns a tinted drawable.
        if (backgroundTint != null && getBackground() != null) {
            Drawable drawable = ThemeHelper.tintDrawable(getBackground(), backgroundTint);
            if (drawable != null) {
                // setBackground and setBackgroundDrawable test this flag, so if ViewUtils goes
                // through them the new background is not tinted twice.
                tinting = true;
                ViewUtils.setBackground(this, drawable);
                tinting = false;
            }
        }
    }

    /**
     * The single-argument constructor passes null attrs, leaving both tints null, so the apply
     * calls below return without changes.
     */
    private void initTint(Context context, AttributeSet attrs) {
        if (attrs != null) {
            loadTintAttributes(context, attrs);
        }
        // Needed here because setter overrides reached from the superclass constructor found both
        // tints still null.
        applyCompoundDrawableTint();
        applyBackgroundTint();
    }

    protected void loadTintAttributes(Context context, AttributeSet attrs) {
        // Read through the theme so styles can supply the tints; a missing attribute yields null.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Tintable, 0, 0);

        compoundDrawableTint = a.getColorStateList(0);
        backgroundTint = a.getColorStateList(1);

        // The TypedArray must not be used after recycle.
        a.recycle();
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        // Skipped during tinting, so the set made by applyBackgroundTint does not trigger it
        // again.
        if (!tinting) {
            applyBackgroundTint();
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // The color background is tinted right after the superclass installs it.
        applyBackgroundTint();
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        if (!tinting) {
            applyBackgroundTint();
        }
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        // A resource background is tinted as soon as the superclass sets it.
        applyBackgroundTint();
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        // Every compound drawable change is tinted; calls made from applyCompoundDrawableTint
        // return early because of the tinting flag.
        applyCompoundDrawableTint();
    }
}
