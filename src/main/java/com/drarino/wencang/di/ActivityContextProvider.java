/*
 * Supplies the ActivityModule's Activity wherever a Context is requested in the activity graph,
 * reading it on each get() rather than at creation.
 */
package com.drarino.wencang.di;

import android.app.Activity;
import android.content.Context;

import dagger.internal.Factory;

/**
 * 以 Context 的形式提供当前页面
 */
public final class ActivityContextProvider implements Factory<Context> {

    private final ActivityModule module;

    private ActivityContextProvider(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Context> create(ActivityModule module) {
        return new ActivityContextProvider(module);
    }

    @Override public Context get() {
        Activity activity = module.activity;
        // A module built with a null Activity is accepted, so the failure surfaces here, on first
        // use.
        if (activity == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return activity;
    }
}
