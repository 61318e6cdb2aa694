/*
 * Maps Group objects to the GROUP table by overriding the hooks greenDAO's AbstractDao calls on
 * insert, update and load. bindValues() writes fields by one-based parameter index and the two
 * readEntity() methods read them by zero-based cursor index from an offset, both following the
 * createTable() column order and the Properties ordinals. A null key is assigned by SQLite and
 * copied back by updateKeyAfterInsert(). title and the primitive joinState are required, and every
 * other non-key field maps to NULL in both directions.
 */
package com.drarino.wencang;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import com.drarino.wencang.group.model.Group;

/**
 * DAO for table GROUP.
 */
public class GroupDao extends AbstractDao<Group, Long> {

    /**
     * GROUP is an SQL keyword, so this name has to stay in double quotes wherever it is written
     * into SQL, as createTable() does.
     */
    public static final String TABLENAME = "GROUP";

    /**
     * Properties of entity Group.
     */
    public static class Properties {
        public static final Property Id;
        public static final Property GroupId;
        public static final Property Title;
        public static final Property Icon;
        public static final Property Description;
        public static final Property UserNumber;
        public static final Property ArticleNumber;
        public static final Property JoinState;
        public static final Property UpdateCount;

        static {
            // Each ordinal must equal the column position in createTable(); JoinState uses
            // boolean.class because the field is a primitive and has no null state.
            Id = new Property(0, Long.class, "id", true, "_id");
            GroupId = new Property(1, String.class, "groupId", false, "GROUP_ID");
            Title = new Property(2, String.class, "title", false, "TITLE");
            Icon = new Property(3, String.class, "icon", false, "ICON");
            Description = new Property(4, String.class, "description", false, "DESCRIPTION");
            UserNumber = new Property(5, Integer.class, "userNumber", false, "USER_NUMBER");
            ArticleNumber = new Property(6, Integer.class, "articleNumber", false, "ARTICLE_NUMBER");
            JoinState = new Property(7, boolean.class, "joinState", false, "JOIN_STATE");
            UpdateCount = new Property(8, Integer.class, "updateCount", false, "UPDATE_COUNT");
        }
    }

    public GroupDao(DaoConfig config, WencangDaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db) {
        String constraint = "";
        // GROUP_ID is UNIQUE but nullable, so many groups may lack one while any set value appears
        // once; JOIN_STATE is NOT NULL, which the always-bound primitive satisfies.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP_ID\" TEXT UNIQUE ," + // 1: groupId
                "\"TITLE\" TEXT NOT NULL ," + // 2: title
                "\"ICON\" TEXT," + // 3: icon
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"USER_NUMBER\" INTEGER," + // 5: userNumber
                "\"ARTICLE_NUMBER\" INTEGER," + // 6: articleNumber
                "\"JOIN_STATE\" INTEGER NOT NULL ," + // 7: joinState
                "\"UPDATE_COUNT\" INTEGER);"); // 8: updateCount
    }


    /** Reads the primary key from the first column. */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column; a NULL key reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public final Long getKey(Group entity) {
        return entity != null ? entity.id : null;
    }    

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Group entity, long rowId) {
        // With id null on insert, SQLite picks a row id such as 4 and it becomes the entity's key
        // for later updates.
        entity.id = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Group entity) {
        // Clearing first makes each parameter skipped below NULL rather than a value from an
        // earlier use of the statement.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String groupId = entity.groupId;
        if (groupId != null) {
            stmt.bindString(2, groupId);
        }
        // Bound with no check: bindString throws on null, so title must be set before insert or
        // update.
        stmt.bindString(3, entity.title);
 
        String icon = entity.icon;
        if (icon != null) {
            stmt.bindString(4, icon);
        }
 
        String description = entity.description;
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        Integer userNumber = entity.userNumber;
        if (userNumber != null) {
            stmt.bindLong(6, userNumber);
        }
 
        Integer articleNumber = entity.articleNumber;
        if (articleNumber != null) {
            stmt.bindLong(7, articleNumber);
        }
        // A primitive is never null, so this column is always bound: true as 1, false as 0.
        stmt.bindLong(8, entity.joinState ? 1L: 0L);
 
        Integer updateCount = entity.updateCount;
        if (updateCount != null) {
            stmt.bindLong(9, updateCount);
        }
    }

    /** Builds an entity from the current cursor row. */
    @Override
    public final Group readEntity(Cursor cursor, int offset) {
        // title and joinState skip isNull since their columns are NOT NULL; joinState is true for
        // any nonzero value, for example 1 or 2, and false for 0.
        Group entity = new Group(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupId
            cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // icon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // userNumber
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // articleNumber
            cursor.getShort(offset + 7) != 0, // joinState
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // updateCount
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected final void readEntity(Cursor cursor, Group entity, int offset) {
        // Refills an existing instance in place with the same index mapping as the constructor
        // form above.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.groupId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.title = cursor.getString(offset + 2);
        entity.icon = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.description = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.userNumber = cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5);
        entity.articleNumber = cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6);
        entity.joinState = cursor.getShort(offset + 7) != 0;
        entity.updateCount = cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8);
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that Group objects can have fields set on them, as
        // updateKeyAfterInsert() and the readEntity() above do.
        return true;
    }
    
}
