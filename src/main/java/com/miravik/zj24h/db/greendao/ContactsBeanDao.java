/*
 * Maps ContactsBean objects to rows of the CONTACTS_BEAN table through greenDAO's AbstractDao,
 * keyed by a nullable Long row id. Properties, createTable, the two bindValues overloads and both
 * readEntity methods share one column order, so statements bind column N at index N + 1 and cursor
 * reads take column N at offset + N. When an entity's id is null, nothing is bound for _id, so
 * SQLite assigns a row id on insert, and updateKeyAfterInsert copies that id back onto the entity.
 */
package com.miravik.zj24h.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drabetro.qjwb.db.greendao.DaoSession;
import com.miravik.zj24h.domain.ContactsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONTACTS_BEAN".
 */
public class ContactsBeanDao extends AbstractDao<ContactsBean, Long> {

    /**
     * Table name exactly as it appears, quoted, in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "CONTACTS_BEAN";

    /**
     * Properties of entity ContactsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal 0 to 9 is the column's position in createTable and its cursor offset in
         * readEntity(). The bind index is ordinal + 1. Reordering a property means changing all three.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * userId and userOrder are primitives, so they map to NOT NULL columns and are always
         * bound; the String columns that follow may hold NULL.
         */
        public final static Property userId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property userOrder = new Property(2, long.class, "userOrder", false, "USER_ORDER");
        public final static Property trueName = new Property(3, String.class, "trueName", false, "TRUE_NAME");
        public final static Property userName = new Property(4, String.class, "userName", false, "USER_NAME");
        public final static Property identifier = new Property(5, String.class, "identifier", false, "IDENTIFIER");
        public final static Property sex = new Property(6, String.class, "sex", false, "SEX");
        public final static Property userPinyin = new Property(7, String.class, "userPinyin", false, "USER_PINYIN");
        public final static Property avatar = new Property(8, String.class, "avatar", false, "AVATAR");
        public final static Property departmentId = new Property(9, String.class, "departmentId", false, "DEPARTMENT_ID");
    }

    public ContactsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "CONTACTS_BEAN"
        // (...), so it can run against a database that already has the table without failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY column is SQLite's row id alias, which is why leaving _id unbound
        // lets the database choose the key.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACTS_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"USER_ORDER\" INTEGER NOT NULL ," + // 2: userOrder
                "\"TRUE_NAME\" TEXT," + // 3: trueName
                "\"USER_NAME\" TEXT," + // 4: userName
                "\"IDENTIFIER\" TEXT," + // 5: identifier
                "\"SEX\" TEXT," + // 6: sex
                "\"USER_PINYIN\" TEXT," + // 7: userPinyin
                "\"AVATAR\" TEXT," + // 8: avatar
                "\"DEPARTMENT_ID\" TEXT);"); // 9: departmentId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACTS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactsBean entity) {
        // The statement is reused across entities, so without clearing, a null field here would
        // leave the previous entity's value bound and write it into this row.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves index 1 unbound, which SQLite treats as NULL; on an insert that makes
        // the database generate the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indexes are one-based: index 2 carries column 1, USER_ID, matching
        // Properties.userId ordinal 1.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getUserOrder());

        // Each String field is bound only when non-null; otherwise its cleared slot stays NULL in
        // the row.
        String trueName = entity.getTrueName();
        if (trueName != null) {
            stmt.bindString(4, trueName);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }

        String identifier = entity.getIdentifier();
        if (identifier != null) {
            stmt.bindString(6, identifier);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(7, sex);
        }

        String userPinyin = entity.getUserPinyin();
        if (userPinyin != null) {
            stmt.bindString(8, userPinyin);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(9, avatar);
        }

        String departmentId = entity.getDepartmentId();
        if (departmentId != null) {
            stmt.bindString(10, departmentId);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactsBean entity) {
        // Same binding sequence as the SQLiteStatement overload, but for greenDAO's Database
        // abstraction; any column change has to be made in both overloads.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getUserOrder());

        String trueName = entity.getTrueName();
        if (trueName != null) {
            stmt.bindString(4, trueName);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }

        String identifier = entity.getIdentifier();
        if (identifier != null) {
            stmt.bindString(6, identifier);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(7, sex);
        }

        String userPinyin = entity.getUserPinyin();
        if (userPinyin != null) {
            stmt.bindString(8, userPinyin);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(9, avatar);
        }

        String departmentId = entity.getDepartmentId();
        if (departmentId != null) {
            stmt.bindString(10, departmentId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this table's columns; offset lets the read start at a later
        // cursor index when this table's columns do not begin at index 0.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * @inheritdoc
     */
    @Override
    public ContactsBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the constructor, whose argument order must match the column
        // order; NULL id and text cells become Java null, while the two NOT NULL columns are read
        // directly as primitives.
        ContactsBean entity = new ContactsBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // userId
                cursor.getLong(offset + 2), // userOrder
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // trueName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // identifier
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sex
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userPinyin
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // avatar
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // departmentId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ContactsBean entity, int offset) {
        // Fills an existing entity in place from the same offsets as the constructor-based
        // readEntity, overwriting every field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setUserOrder(cursor.getLong(offset + 2));
        entity.setTrueName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIdentifier(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSex(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserPinyin(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAvatar(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDepartmentId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(ContactsBean entity, long rowId) {
        // Stores the row id SQLite returned so the entity now carries its key; for example, a
        // contact inserted with a null id into an empty table gets rowId 1, and getId() then
        // returns 1.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ContactsBean entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactsBean entity) {
        // Requires a non-null entity; true only once an id is set, for example after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks the entity as updatable, so AbstractDao's update methods may write changes to
        // existing rows.
        return true;
    }

}
