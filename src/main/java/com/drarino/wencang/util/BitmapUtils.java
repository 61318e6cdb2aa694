/*
 * Scales a bitmap down by 8 and shades it, giving a result at least 1 by 1 pixel in size.
 */
package com.drarino.wencang.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

public final class BitmapUtils {
    private static final int SCALE = 8;
    private static final int SHADE = Color.argb(0x66, 0, 0, 0);

    private BitmapUtils() {
    }

    /**
     * Makes the group cover into a toolbar backdrop: a small, darkened copy that blurs when it is
     * stretched over the toolbar.
     */
    public static Bitmap transform(Bitmap source) {
        // A 1000×600 cover becomes 125×75. A 5×5 cover gives 0 in each dimension, which is raised
        // to 1.
        int width = Math.max(1, source.getWidth() / SCALE);
        int height = Math.max(1, source.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        // Canvas draws only into mutable bitmaps, so an immutable scaled result is first copied as
        // ARGB_8888.
        Bitmap result = small.isMutable() ? small : small.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawColor(SHADE);
        return result;
    }
}
