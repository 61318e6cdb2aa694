package com.drarino.wencang;

import android.net.Uri;

/**
 * Forwards the outcome to the delegate, then clears the picker of the activity so later activity
 * results are ignored.
 */
public final class ImagePickerCallback implements com.c.a.a.b_2 {

    final BaseActivity activity;
    final com.c.a.a.b_2 delegate;

    public ImagePickerCallback(BaseActivity activity, com.c.a.a.b_2 delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    @Override
    public void a(int code) {
        delegate.a(code);

        // The pick is over; release the picker.
        activity.imagePicker = null;
    }

    @Override
    public void a(Uri image) {
        delegate.a(image);

        // The pick is over; release the picker.
        activity.imagePicker = null;
    }
}
