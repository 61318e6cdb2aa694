/*
 * ImageView whose background is a LayerDrawable with an avatar layer and a border layer. setAvatar
 * puts a circular copy of a bitmap into the avatar layer, and setBorderLevel switches the border
 * layer between level 0 and 1. The background must be a LayerDrawable that holds both ids;
 * otherwise the cast fails or setLevel is called on null.
 */
package com.drarino.wencang.helper.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.drarino.picker.R;

public class CircleAvatarView extends ImageView {

    public CircleAvatarView(Context context) {
        super(context);
    }

    public CircleAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleAvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setAvatar(Context context, Bitmap bitmap) {
        LayerDrawable background = (LayerDrawable) getBackground();
        // mutate keeps these layer changes from reaching other views that share the same drawable
        // resource.
        background.mutate();
        if (bitmap == null) {
            // Fall back to the bitmap already in the avatar layer.
            Drawable mBitmap = background.findDrawableByLayerId(R.id.avatar);
            if (mBitmap instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) mBitmap).getBitmap();
            }
        }
        if (bitmap != null) {
            android.support.v4.graphics.drawable.RoundedBitmapDrawable roundedDrawable = android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
            roundedDrawable.setCircular(true);
            background.setDrawableByLayerId(R.id.avatar, roundedDrawable);
        }
        // Every call resets the border to level 0, even when no bitmap was set.
        setBorderLevel(true);
        invalidate();
    }

    public final void setBorderLevel(boolean level) {
        LayerDrawable background = (LayerDrawable) getBackground();
        background.mutate();
        background.findDrawableByLayerId(R.id.border).setLevel(level ? 0 : 1);
    }
}
