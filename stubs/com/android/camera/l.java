// Stand-in for the bundled cropper's options (com.android.camera.l, from the old AOSP Gallery
// CropImage): scale, scaleUp, faceDetection, circleCrop, format, quality, source, data, outline
// colours, aspect and output sizes, output Uri.
package com.android.camera;

import android.graphics.Bitmap;
import android.net.Uri;

public final class l {
    public boolean a = true;
    public boolean b = true;
    public boolean c;
    public boolean d;
    public String e = Bitmap.CompressFormat.PNG.toString();
    public int f = 100;
    public Uri g;
    public Bitmap h;
    public int i = 0xFFFF8A00;
    public int j = 0xFFFF8A00;
    public int k;
    public int l;
    public int m;
    public int n;
    public Uri o;

    public l(int aspectX, int aspectY, Uri output) {
        k = m = aspectX;
        l = n = aspectY;
        o = output;
    }
}
