/*
 * Opens the app's writable database through DatabaseHelper under a fixed name and wraps it in a
 * WencangDaoMaster.
 */
package com.drarino.wencang.di;

import com.drarino.wencang.WencangDaoMaster;
import com.drarino.wencang.DatabaseHelper;

import dagger.internal.Factory;

/**
 * 提供数据库实例
 */
public final class DatabaseProvider implements Factory<WencangDaoMaster> {

    private final AppModule module;

    private DatabaseProvider(AppModule appModule) {
        assert appModule != null;
        this.module = appModule;
    }

    public static Factory<WencangDaoMaster> create(AppModule module) {
        return new DatabaseProvider(module);
    }

    @Override
    public WencangDaoMaster get() {
        // Each get() creates a new helper and database handle. DaggerAppComponent wraps this
        // factory in ScopedProvider, so in that graph this runs once.
        WencangDaoMaster appComponentImpl =
                new WencangDaoMaster(
                        new DatabaseHelper(module.context, "maven")
                                .getWritableDatabase());
        return appComponentImpl;
    }
}
