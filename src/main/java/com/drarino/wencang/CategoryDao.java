/*
 * Maps Category objects to the CATEGORY table by overriding the hooks greenDAO's AbstractDao calls
 * on insert, update and load. createTable() fixes the column order, bindValues() writes fields by
 * one-based parameter index and the two readEntity() methods read them by zero-based cursor index
 * from a given offset, so these and the Properties ordinals must stay aligned. A null key is left
 * for SQLite to assign and is copied back by updateKeyAfterInsert(). title is the only required
 * non-key field and must also be unique.
 */
package com.drarino.wencang;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import com.drarino.wencang.category.model.Category;

/**
 * DAO for table CATEGORY.
 */
public class CategoryDao extends AbstractDao<Category, Long> {

    public static final String TABLENAME = "CATEGORY";

    /**
     * Properties of entity Category.
     */
    public static class Properties {
        public static final Property Id;
        public static final Property Title;
        public static final Property CategoryId;
        public static final Property IconName;
        public static final Property Color;
        public static final Property IsReserved;
        public static final Property SortField;

        static {
            // Ordinals must match the createTable column order and the cursor indexes in readEntity().
            Id = new Property(0, Long.class, "id", true, "_id");
            Title = new Property(1, String.class, "title", false, "TITLE");
            CategoryId = new Property(2, String.class, "categoryId", false, "CATEGORY_ID");
            IconName = new Property(3, String.class, "iconName", false, "ICON_NAME");
            Color = new Property(4, Integer.class, "color", false, "COLOR");
            IsReserved = new Property(5, Boolean.class, "isReserved", false, "IS_RESERVED");
            SortField = new Property(6, Long.class, "sortField", false, "SORT_FIELD");
        }
    }

    public CategoryDao(DaoConfig config, WencangDaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db) {
        String constraint = "";
        // A second category with an existing title fails with a UNIQUE constraint error;
        // CATEGORY_ID is UNIQUE but nullable, and SQLite lets any number of rows hold NULL there.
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
    public final Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column; a NULL key reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public final Long getKey(Category entity) {
        return entity != null ? entity.id : null;
    }    

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Category entity, long rowId) {
        // With id null on insert, SQLite assigns a value such as 3 and id becomes 3, so a later
        // update targets that row.
        entity.id = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Category entity) {
        // Clearing first makes each parameter skipped below NULL instead of a value from an
        // earlier use of the statement.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound with no check: bindString throws on null, so a category without a title fails here
        // before the NOT NULL constraint is reached.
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
            // The Integer is widened to long, so any int value, negatives included, round-trips
            // through getInt().
            stmt.bindLong(5, color);
        }
 
        Boolean isReserved = entity.isReserved;
        if (isReserved != null) {
            // Stored as 1 or 0; readEntity() treats any nonzero value as true.
            stmt.bindLong(6, isReserved ? 1L: 0L);
        }
 
        Long sortField = entity.sortField;
        if (sortField != null) {
            stmt.bindLong(7, sortField);
        }
    }

    /** Builds an entity from the current cursor row. */
    @Override
    public final Category readEntity(Cursor cursor, int offset) {
        // title is read without isNull because its column is NOT NULL; every other column maps
        // NULL to null.
        Category entity = new Category(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // categoryId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // iconName
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // color
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // isReserved
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // sortField
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected final void readEntity(Cursor cursor, Category entity, int offset) {
        // Refills an existing instance in place using the same index mapping as the constructor
        // form above.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.title = cursor.getString(offset + 1);
        entity.categoryId = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.iconName = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.color = cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4);
        entity.isReserved = cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0;
        entity.sortField = cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6);
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that Category objects can have fields set on them, as
        // updateKeyAfterInsert() and the readEntity() above do.
        return true;
    }

}
