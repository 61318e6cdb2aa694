/*
 * Carries the Activity read by ActivityContextProvider and LayoutInflaterProvider; null is not
 * rejected here.
 */
package com.drarino.wencang.di;

import android.app.Activity;

/**
 * Module for activity.
 */
public final class ActivityModule {

    final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }
}
