/*
 * When the group icon finishes loading, a transformed copy of the bitmap goes into the toolbar
 * background layer with id bitmap, so the toolbar background shows it.
 */
package com.drarino.wencang.group.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import com.drarino.picker.R;
import com.drarino.wencang.util.BitmapUtils;

final class CoverImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final GroupDetailActivity activity;

    CoverImageListener(GroupDetailActivity act) {
        activity = act;
    }

    @Override
    public final void onLoadingComplete(String imageUri, android.view.View view, Bitmap loadedImage) {
        // The toolbar background must be a LayerDrawable that contains that layer id. Any other
        // drawable type fails here with ClassCastException.
        LayerDrawable theme = (LayerDrawable) activity.mToolbar.getBackground();
        BitmapDrawable drawable = new BitmapDrawable(activity.mToolbar.getContext().getResources(),
                BitmapUtils.transform(loadedImage));
        drawable.setGravity(Gravity.FILL);
        theme.setDrawableByLayerId(R.id.bitmap, drawable);
    }
}
