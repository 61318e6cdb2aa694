/*
 * Supplies the application Context from AppModule, reading module.context on each get().
 */
package com.drarino.wencang.di;

import android.content.Context;

import dagger.internal.Factory;

/**
 * 提供应用的 Context
 */
public final class AppContextProvider implements Factory<Context> {


    private final AppModule module;

    private AppContextProvider(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Context> create(AppModule module) {
        return new AppContextProvider(module);
    }

    @Override public Context get() {
        Context context = module.context;
        // AppModule stores whatever application it was given, so a null one is accepted there and
        // only rejected here, on first use.
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return context;
    }
}
