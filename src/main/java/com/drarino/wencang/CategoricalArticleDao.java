package com.drarino.wencang;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import com.drarino.wencang.article.model.ArticleBase;

/**
 * DAO for table CATEGORICAL_ARTICLE.
 */
public class CategoricalArticleDao extends AbstractDao<ArticleBase, Long> {

    public static final String TABLENAME = "CATEGORICAL_ARTICLE";

    /**
     * Kept so attachEntity can hand the session to each loaded entity.
     */
    private DaoSession daoSession;


    public CategoricalArticleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }
    
    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db) {
        String constraint = "";
        // Both link columns are nullable and carry no UNIQUE constraint, so the table itself
        // accepts any pair of values.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORICAL_ARTICLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ID_OF_ARTICLE\" INTEGER," + // 1: idOfArticle
                "\"ID_OF_CATEGORY\" INTEGER);"); // 2: idOfCategory
    }


    /** Reads the primary key from the first column. */
    @Override
    public final Long a(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    /** @inheritdoc */
    @Override
    public final Long getKey(ArticleBase entity) {
        return entity != null ? entity.id : null;
    }    

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ArticleBase entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ArticleBase entity) {
        // Clears the previous entity's values, because null fields below are left unbound and
        // would otherwise keep them.
        stmt.clearBindings();
        Long id = entity.id;
        // A null id leaves _id NULL so SQLite assigns the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long idOfArticle = entity.idOfArticle;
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
    public final ArticleBase b(Cursor cursor) {
        ArticleBase entity = new ArticleBase(
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getLong(1), // idOfArticle
            cursor.isNull(2) ? null : cursor.getLong(2) // idOfCategory
        );
        return entity;
    }
    
    /** Hands the session and this table's DAO to the entity. */
    @Override
    protected final void attachEntity(ArticleBase entity) {
        // Calls the base method first, then gives the entity this session and its DAO; with no
        // session both stay null.
        super.attachEntity(entity);
        DaoSession session = daoSession;
        entity.daoSession = session;
        entity.categoricalArticleDao = session != null ? session.categoricalArticleDao : null;
    }

}
