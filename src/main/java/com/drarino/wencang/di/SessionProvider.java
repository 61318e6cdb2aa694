/*
 * Opens a greenDAO session over the WencangDaoMaster taken from the given provider, using a
 * session identity scope.
 */
package com.drarino.wencang.di;

import com.drarino.wencang.WencangDaoMaster;
import com.drarino.wencang.WencangDaoSession;

import dagger.internal.Factory;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import javax.inject.Provider;

/**
 * 提供数据库会话
 */
public final class SessionProvider implements Factory<WencangDaoSession> {

    private final AppModule appModule;

    private final Provider<WencangDaoMaster> databaseProvider;

    private SessionProvider(AppModule appModule, Provider<WencangDaoMaster> databaseProvider) {
        assert appModule != null;
        this.appModule = appModule;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    public static Factory<WencangDaoSession> create(AppModule appModule,
                                                    Provider<WencangDaoMaster> databaseProvider) {
        return new SessionProvider(appModule, databaseProvider);
    }

    /**
     * IdentityScopeType.Session keeps one object per loaded entity key within the session.
     * DaggerAppComponent scopes both this provider and the master provider, so all managers share
     * one session and its identity cache.
     */
    @Override public WencangDaoSession get() {
        WencangDaoMaster daoMaster = databaseProvider.get();
        return daoMaster.newSession(IdentityScopeType.Session);
    }


}
