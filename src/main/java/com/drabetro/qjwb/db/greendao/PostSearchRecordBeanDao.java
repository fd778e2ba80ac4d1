/*
 * Maps PostSearchRecordBean to the POST_SEARCH_RECORD_BEAN table, with an INTEGER primary key _id
 * and text columns CLIENT_ID and WORD. Writes bind the entity's fields to statement slots 1 to 3,
 * and reads take cursor columns offset to offset+2 in the same order. After an insert, the new row
 * id becomes the entity's id. Null fields are left unbound, so they are stored as SQL NULL and
 * read back as null.
 */
package com.drabetro.qjwb.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.h24.search.bean.PostSearchRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "POST_SEARCH_RECORD_BEAN".
 */
public class PostSearchRecordBeanDao extends AbstractDao<PostSearchRecordBean, Long> {

    public static final String TABLENAME = "POST_SEARCH_RECORD_BEAN";

    /**
     * Properties of entity PostSearchRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal in each Property is its column position, matching bind slot ordinal+1 and
         * cursor index offset+ordinal.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property clientId = new Property(1, String.class, "clientId", false, "CLIENT_ID");
        public final static Property word = new Property(2, String.class, "word", false, "WORD");
    }


    public PostSearchRecordBeanDao(DaoConfig config) {
        super(config);
    }

    public PostSearchRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY column is the SQLite rowid, so inserting with a null id lets
        // SQLite assign the next one.
        db.execSQL("CREATE TABLE " + constraint + "\"POST_SEARCH_RECORD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLIENT_ID\" TEXT," + // 1: clientId
                "\"WORD\" TEXT);"); // 2: word
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POST_SEARCH_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PostSearchRecordBean entity) {
        // Clearing first makes a skipped null field bind as NULL instead of keeping a value left
        // from an earlier use of the statement.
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
    protected final void bindValues(SQLiteStatement stmt, PostSearchRecordBean entity) {
        // Same binding as above, for the platform SQLiteStatement type.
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
        // The key is at column offset+0, so with offset 3, as when the entity follows other
        // columns in a row, _id is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PostSearchRecordBean readEntity(Cursor cursor, int offset) {
        PostSearchRecordBean entity = new PostSearchRecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PostSearchRecordBean entity, int offset) {
        // Every field is overwritten, and a NULL column sets the field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClientId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWord(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(PostSearchRecordBean entity, long rowId) {
        // The rowid passed in equals _id for this table, so the inserted entity gains its key
        // here.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PostSearchRecordBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PostSearchRecordBean entity) {
        // True once an id is set, for example after updateKeyAfterInsert has run.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows of this entity can be updated in place by key.
        return true;
    }

}
