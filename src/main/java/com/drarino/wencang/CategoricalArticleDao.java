/*
 * Maps ArticleBase objects to the CATEGORICAL_ARTICLE table, whose rows hold an optional article
 * id and an optional category id beside their own key. AbstractDao calls bindValues() to write an
 * entity and readEntity() to rebuild one, both following the column order in createTable(). This
 * DAO also keeps the session it was built with and, in attachEntity(), copies that session and the
 * session's categoricalArticleDao into each entity it attaches.
 */
package com.drarino.wencang;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import com.drarino.wencang.article.model.ArticleBase;

/**
 * DAO for table CATEGORICAL_ARTICLE.
 */
public class CategoricalArticleDao extends AbstractDao<ArticleBase, Long> {

    public static final String TABLENAME = "CATEGORICAL_ARTICLE";

    /**
     * Properties of entity ArticleBase.
     */
    public static class Properties {
        public static final Property Id;
        public static final Property IdOfArticle;
        public static final Property IdOfCategory;

        static {
            // Ordinals must match the createTable column order and the indexes in readEntity().
            Id = new Property(0, Long.class, "id", true, "_id");
            IdOfArticle = new Property(1, Long.class, "idOfArticle", false, "ID_OF_ARTICLE");
            IdOfCategory = new Property(2, Long.class, "idOfCategory", false, "ID_OF_CATEGORY");
        }
    }

    /**
     * Kept only for attachEntity(); holds whatever the constructor received, null included.
     */
    private WencangDaoSession daoSession;


    public CategoricalArticleDao(DaoConfig config, WencangDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }
    
    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db) {
        String constraint = "";
        // Both id columns are plain nullable INTEGERs with no foreign-key or UNIQUE constraint, so
        // the schema itself accepts repeated pairs and ids that match no row.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORICAL_ARTICLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ID_OF_ARTICLE\" INTEGER," + // 1: idOfArticle
                "\"ID_OF_CATEGORY\" INTEGER);"); // 2: idOfCategory
    }


    /** Reads the primary key from the first column. */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public final Long getKey(ArticleBase entity) {
        return entity != null ? entity.id : null;
    }    

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ArticleBase entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, for example 12, so it can be
        // attached and later updated by key.
        entity.id = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ArticleBase entity) {
        // Clearing first makes any parameter skipped below NULL rather than a value left from an
        // earlier call.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long idOfArticle = entity.idOfArticle;
        // Every column here is nullable, so each field, key included, is bound only when set.
        if (idOfArticle != null) {
            stmt.bindLong(2, idOfArticle);
        }
 
        Long idOfCategory = entity.idOfCategory;
        if (idOfCategory != null) {
            stmt.bindLong(3, idOfCategory);
        }
    }

    /** Builds an entity from the current cursor row. */
    @Override
    public final ArticleBase readEntity(Cursor cursor, int offset) {
        // Each column maps NULL to null, so a row with both ids NULL yields an entity whose two
        // ids are null.
        ArticleBase entity = new ArticleBase(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // idOfArticle
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // idOfCategory
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected final void readEntity(Cursor cursor, ArticleBase entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.idOfArticle = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        entity.idOfCategory = cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Hands the session and this table's DAO to the entity. */
    @Override
    protected final void attachEntity(ArticleBase entity) {
        // The base call runs first; a null session then leaves both entity fields null instead of
        // throwing.
        super.attachEntity(entity);
        WencangDaoSession session = daoSession;
        entity.daoSession = session;
        entity.categoricalArticleDao = session != null ? session.categoricalArticleDao : null;
    }

}
