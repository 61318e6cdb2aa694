/*
 * Maps SignUpData entities to rows of the USER table through greenDAO's AbstractDao, with a Long
 * key. createTable issues the DDL, and bindValues writes an entity into an insert or update
 * statement. readKey and the two readEntity methods read a cursor row back, either into a new
 * SignUpData or into an existing one. Nullable columns are bound only when the field is non-null
 * and read as null when the cursor holds NULL; uid skips both checks.
 */
package com.drarino.wencang;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.drarino.wencang.user.model.SignUpData;

/**
 * DAO mapping SignUpData to the USER table. Column order in createTable, the 1-based bind indexes,
 * the 0-based cursor indexes and the UserDao.Properties ordinals must stay in step. Moving one
 * column means changing all four.
 */
public class UserDao extends AbstractDao<SignUpData, Long> {
    /**
     * This must equal the quoted table name written by createTable.
     */
    public static final String TABLENAME = "USER";

    /**
     * Ordinals 0 to 14 match the cursor indexes in readEntity. The last argument must match the column
     * name in createTable. Only Id is flagged true and maps to "_id".
     */
    public static class Properties {
        /**
         * Long rather than long lets an unsaved entity carry a null id, so the database assigns
         * one on insert.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Phonenumber = new Property(1, String.class, "phonenumber", false, "PHONENUMBER");
        public static final Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public static final Property Password = new Property(3, String.class, "password", false, "PASSWORD");
        public static final Property Uid = new Property(4, String.class, "uid", false, "UID");
        public static final Property Token = new Property(5, String.class, "token", false, "TOKEN");
        public static final Property WeiboId = new Property(6, String.class, "weiboId", false, "WEIBO_ID");
        public static final Property WeixinOpenId = new Property(7, String.class, "weixinOpenId", false, "WEIXIN_OPEN_ID");
        public static final Property WeixinUnionId = new Property(8, String.class, "weixinUnionId", false, "WEIXIN_UNION_ID");
        /**
         * Stored as INTEGER 0 or 1, because SQLite has no boolean column type.
         */
        public static final Property Login = new Property(9, Boolean.class, "login", false, "LOGIN");
        public static final Property FavCount = new Property(10, Integer.class, "favCount", false, "FAV_COUNT");
        public static final Property ShareCount = new Property(11, Integer.class, "shareCount", false, "SHARE_COUNT");
        public static final Property LikeCount = new Property(12, Integer.class, "likeCount", false, "LIKE_COUNT");
        /**
         * Unlike the other three counters this one is Long, so its bind and read use longValue and
         * getLong.
         */
        public static final Property HelpCount = new Property(13, Long.class, "helpCount", false, "HELP_COUNT");
        public static final Property AvatarUrl = new Property(14, String.class, "avatarUrl", false, "AVATAR_URL");
    }

    public UserDao(DaoConfig config, WencangDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * There is no IF NOT EXISTS, so running this on a database that already has USER makes execSQL
     * throw.
     */
    public static void createTable(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ");
        sb.append("\"USER\" (");
        // AUTOINCREMENT keeps SQLite from reusing a deleted row's id. A row inserted with a NULL
        // id gets the next one.
        sb.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        sb.append("\"PHONENUMBER\" TEXT,");
        sb.append("\"USERNAME\" TEXT,");
        sb.append("\"PASSWORD\" TEXT,");
        // UID is the only NOT NULL column and is UNIQUE, so inserting a second row with the same
        // uid fails with a constraint error.
        sb.append("\"UID\" TEXT NOT NULL UNIQUE ,");
        sb.append("\"TOKEN\" TEXT,");
        sb.append("\"WEIBO_ID\" TEXT,");
        sb.append("\"WEIXIN_OPEN_ID\" TEXT,");
        sb.append("\"WEIXIN_UNION_ID\" TEXT,");
        sb.append("\"LOGIN\" INTEGER,");
        sb.append("\"FAV_COUNT\" INTEGER,");
        sb.append("\"SHARE_COUNT\" INTEGER,");
        sb.append("\"LIKE_COUNT\" INTEGER,");
        sb.append("\"HELP_COUNT\" INTEGER,");
        sb.append("\"AVATAR_URL\" TEXT);");
        db.execSQL(sb.toString());
    }

    // Reads the primary key from the first column.
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, nonzero when other columns
        // precede it. isNull is checked first because getLong cannot report NULL.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    // Returns the primary key of the given entity.
    @Override
    public final Long getKey(SignUpData o) {
        SignUpData entity = (SignUpData) o;
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.id : null;
    }

    // Stores the row id assigned on insert as the entity's key.
    @Override
    protected final Long updateKeyAfterInsert(SignUpData o, long rowId) {
        SignUpData entity = (SignUpData) o;
        // Writing the row id back means the caller's entity holds its key after insert. The same
        // value goes back to AbstractDao.
        entity.id = Long.valueOf(rowId);
        return Long.valueOf(rowId);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SignUpData o) {
        SignUpData entity = (SignUpData) o;
        // Clearing resets all 15 parameters to NULL, so a skipped null field binds as SQL NULL
        // rather than a value left from the previous entity on a reused statement.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            // With a null id, parameter 1 stays NULL and SQLite assigns the next rowid.
            stmt.bindLong(1, id.longValue());
        }
        String phonenumber = entity.phonenumber;
        if (phonenumber != null) {
            stmt.bindString(2, phonenumber);
        }
        String username = entity.username;
        if (username != null) {
            stmt.bindString(3, username);
        }
        String password = entity.password;
        if (password != null) {
            stmt.bindString(4, password);
        }
        // uid is bound without a null check. A null uid reaches bindString, which rejects null,
        // before the NOT NULL constraint is consulted.
        stmt.bindString(5, entity.uid);
        String token = entity.token;
        if (token != null) {
            stmt.bindString(6, token);
        }
        String weiboId = entity.weiboId;
        if (weiboId != null) {
            stmt.bindString(7, weiboId);
        }
        String weixinOpenId = entity.weixinOpenId;
        if (weixinOpenId != null) {
            stmt.bindString(8, weixinOpenId);
        }
        String weixinUnionId = entity.weixinUnionId;
        if (weixinUnionId != null) {
            stmt.bindString(9, weixinUnionId);
        }
        Boolean login = entity.login;
        if (login != null) {
            // true binds as 1 and false as 0. readEntity maps any nonzero value back to true.
            stmt.bindLong(10, login ? 1 : 0);
        }
        Integer favCount = entity.favCount;
        if (favCount != null) {
            // The int widens to long for bindLong, and readEntity reads it back with getInt.
            stmt.bindLong(11, favCount.intValue());
        }
        Integer shareCount = entity.shareCount;
        if (shareCount != null) {
            stmt.bindLong(12, shareCount.intValue());
        }
        Integer likeCount = entity.likeCount;
        if (likeCount != null) {
            stmt.bindLong(13, likeCount.intValue());
        }
        Long helpCount = entity.helpCount;
        if (helpCount != null) {
            // helpCount needs no widening; it binds as the full long value.
            stmt.bindLong(14, helpCount.longValue());
        }
        String avatarUrl = entity.avatarUrl;
        if (avatarUrl != null) {
            stmt.bindString(15, avatarUrl);
        }
    }

    // Builds an entity from the current cursor row.
    @Override
    public final SignUpData readEntity(Cursor cursor, int offset) {
        // Passes the 15 columns to the SignUpData constructor in column order, and uid at offset +
        // 4 is read without an isNull check. Example: with offset 3, login comes from cursor index
        // 12 and avatarUrl from index 17.
        return new SignUpData(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.getString(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), cursor.isNull(offset + 9) ? null : Boolean.valueOf(cursor.getShort(offset + 9) != (short) 0), cursor.isNull(offset + 10) ? null : Integer.valueOf(cursor.getInt(offset + 10)), cursor.isNull(offset + 11) ? null : Integer.valueOf(cursor.getInt(offset + 11)), cursor.isNull(offset + 12) ? null : Integer.valueOf(cursor.getInt(offset + 12)), cursor.isNull(offset + 13) ? null : Long.valueOf(cursor.getLong(offset + 13)), cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    // Fills an existing entity from the current cursor row.
    @Override
    protected final void readEntity(Cursor cursor, SignUpData entity, int offset) {
        // Every field is overwritten, including id, so a NULL column clears the matching field to
        // null rather than keeping its old value.
        entity.id = cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
        entity.phonenumber = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.username = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.password = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        // uid skips the isNull check, matching the NOT NULL column it reads.
        entity.uid = cursor.getString(offset + 4);
        entity.token = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.weiboId = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.weixinOpenId = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.weixinUnionId = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        // Any nonzero stored value reads as true. For example, 1 gives true and 0 gives false.
        entity.login = cursor.isNull(offset + 9) ? null : Boolean.valueOf(cursor.getShort(offset + 9) != (short) 0);
        entity.favCount = cursor.isNull(offset + 10) ? null : Integer.valueOf(cursor.getInt(offset + 10));
        entity.shareCount = cursor.isNull(offset + 11) ? null : Integer.valueOf(cursor.getInt(offset + 11));
        entity.likeCount = cursor.isNull(offset + 12) ? null : Integer.valueOf(cursor.getInt(offset + 12));
        entity.helpCount = cursor.isNull(offset + 13) ? null : Long.valueOf(cursor.getLong(offset + 13));
        entity.avatarUrl = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
