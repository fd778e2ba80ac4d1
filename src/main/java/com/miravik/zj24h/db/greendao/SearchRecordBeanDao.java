/*
 * Persists SearchRecordBean rows, each holding a client id and a search word, in the SearchRecord
 * table via greenDAO's AbstractDao with a nullable Long key. The Properties ordinals, the CREATE
 * column list, the bind indexes (ordinal + 1) and the cursor offsets (offset + ordinal) must stay
 * in the same order. A null id is left unbound on insert, and updateKeyAfterInsert then writes the
 * generated row id back onto the entity.
 */
package com.miravik.zj24h.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.miravik.zj24h.domain.greendao.SearchRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SearchRecord".
 */
public class SearchRecordBeanDao extends AbstractDao<SearchRecordBean, Long> {

    /**
     * Mixed-case table name, used both in the DDL below and as the TABLENAME constant.
     */
    public static final String TABLENAME = "SearchRecord";

    /**
     * Properties of entity SearchRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the _id primary key; CLIENT_ID and WORD are nullable TEXT columns.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property clientId = new Property(1, String.class, "clientId", false, "CLIENT_ID");
        public final static Property word = new Property(2, String.class, "word", false, "WORD");
    }

    public SearchRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true, SQLite skips the creation when SearchRecord already exists
        // instead of raising an error.
        db.execSQL("CREATE TABLE " + constraint + "\"SearchRecord\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLIENT_ID\" TEXT," + // 1: clientId
                "\"WORD\" TEXT);"); // 2: word
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SearchRecord\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchRecordBean entity) {
        // Clearing first keeps a previous record's values from staying bound when this entity's
        // field is null.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String clientId = entity.getClientId();
        if (clientId != null) {
            // Index 2 carries clientId (ordinal 1); a null clientId or word leaves its slot NULL
            // in the row.
            stmt.bindString(2, clientId);
        }

        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(3, word);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchRecordBean entity) {
        // Mirrors the SQLiteStatement overload; both must bind the same indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindString(2, clientId);
        }

        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(3, word);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * @inheritdoc
     */
    @Override
    public SearchRecordBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order id, clientId, word, and each is null when
        // its cursor cell is NULL.
        SearchRecordBean entity = new SearchRecordBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // clientId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // word
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(SearchRecordBean entity, long rowId) {
        // Writes the generated row id onto the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(SearchRecordBean entity) {
        // Returns null for a null entity rather than throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public void readEntity(Cursor cursor, SearchRecordBean entity, int offset) {
        // Refreshes an existing record in place from cursor positions offset + 0 through offset +
        // 2.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClientId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWord(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public boolean hasKey(SearchRecordBean entity) {
        // Requires a non-null entity; true only once an id has been assigned, for example after an
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
