package com.drarino.wencang;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import com.drarino.wencang.category.model.Category;

/**
 * DAO for table CATEGORY.
 */
public class CategoryDao extends AbstractDao<Category, Long> {

    public static final String TABLENAME = "CATEGORY";

    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db) {
        String constraint = "";
        // TITLE is NOT NULL and UNIQUE, so inserting a second category with an existing title
        // fails the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT NOT NULL UNIQUE ," + // 1: title
                "\"CATEGORY_ID\" TEXT UNIQUE ," + // 2: categoryId
                "\"ICON_NAME\" TEXT," + // 3: iconName
                "\"COLOR\" INTEGER," + // 4: color
                "\"IS_RESERVED\" INTEGER," + // 5: isReserved
                "\"SORT_FIELD\" INTEGER);"); // 6: sortField
    }


    /** Reads the primary key from the first column. */
    @Override
    public final Long a(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    /** @inheritdoc */
    @Override
    public final Long getKey(Category entity) {
        return entity != null ? entity.id : null;
    }    

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Category entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Category entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound unconditionally to match NOT NULL; a null title fails here.
        stmt.bindString(2, entity.title);
 
        String categoryId = entity.categoryId;
        if (categoryId != null) {
            stmt.bindString(3, categoryId);
        }
 
        String iconName = entity.iconName;
        if (iconName != null) {
            stmt.bindString(4, iconName);
        }
 
        Integer color = entity.color;
        if (color != null) {
            stmt.bindLong(5, color);
        }
 
        Boolean isReserved = entity.isReserved;
        if (isReserved != null) {
            // Stored as 1 or 0; b() treats any nonzero value as true.
            stmt.bindLong(6, isReserved ? 1L: 0L);
        }
 
        Long sortField = entity.sortField;
        if (sortField != null) {
            stmt.bindLong(7, sortField);
        }
    }

    /** Builds an entity from the current cursor row. */
    @Override
    public final Category b(Cursor cursor) {
        // Cursor index equals bind index minus one: color is cursor 4, bind 5.
        Category entity = new Category(
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.getString(1), // title
            cursor.isNull(2) ? null : cursor.getString(2), // categoryId
            cursor.isNull(3) ? null : cursor.getString(3), // iconName
            cursor.isNull(4) ? null : cursor.getInt(4), // color
            cursor.isNull(5) ? null : cursor.getShort(5) != 0, // isReserved
            cursor.isNull(6) ? null : cursor.getLong(6) // sortField
        );
        return entity;
    }

}
