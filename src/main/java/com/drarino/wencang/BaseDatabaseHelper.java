/*
 * SQLiteOpenHelper base that opens the named database at schema version 1 and, when the file is
 * first created, builds the tables of the five DAOs; subclasses such as DatabaseHelper supply
 * onUpgrade.
 */
package com.drarino.wencang;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class BaseDatabaseHelper extends SQLiteOpenHelper {

    public BaseDatabaseHelper(Context context, String name) {
        // Schema version 1
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version " + 1);

        // Tables are created in one pass with no version checks. A table added here also needs its
        // DAO registered in WencangDaoMaster, or sessions cannot reach it.
        UserDao.createTable(db);
        CategoryDao.createTable(db);
        ArticleDao.createTable(db);
        CategoricalArticleDao.createTable(db);
        GroupDao.createTable(db);
    }
}
