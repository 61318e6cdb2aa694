/*
 * greenDAO master for schema version 1. It registers the five DAO classes with its base and opens
 * WencangDaoSession instances over the same database and shared config map, using a session-wide
 * identity scope when none is given.
 */
package com.drarino.wencang;

import android.database.sqlite.SQLiteDatabase;
import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public final class WencangDaoMaster extends AbstractDaoMaster {
    public WencangDaoMaster(SQLiteDatabase db) {
        // Version 1 must stay equal to the version BaseDatabaseHelper opens with.
        super(db, 1);

        registerDaoClass(UserDao.class);
        registerDaoClass(CategoryDao.class);
        registerDaoClass(ArticleDao.class);
        registerDaoClass(CategoricalArticleDao.class);
        registerDaoClass(GroupDao.class);
    }

    @Override
    public WencangDaoSession newSession() {
        return new WencangDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public WencangDaoSession newSession(IdentityScopeType type) {
        return new WencangDaoSession(db, type, daoConfigMap);
    }
}
