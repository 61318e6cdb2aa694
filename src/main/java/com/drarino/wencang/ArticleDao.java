/*
 * Maps Article objects to rows of the ARTICLE SQLite table by overriding the hooks that greenDAO's
 * AbstractDao calls on insert, update and load. bindValues() copies an entity's fields into a
 * prepared statement, and the two readEntity() methods rebuild or refill an entity from a cursor
 * row, so both depend on the column layout that createTable() sets up. A null key is left for
 * SQLite to assign and is copied back into the entity by updateKeyAfterInsert(). Nullable fields
 * map to NULL in both directions, while url, createTime and host are written and read with no null
 * check.
 */
package com.drarino.wencang;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import com.drarino.wencang.article.model.Article;

/**
 * DAO for table ARTICLE.
 */
public class ArticleDao extends AbstractDao<Article, Long> {

    /**
     * Table name as written literally inside createTable(); renaming the table means changing
     * both.
     */
    public static final String TABLENAME = "ARTICLE";

    /**
     * Properties of entity Article.
     */
    public static class Properties {
        /**
         * Column descriptors for building queries, such as a where clause on Properties.Url; each
         * is assigned exactly once in the static block below.
         */
        public static final Property Id;
        public static final Property Url;
        public static final Property PreviewUrl;
        public static final Property Title;
        public static final Property PictureUrl;
        public static final Property CreateTime;
        public static final Property ArticleId;
        public static final Property CategoryCount;
        public static final Property StarState;
        public static final Property SyncStatus;
        public static final Property OperationTime;
        public static final Property Host;
        public static final Property Content;

        static {
            // The ordinal must equal the column position in createTable and the cursor index in readEntity(). The
            // boolean flags the primary key, and the last argument is the column name used in queries.
            Id = new Property(0, Long.class, "id", true, "_id");
            Url = new Property(1, String.class, "url", false, "URL");
            PreviewUrl = new Property(2, String.class, "previewUrl", false, "PREVIEW_URL");
            Title = new Property(3, String.class, "title", false, "TITLE");
            PictureUrl = new Property(4, String.class, "pictureUrl", false, "PICTURE_URL");
            CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
            ArticleId = new Property(6, String.class, "articleId", false, "ARTICLE_ID");
            CategoryCount = new Property(7, Integer.class, "categoryCount", false, "CATEGORY_COUNT");
            StarState = new Property(8, Boolean.class, "starState", false, "STAR_STATE");
            SyncStatus = new Property(9, String.class, "syncStatus", false, "SYNC_STATUS");
            OperationTime = new Property(10, String.class, "operationTime", false, "OPERATION_TIME");
            Host = new Property(11, String.class, "host", false, "HOST");
            Content = new Property(12, String.class, "content", false, "CONTENT");
        }
    }

    /**
     * Both arguments go straight to AbstractDao; unlike CategoricalArticleDao, this DAO keeps no
     * session reference of its own.
     */
    public ArticleDao(DaoConfig config, WencangDaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db) {
        String constraint = "";
        // Column order here fixes the cursor index read in readKey() and readEntity() and the Property ordinal;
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
    public final Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column, so the same code can read rows
        // where other columns come first; a NULL key reads as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public final Long getKey(Article entity) {
        // Gives null both for a null entity and for one whose id has not been set yet.
        return entity != null ? entity.id : null;
    }    

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Article entity, long rowId) {
        // When id was null on insert, SQLite picks the row id, for example 7, and storing it here
        // lets later updates and deletes find that row by key.
        entity.id = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Article entity) {
        // The statement may be reused from an earlier call, so clearing first makes any parameter
        // skipped below NULL instead of the previous entity's value, for example a null title
        // after a titled article.
        stmt.clearBindings();
        Long id = entity.id;
        // Leaving parameter 1 unbound inserts NULL into the AUTOINCREMENT key, so SQLite assigns a
        // fresh row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound with no check: Android's bindString throws IllegalArgumentException on null, so
        // url must be set before insert or update; createTime and host follow the same rule.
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
            // The Integer is unboxed and widened to long, so the full int range, negatives
            // included, is stored unchanged.
            stmt.bindLong(8, categoryCount);
        }
 
        Boolean starState = entity.starState;
        if (starState != null) {
            // Stored as 1 or 0; readEntity() reads any nonzero value back as true.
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
 
        // content is the only field read and written through accessors instead of direct field
        // access, here and in both readEntity() methods.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(13, content);
        }
    }

    /** Builds an entity from the current cursor row. */
    @Override
    public final Article readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match the column order;
        // url, createTime and host skip isNull because their columns are NOT NULL.
        Article entity = new Article(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // previewUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pictureUrl
            cursor.getString(offset + 5), // createTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // articleId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // categoryCount
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // starState
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // syncStatus
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // operationTime
            cursor.getString(offset + 11), // host
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // content
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected final void readEntity(Cursor cursor, Article entity, int offset) {
        // Refills an existing instance in place using the same index mapping as the constructor
        // form above, so the two must change together.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.url = cursor.getString(offset + 1);
        entity.previewUrl = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.title = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.pictureUrl = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.createTime = cursor.getString(offset + 5);
        entity.articleId = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.categoryCount = cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7);
        entity.starState = cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0;
        entity.syncStatus = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.operationTime = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.host = cursor.getString(offset + 11);
        entity.setContent(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that Article objects can have fields set on them, which
        // updateKeyAfterInsert() and the three-argument readEntity() rely on.
        return true;
    }
    
}
