package com.drarino.wencang;

import android.database.sqlite.SQLiteDatabase;

public final class WencangDaoMaster extends b.a.a.b_2 {
    public WencangDaoMaster(SQLiteDatabase db) {
        super(db);

        // Registers the same five DAOs whose tables BaseDatabaseHelper creates.
        a(UserDao.class);
        a(CategoryDao.class);
        a(ArticleDao.class);
        a(CategoricalArticleDao.class);
        a(GroupDao.class);
    }
}
