package com.drarino.wencang;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import com.drarino.wencang.article.model.Article;

/**
 * DAO for table ARTICLE.
 */
public class ArticleDao extends AbstractDao<Article, Long> {

    public static final String TABLENAME = "ARTICLE";

    public ArticleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db) {
        String constraint = "";
        // Column order here fixes the cursor index read in a() and b() and the Property ordinal;
        // the bind index is the column index plus one. URL, CREATE_TIME and HOST are NOT NULL, and
        // URL and ARTICLE_ID are UNIQUE.
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"URL\" TEXT NOT NULL UNIQUE ," + // 1: url
                "\"PREVIEW_URL\" TEXT," + // 2: previewUrl
                "\"TITLE\" TEXT," + // 3: title
                "\"PICTURE_URL\" TEXT," + // 4: pictureUrl
                "\"CREATE_TIME\" TEXT NOT NULL ," + // 5: createTime
                "\"ARTICLE_ID\" TEXT UNIQUE ," + // 6: articleId
                "\"CATEGORY_COUNT\" INTEGER," + // 7: categoryCount
                "\"STAR_STATE\" INTEGER," + // 8: starState
                "\"SYNC_STATUS\" TEXT," + // 9: syncStatus
                "\"OPERATION_TIME\" TEXT," + // 10: operationTime
                "\"HOST\" TEXT NOT NULL ," + // 11: host
                "\"CONTENT\" TEXT);"); // 12: content
    }


    /** Reads the primary key from the first column. */
    @Override
    public final Long a(Cursor cursor) {
        // Column 0 is _id, so a row without a key yields null instead of 0.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    /** @inheritdoc */
    @Override
    public final Long getKey(Article entity) {
        return entity != null ? entity.id : null;
    }    

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Article entity, long rowId) {
        // Writes the generated key back so later updates and deletes of this object address the
        // same row.
        entity.id = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Article entity) {
        // The statement is reused and null fields are skipped below, so without clearing, a value
        // from the previous entity would stay bound; cleared parameters bind as NULL.
        stmt.clearBindings();
        Long id = entity.id;
        // With no id, _id stays NULL and SQLite assigns the next AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check, matching the NOT NULL column; a null url fails at bind time.
        stmt.bindString(2, entity.url);
        
        String previewUrl = entity.previewUrl;
        if (previewUrl != null) {
            stmt.bindString(3, previewUrl);
        }
 
        String title = entity.title;
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String pictureUrl = entity.pictureUrl;
        if (pictureUrl != null) {
            stmt.bindString(5, pictureUrl);
        }
        stmt.bindString(6, entity.createTime);
 
        String articleId = entity.articleId;
        if (articleId != null) {
            stmt.bindString(7, articleId);
        }
 
        Integer categoryCount = entity.categoryCount;
        if (categoryCount != null) {
            stmt.bindLong(8, categoryCount);
        }
 
        Boolean starState = entity.starState;
        if (starState != null) {
            // Stored as 1 or 0; b() reads any nonzero value back as true.
            stmt.bindLong(9, starState ? 1L: 0L);
        }
 
        String syncStatus = entity.syncStatus;
        if (syncStatus != null) {
            stmt.bindString(10, syncStatus);
        }
 
        String operationTime = entity.operationTime;
        if (operationTime != null) {
            stmt.bindString(11, operationTime);
        }
        stmt.bindString(12, entity.host);
 
        // Unlike the other fields, content is read through its getter.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(13, content);
        }
    }

    /** Builds an entity from the current cursor row. */
    @Override
    public final Article b(Cursor cursor) {
        // Cursor indexes are column positions, one less than bind indexes: title is cursor 3 but
        // bind 4.
        Article entity = new Article(
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.getString(1), // url
            cursor.isNull(2) ? null : cursor.getString(2), // previewUrl
            cursor.isNull(3) ? null : cursor.getString(3), // title
            cursor.isNull(4) ? null : cursor.getString(4), // pictureUrl
            cursor.getString(5), // createTime
            cursor.isNull(6) ? null : cursor.getString(6), // articleId
            cursor.isNull(7) ? null : cursor.getInt(7), // categoryCount
            cursor.isNull(8) ? null : cursor.getShort(8) != 0, // starState
            cursor.isNull(9) ? null : cursor.getString(9), // syncStatus
            cursor.isNull(10) ? null : cursor.getString(10), // operationTime
            cursor.getString(11), // host
            cursor.isNull(12) ? null : cursor.getString(12) // content
        );
        return entity;
    }
    
}
