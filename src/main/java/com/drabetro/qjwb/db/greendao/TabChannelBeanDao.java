/*
 * Maps TabChannelBean objects to rows of the TAB_CHANNEL_BEAN SQLite table through greenDAO's
 * AbstractDao, with columns id, name, type, value, isSelected, isFixed and sortKey in that order.
 * The nullable fields (id, name, value) are bound only when present and read back with null
 * checks. The four int fields are always bound and read directly, matching their NOT NULL columns.
 * After an insert the SQLite row id is written back into the entity. The column order must stay
 * identical across Properties, the CREATE statement, the bind indexes and the cursor offsets.
 */
package com.drabetro.qjwb.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.h24.news.bean.TabChannelBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TAB_CHANNEL_BEAN".
 */
public class TabChannelBeanDao extends AbstractDao<TabChannelBean, Long> {

    public static final String TABLENAME = "TAB_CHANNEL_BEAN";

    /**
     * Properties of entity TabChannelBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * id is a Long so it can be null before the first insert; "_id" is the INTEGER PRIMARY KEY
         * column.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Properties typed int correspond to the NOT NULL INTEGER columns in createTable.
         */
        public final static Property type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property value = new Property(3, String.class, "value", false, "VALUE");
        public final static Property isSelected = new Property(4, int.class, "isSelected", false, "IS_SELECTED");
        public final static Property isFixed = new Property(5, int.class, "isFixed", false, "IS_FIXED");
        public final static Property sortKey = new Property(6, int.class, "sortKey", false, "SORT_KEY");
    }


    public TabChannelBeanDao(DaoConfig config) {
        super(config);
    }

    public TabChannelBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so an existing
        // table is left untouched instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY is SQLite's rowid alias, so an unbound id gets the next row
        // id. TYPE, IS_SELECTED, IS_FIXED and SORT_KEY are NOT NULL, so every row holds a value
        // for them, which is why readEntity reads them without null checks.
        db.execSQL("CREATE TABLE " + constraint + "\"TAB_CHANNEL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"VALUE\" TEXT," + // 3: value
                "\"IS_SELECTED\" INTEGER NOT NULL ," + // 4: isSelected
                "\"IS_FIXED\" INTEGER NOT NULL ," + // 5: isFixed
                "\"SORT_KEY\" INTEGER NOT NULL);"); // 6: sortKey
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAB_CHANNEL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TabChannelBean entity) {
        // The statement is reused and null name, value or id are skipped, so clearing stops a
        // previous entity's value from being written in their place.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // type is a primitive int and always bound; bind index is ordinal plus one, so type
        // (ordinal 2) binds at 3.
        stmt.bindLong(3, entity.getType());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }
        // isSelected, isFixed and sortKey (ordinals 4, 5, 6) bind at 5, 6, 7 and are always set,
        // satisfying their NOT NULL columns.
        stmt.bindLong(5, entity.getIsSelected());
        stmt.bindLong(6, entity.getIsFixed());
        stmt.bindLong(7, entity.getSortKey());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TabChannelBean entity) {
        // Mirror of the DatabaseStatement overload for a raw Android SQLiteStatement; any column
        // change must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getType());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }
        stmt.bindLong(5, entity.getIsSelected());
        stmt.bindLong(6, entity.getIsFixed());
        stmt.bindLong(7, entity.getSortKey());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor row; the key is at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TabChannelBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order; the int columns are read with getInt
        // directly because the schema guarantees they are not NULL.
        TabChannelBean entity = new TabChannelBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.getInt(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.getInt(offset + 4),
            cursor.getInt(offset + 5),
            cursor.getInt(offset + 6)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TabChannelBean entity, int offset) {
        // Refills an existing entity in place with the same offsets as the constructing
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsSelected(cursor.getInt(offset + 4));
        entity.setIsFixed(cursor.getInt(offset + 5));
        entity.setSortKey(cursor.getInt(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(TabChannelBean entity, long rowId) {
        // Storing the inserted rowId in the entity ties the object to its row for later updates
        // and deletes.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TabChannelBean entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TabChannelBean entity) {
        // entity is dereferenced here, so it must not be null; a null id means the entity has not
        // been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
