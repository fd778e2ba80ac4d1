/*
 * Maps AnswerBean objects to rows of the ChatRecord SQLite table through greenDAO's AbstractDao,
 * using a Long primary key held in chatRecordId. createTable and dropTable build and remove the
 * schema. The two bindValues overloads write an entity's 31 fields into statement parameters for
 * inserts and updates, and the two readEntity overloads build or refresh an entity from a cursor
 * row. The Properties ordinals, the column order in createTable, the bind indices and the cursor
 * offsets all follow one shared order, so adding or moving a column means changing every one of
 * these places together. After an insert, updateKeyAfterInsert copies the row id SQLite assigned
 * back into the entity.
 */
package com.drabetro.qjwb.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.h24.ice.bean.AnswerBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keyed by Long rather than long so that an entity with no id yet (null) can be told apart from a
 * stored one; getKey, hasKey and bindValues all rely on that null.
 */
public class AnswerBeanDao extends AbstractDao<AnswerBean, Long> {

    /**
     * Always written in double quotes in createTable and dropTable, so SQLite keeps the name
     * exactly as spelled here.
     */
    public static final String TABLENAME = "ChatRecord";

    /**
     * Properties of entity AnswerBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal, which equals the cursor offset used in
         * readEntity and is one less than the bind index used in bindValues. The fourth argument
         * marks the primary key and is true only here, and the key is stored in the column named
         * _id rather than a column derived from the field name.
         */
        public final static Property chatRecordId = new Property(0, Long.class, "chatRecordId", true, "_id");
        /**
         * Properties of primitive Java type (int, long, boolean) are the ones whose columns are
         * declared NOT NULL in createTable and which bindValues binds unconditionally; String
         * properties and the Long key may be null.
         */
        public final static Property articleId = new Property(1, int.class, "articleId", false, "ARTICLE_ID");
        public final static Property type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property url = new Property(4, String.class, "url", false, "URL");
        public final static Property imageUrl = new Property(5, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property speechUrl = new Property(6, String.class, "speechUrl", false, "SPEECH_URL");
        public final static Property speechLocalUrl = new Property(7, String.class, "speechLocalUrl", false, "SPEECH_LOCAL_URL");
        public final static Property speechDuration = new Property(8, int.class, "speechDuration", false, "SPEECH_DURATION");
        /**
         * Boolean properties have no SQLite type of their own and are stored as INTEGER:
         * bindValues writes 1 or 0, and readEntity turns any nonzero value back into true.
         */
        public final static Property isSpeechPlayed = new Property(9, boolean.class, "isSpeechPlayed", false, "IS_SPEECH_PLAYED");
        public final static Property title = new Property(10, String.class, "title", false, "TITLE");
        public final static Property description = new Property(11, String.class, "description", false, "DESCRIPTION");
        public final static Property coverUrl = new Property(12, String.class, "coverUrl", false, "COVER_URL");
        public final static Property summary = new Property(13, String.class, "summary", false, "SUMMARY");
        public final static Property listPic = new Property(14, String.class, "listPic", false, "LIST_PIC");
        public final static Property docType = new Property(15, int.class, "docType", false, "DOC_TYPE");
        public final static Property metaDataId = new Property(16, int.class, "metaDataId", false, "META_DATA_ID");
        public final static Property linkUrl = new Property(17, String.class, "linkUrl", false, "LINK_URL");
        public final static Property impressionId = new Property(18, String.class, "impressionId", false, "IMPRESSION_ID");
        public final static Property sessionId = new Property(19, String.class, "sessionId", false, "SESSION_ID");
        public final static Property reTags = new Property(20, String.class, "reTags", false, "RE_TAGS");
        public final static Property serverTimestamp = new Property(21, long.class, "serverTimestamp", false, "SERVER_TIMESTAMP");
        public final static Property previousDate = new Property(22, long.class, "previousDate", false, "PREVIOUS_DATE");
        public final static Property isSensitive = new Property(23, boolean.class, "isSensitive", false, "IS_SENSITIVE");
        public final static Property isSendFailed = new Property(24, boolean.class, "isSendFailed", false, "IS_SEND_FAILED");
        public final static Property date = new Property(25, long.class, "date", false, "DATE");
        public final static Property userId = new Property(26, int.class, "userId", false, "USER_ID");
        public final static Property currentUserId = new Property(27, int.class, "currentUserId", false, "CURRENT_USER_ID");
        public final static Property currentSessionId = new Property(28, String.class, "currentSessionId", false, "CURRENT_SESSION_ID");
        public final static Property welcome = new Property(29, int.class, "welcome", false, "WELCOME");
        public final static Property xiaoiceCardID = new Property(30, String.class, "xiaoiceCardID", false, "XIAOICE_CARD_ID");
    }


    /**
     * Both constructors pass the config, which carries the table and property metadata, to
     * AbstractDao; the second one also attaches this DAO to a DaoSession.
     */
    public AnswerBeanDao(DaoConfig config) {
        super(config);
    }

    public AnswerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS "ChatRecord"
        // (...), so running it against a database that already holds the table does nothing
        // instead of raising an SQLite error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it an alias for the rowid.
        // Inserting NULL there, which happens when chatRecordId is null and bindValues leaves
        // parameter 1 unbound, lets SQLite pick the next free id.
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: chatRecordId

                "\"ARTICLE_ID\" INTEGER NOT NULL ," + // 1: articleId

                "\"TYPE\" TEXT," + // 2: type

                "\"CONTENT\" TEXT," + // 3: content

                "\"URL\" TEXT," + // 4: url

                "\"IMAGE_URL\" TEXT," + // 5: imageUrl

                "\"SPEECH_URL\" TEXT," + // 6: speechUrl

                "\"SPEECH_LOCAL_URL\" TEXT," + // 7: speechLocalUrl

                "\"SPEECH_DURATION\" INTEGER NOT NULL ," + // 8: speechDuration

                "\"IS_SPEECH_PLAYED\" INTEGER NOT NULL ," + // 9: isSpeechPlayed

                "\"TITLE\" TEXT," + // 10: title

                "\"DESCRIPTION\" TEXT," + // 11: description

                "\"COVER_URL\" TEXT," + // 12: coverUrl

                "\"SUMMARY\" TEXT," + // 13: summary

                "\"LIST_PIC\" TEXT," + // 14: listPic

                "\"DOC_TYPE\" INTEGER NOT NULL ," + // 15: docType

                "\"META_DATA_ID\" INTEGER NOT NULL ," + // 16: metaDataId

                "\"LINK_URL\" TEXT," + // 17: linkUrl

                "\"IMPRESSION_ID\" TEXT," + // 18: impressionId

                "\"SESSION_ID\" TEXT," + // 19: sessionId

                "\"RE_TAGS\" TEXT," + // 20: reTags

                "\"SERVER_TIMESTAMP\" INTEGER NOT NULL ," + // 21: serverTimestamp

                "\"PREVIOUS_DATE\" INTEGER NOT NULL ," + // 22: previousDate

                "\"IS_SENSITIVE\" INTEGER NOT NULL ," + // 23: isSensitive

                "\"IS_SEND_FAILED\" INTEGER NOT NULL ," + // 24: isSendFailed

                "\"DATE\" INTEGER NOT NULL ," + // 25: date

                "\"USER_ID\" INTEGER NOT NULL ," + // 26: userId

                "\"CURRENT_USER_ID\" INTEGER NOT NULL ," + // 27: currentUserId

                "\"CURRENT_SESSION_ID\" TEXT," + // 28: currentSessionId

                "\"WELCOME\" INTEGER NOT NULL ," + // 29: welcome

                "\"XIAOICE_CARD_ID\" TEXT);"); // 30: xiaoiceCardID
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that is not there makes SQLite report an error
        // through execSQL; when it is true, the call is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AnswerBean entity) {
        // The same statement can be reused for many entities, so old bindings are cleared first.
        // Any parameter this method then skips stays NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so SQLite assigns the rowid. An id that is set is
        // written as given and, being the primary key, must not already belong to another row.
        Long chatRecordId = entity.getChatRecordId();
        if (chatRecordId != null) {
            stmt.bindLong(1, chatRecordId);
        }
        // Bind indices start at 1 while Property ordinals start at 0: articleId has ordinal 1 and
        // is bound at index 2, and each later field likewise sits at its ordinal plus one, ending
        // with xiaoiceCardID at ordinal 30 and index 31.
        stmt.bindLong(2, entity.getArticleId());

        String type = entity.getType();
        if (type != null) {
            // A null String is skipped rather than bound, which leaves its TEXT column NULL;
            // readEntity checks isNull and turns that NULL back into null.
            stmt.bindString(3, type);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(6, imageUrl);
        }

        String speechUrl = entity.getSpeechUrl();
        if (speechUrl != null) {
            stmt.bindString(7, speechUrl);
        }

        String speechLocalUrl = entity.getSpeechLocalUrl();
        if (speechLocalUrl != null) {
            stmt.bindString(8, speechLocalUrl);
        }
        stmt.bindLong(9, entity.getSpeechDuration());
        // A boolean is bound as 1L or 0L to fit its INTEGER NOT NULL column. For example, a played
        // message stores 1, and readEntity then reads getShort(offset + 9) = 1, which is nonzero
        // and gives true.
        stmt.bindLong(10, entity.getIsSpeechPlayed() ? 1L : 0L);

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(12, description);
        }

        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(13, coverUrl);
        }

        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(14, summary);
        }

        String listPic = entity.getListPic();
        if (listPic != null) {
            stmt.bindString(15, listPic);
        }
        // docType and metaDataId are primitive ints and are always bound, so a field never
        // assigned in Java stores its default value 0, not NULL.
        stmt.bindLong(16, entity.getDocType());
        stmt.bindLong(17, entity.getMetaDataId());

        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(18, linkUrl);
        }

        String impressionId = entity.getImpressionId();
        if (impressionId != null) {
            stmt.bindString(19, impressionId);
        }

        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(20, sessionId);
        }

        String reTags = entity.getReTags();
        if (reTags != null) {
            stmt.bindString(21, reTags);
        }
        // long fields are bound unchanged, and int fields widen to long, so every value in their
        // range, negative ones included, is stored exactly.
        stmt.bindLong(22, entity.getServerTimestamp());
        stmt.bindLong(23, entity.getPreviousDate());
        stmt.bindLong(24, entity.getIsSensitive() ? 1L : 0L);
        stmt.bindLong(25, entity.getIsSendFailed() ? 1L : 0L);
        stmt.bindLong(26, entity.getDate());
        stmt.bindLong(27, entity.getUserId());
        stmt.bindLong(28, entity.getCurrentUserId());

        String currentSessionId = entity.getCurrentSessionId();
        if (currentSessionId != null) {
            stmt.bindString(29, currentSessionId);
        }
        stmt.bindLong(30, entity.getWelcome());

        String xiaoiceCardID = entity.getXiaoiceCardID();
        if (xiaoiceCardID != null) {
            stmt.bindString(31, xiaoiceCardID);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AnswerBean entity) {
        // Performs the same binding as the SQLiteStatement overload, but against greenDAO's
        // DatabaseStatement abstraction. The two overloads must keep the same index-to-field
        // mapping; if they differed, rows written through one path would read back with fields in
        // the wrong places.
        stmt.clearBindings();

        Long chatRecordId = entity.getChatRecordId();
        if (chatRecordId != null) {
            stmt.bindLong(1, chatRecordId);
        }
        stmt.bindLong(2, entity.getArticleId());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(6, imageUrl);
        }

        String speechUrl = entity.getSpeechUrl();
        if (speechUrl != null) {
            stmt.bindString(7, speechUrl);
        }

        String speechLocalUrl = entity.getSpeechLocalUrl();
        if (speechLocalUrl != null) {
            stmt.bindString(8, speechLocalUrl);
        }
        stmt.bindLong(9, entity.getSpeechDuration());
        stmt.bindLong(10, entity.getIsSpeechPlayed() ? 1L : 0L);

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(12, description);
        }

        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(13, coverUrl);
        }

        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(14, summary);
        }

        String listPic = entity.getListPic();
        if (listPic != null) {
            stmt.bindString(15, listPic);
        }
        stmt.bindLong(16, entity.getDocType());
        stmt.bindLong(17, entity.getMetaDataId());

        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(18, linkUrl);
        }

        String impressionId = entity.getImpressionId();
        if (impressionId != null) {
            stmt.bindString(19, impressionId);
        }

        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(20, sessionId);
        }

        String reTags = entity.getReTags();
        if (reTags != null) {
            stmt.bindString(21, reTags);
        }
        stmt.bindLong(22, entity.getServerTimestamp());
        stmt.bindLong(23, entity.getPreviousDate());
        stmt.bindLong(24, entity.getIsSensitive() ? 1L : 0L);
        stmt.bindLong(25, entity.getIsSendFailed() ? 1L : 0L);
        stmt.bindLong(26, entity.getDate());
        stmt.bindLong(27, entity.getUserId());
        stmt.bindLong(28, entity.getCurrentUserId());

        String currentSessionId = entity.getCurrentSessionId();
        if (currentSessionId != null) {
            stmt.bindString(29, currentSessionId);
        }
        stmt.bindLong(30, entity.getWelcome());

        String xiaoiceCardID = entity.getXiaoiceCardID();
        if (xiaoiceCardID != null) {
            stmt.bindString(31, xiaoiceCardID);
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(AnswerBean entity, long rowId) {
        // rowId is the id SQLite returned for the new row. Because _id aliases the rowid, it
        // equals any id the entity already carried, and storing it lets later update and delete
        // calls find the same row.
        entity.setChatRecordId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AnswerBean entity) {
        // A null entity produces a null key instead of an exception.
        if (entity != null) {
            return entity.getChatRecordId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AnswerBean entity) {
        // Unlike getKey, this method dereferences the entity without a null check, so it needs a
        // non-null argument. It returns false only for an entity whose id has never been set or
        // was cleared.
        return entity.getChatRecordId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that rows of this table may be changed in place;
        // such updates find the row by the chatRecordId key.
        return true;
    }

    @Override
    public AnswerBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the current cursor row. offset lets the entity's 31 columns
        // start at any cursor column: with offset 5, chatRecordId is read from column 5 and
        // xiaoiceCardID from column 35. The key is checked with isNull so that a NULL becomes null
        // rather than 0. The argument order follows the ordinals and must match the parameter
        // order of the AnswerBean constructor.
        AnswerBean entity = new AnswerBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // chatRecordId
                cursor.getInt(offset + 1), // articleId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imageUrl
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // speechUrl
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // speechLocalUrl
                cursor.getInt(offset + 8), // speechDuration
                cursor.getShort(offset + 9) != 0, // isSpeechPlayed
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // title
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // description
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // coverUrl
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // summary
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // listPic
                cursor.getInt(offset + 15), // docType
                cursor.getInt(offset + 16), // metaDataId
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // linkUrl
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // impressionId
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // sessionId
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // reTags
                cursor.getLong(offset + 21), // serverTimestamp
                cursor.getLong(offset + 22), // previousDate
                cursor.getShort(offset + 23) != 0, // isSensitive
                cursor.getShort(offset + 24) != 0, // isSendFailed
                cursor.getLong(offset + 25), // date
                cursor.getInt(offset + 26), // userId
                cursor.getInt(offset + 27), // currentUserId
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // currentSessionId
                cursor.getInt(offset + 29), // welcome
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30) // xiaoiceCardID
        );
        // Every row yields a fresh instance; this overload never returns null and never reuses an
        // existing entity.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AnswerBean entity, int offset) {
        // Refreshes an existing instance in place, using the same column mapping as the
        // constructing overload. Every field is overwritten, including the id, so a nullable
        // column that is NULL in the row sets the matching field to null.
        entity.setChatRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArticleId(cursor.getInt(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImageUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSpeechUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSpeechLocalUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSpeechDuration(cursor.getInt(offset + 8));
        // getShort(...) != 0 treats any nonzero stored value as true, not only 1.
        entity.setIsSpeechPlayed(cursor.getShort(offset + 9) != 0);
        entity.setTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDescription(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCoverUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSummary(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setListPic(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDocType(cursor.getInt(offset + 15));
        entity.setMetaDataId(cursor.getInt(offset + 16));
        entity.setLinkUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setImpressionId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSessionId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setReTags(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setServerTimestamp(cursor.getLong(offset + 21));
        entity.setPreviousDate(cursor.getLong(offset + 22));
        entity.setIsSensitive(cursor.getShort(offset + 23) != 0);
        entity.setIsSendFailed(cursor.getShort(offset + 24) != 0);
        entity.setDate(cursor.getLong(offset + 25));
        entity.setUserId(cursor.getInt(offset + 26));
        entity.setCurrentUserId(cursor.getInt(offset + 27));
        entity.setCurrentSessionId(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setWelcome(cursor.getInt(offset + 29));
        entity.setXiaoiceCardID(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0 and returns null when it is NULL, matching how
        // readEntity reads chatRecordId.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
