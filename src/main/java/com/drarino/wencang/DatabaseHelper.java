package com.drarino.wencang;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the named database at schema version 1, as set in BaseDatabaseHelper. Upgrades do nothing.
 */
public final class DatabaseHelper extends BaseDatabaseHelper {
    public DatabaseHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only schema version 1 exists, so there is nothing to migrate.
    }
}
