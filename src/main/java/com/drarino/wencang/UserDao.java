package com.drarino.wencang;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.drarino.wencang.user.model.SignUpData;

/**
 * DAO mapping SignUpData to the USER table. Column order in createTable, the 1-based bind indexes,
 * the 0-based cursor indexes and the UserDao$Properties ordinals must stay in step. Moving one
 * column means changing all four.
 */
public class UserDao extends b.a.a.a_2 {
    public static final String TABLENAME = "USER";

    public UserDao(b.a.a.b.a_2 config, WencangDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ");
        sb.append("\"USER\" (");
        sb.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        sb.append("\"PHONENUMBER\" TEXT,");
        sb.append("\"USERNAME\" TEXT,");
        sb.append("\"PASSWORD\" TEXT,");
        // UID is the only NOT NULL column. It is bound without a null check and read back without
        // an isNull test.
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
    public final Object a(Cursor cursor) {
        return cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
    }

    // Returns the primary key of the given entity.
    @Override
    public final Object a(Object o) {
        SignUpData entity = (SignUpData) o;
        return entity != null ? entity.id : null;
    }

    // Stores the row id assigned on insert as the entity's key.
    @Override
    protected final Object a(Object o, long rowId) {
        SignUpData entity = (SignUpData) o;
        // The entity is updated in place, so the caller's object carries the new key after insert.
        entity.id = Long.valueOf(rowId);
        return Long.valueOf(rowId);
    }

    @Override
    protected final void a(SQLiteStatement stmt, Object o) {
        SignUpData entity = (SignUpData) o;
        // Clearing first makes every skipped null field bind as SQL NULL. Without it, a reused
        // statement would keep the previous entity's values.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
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
        // There is no null guard here, so a null uid fails at binding rather than at the NOT NULL
        // constraint.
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
            // Stored as 1 or 0. On read, any nonzero value becomes true.
            stmt.bindLong(10, login ? 1 : 0);
        }
        Integer favCount = entity.favCount;
        if (favCount != null) {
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
        // helpCount is a Long, unlike the other Integer counters, and is read back with getLong.
        Long helpCount = entity.helpCount;
        if (helpCount != null) {
            stmt.bindLong(14, helpCount.longValue());
        }
        String avatarUrl = entity.avatarUrl;
        if (avatarUrl != null) {
            stmt.bindString(15, avatarUrl);
        }
    }

    // Builds an entity from the current cursor row.
    @Override
    public final Object b(Cursor cursor) {
        // Cursor index i holds the value bound at index i + 1. For example, PASSWORD is bound at 4
        // and read at 3.
        return new SignUpData(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : cursor.getString(6), cursor.isNull(7) ? null : cursor.getString(7), cursor.isNull(8) ? null : cursor.getString(8), cursor.isNull(9) ? null : Boolean.valueOf(cursor.getShort(9) != (short) 0), cursor.isNull(10) ? null : Integer.valueOf(cursor.getInt(10)), cursor.isNull(11) ? null : Integer.valueOf(cursor.getInt(11)), cursor.isNull(12) ? null : Integer.valueOf(cursor.getInt(12)), cursor.isNull(13) ? null : Long.valueOf(cursor.getLong(13)), cursor.isNull(14) ? null : cursor.getString(14));
    }
}
