/*
 * Supplies the LayoutInflater of the ActivityModule's Activity, looking it up as a system service
 * on each get().
 */
package com.drarino.wencang.di;

import android.content.Context;
import android.view.LayoutInflater;

import dagger.internal.Factory;

/**
 * 提供页面的 LayoutInflater
 */
public final class LayoutInflaterProvider implements Factory<LayoutInflater> {

    private final ActivityModule module;

    private LayoutInflaterProvider(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<LayoutInflater> create(ActivityModule module) {
        return new LayoutInflaterProvider(module);
    }

    @Override public LayoutInflater get() {
        // The inflater is requested from the Activity rather than the application, so it is bound
        // to that Activity. A null service result is turned into a NullPointerException below.
        LayoutInflater inflater =
                (LayoutInflater) module.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return inflater;
    }
}
