/*
 * Stores the application as a Context, which AppContextProvider and DatabaseProvider read; null is
 * not rejected.
 */
package com.drarino.wencang.di;

import android.content.Context;

import com.drarino.wencang.WencangApplication;

/**
 * 持有应用的 Context
 */
public final class AppModule {

    final Context context;

    public AppModule(WencangApplication application) {
        this.context = application;
    }
}
