/*
 * Maps AnswerBean objects to rows of the ChatRecord table for greenDAO's AbstractDao. Properties
 * lists 31 columns, each with its ordinal, Java type, field name, primary-key flag and column
 * name. createTable and dropTable manage the schema. Both bindValues overloads write an entity
 * into a statement using 1-based parameter indexes. readEntity and readKey read a cursor row at
 * 0-based offsets, and updateKeyAfterInsert copies the new row id back into the entity. The
 * ordinals, SQL columns, bind indexes and cursor offsets all follow one column order, so adding or
 * moving a column means changing every one of these places together.
 */
package com.miravik.zj24h.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.miravik.zj24h.domain.ice.AnswerBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ChatRecord".
 */
public class AnswerBeanDao extends AbstractDao<AnswerBean, Long> {

    /**
     * createTable and dropTable spell the table name out again instead of using this constant, so
     * a rename must change all three.
     */
    public static final String TABLENAME = "ChatRecord";

    /**
     * Properties of entity AnswerBean.
     */
    public static class Properties {
        /**
         * The only property with the primary-key flag set; it is stored in the _id column rather
         * than a name derived from the field.
         */
        public final static Property ChatRecordId = new Property(0, Long.class, "chatRecordId", true, "_id");
        /**
         * Each ordinal equals the column's position in createTable and its cursor offset in
         * readEntity, and is one less than its bind index. For example, ArticleId is ordinal 1,
         * read at offset + 1, and bound at index 2.
         */
        public final static Property ArticleId = new Property(1, int.class, "articleId", false, "ARTICLE_ID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        public final static Property ImageUrl = new Property(5, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property SpeechUrl = new Property(6, String.class, "speechUrl", false, "SPEECH_URL");
        public final static Property SpeechLocalUrl = new Property(7, String.class, "speechLocalUrl", false, "SPEECH_LOCAL_URL");
        public final static Property SpeechDuration = new Property(8, int.class, "speechDuration", false, "SPEECH_DURATION");
        /**
         * The boolean properties (this one, IsSensitive and IsSendFailed) are stored as INTEGER
         * columns holding 0 or 1.
         */
        public final static Property IsSpeechPlayed = new Property(9, boolean.class, "isSpeechPlayed", false, "IS_SPEECH_PLAYED");
        public final static Property Title = new Property(10, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(11, String.class, "description", false, "DESCRIPTION");
        public final static Property CoverUrl = new Property(12, String.class, "coverUrl", false, "COVER_URL");
        public final static Property Summary = new Property(13, String.class, "summary", false, "SUMMARY");
        public final static Property ListPic = new Property(14, String.class, "listPic", false, "LIST_PIC");
        public final static Property DocType = new Property(15, int.class, "docType", false, "DOC_TYPE");
        public final static Property MetaDataId = new Property(16, int.class, "metaDataId", false, "META_DATA_ID");
        public final static Property LinkUrl = new Property(17, String.class, "linkUrl", false, "LINK_URL");
        public final static Property ImpressionId = new Property(18, String.class, "impressionId", false, "IMPRESSION_ID");
        public final static Property SessionId = new Property(19, String.class, "sessionId", false, "SESSION_ID");
        public final static Property ReTags = new Property(20, String.class, "reTags", false, "RE_TAGS");
        /**
         * The long properties go into INTEGER columns, which SQLite stores as up to 64-bit values,
         * so no range is lost.
         */
        public final static Property ServerTimestamp = new Property(21, long.class, "serverTimestamp", false, "SERVER_TIMESTAMP");
        public final static Property PreviousDate = new Property(22, long.class, "previousDate", false, "PREVIOUS_DATE");
        public final static Property IsSensitive = new Property(23, boolean.class, "isSensitive", false, "IS_SENSITIVE");
        public final static Property IsSendFailed = new Property(24, boolean.class, "isSendFailed", false, "IS_SEND_FAILED");
        public final static Property Date = new Property(25, long.class, "date", false, "DATE");
        public final static Property UserId = new Property(26, int.class, "userId", false, "USER_ID");
        public final static Property CurrentUserId = new Property(27, int.class, "currentUserId", false, "CURRENT_USER_ID");
        public final static Property CurrentSessionId = new Property(28, String.class, "currentSessionId", false, "CURRENT_SESSION_ID");
        public final static Property Welcome = new Property(29, int.class, "welcome", false, "WELCOME");
        public final static Property XiaoiceCardID = new Property(30, String.class, "xiaoiceCardID", false, "XIAOICE_CARD_ID");
    }


    public AnswerBeanDao(DaoConfig config, DaoSession daoSession) {
        // Both arguments go unchanged to AbstractDao.
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement reads CREATE TABLE IF NOT EXISTS "ChatRecord"
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields get NOT NULL columns, and object fields (the Long key and every String)
        // get nullable ones. This matches which values bindValues may leave unbound and which
        // readEntity checks with isNull. Because _id is INTEGER PRIMARY KEY, SQLite makes it an
        // alias of the rowid and assigns one when the key is inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ChatRecord\" (" +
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
        // Produces DROP TABLE IF EXISTS "ChatRecord" when ifExists is true; without that clause,
        // dropping a missing table is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ChatRecord\"";
        db.execSQL(sql);
    }

    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the first column of the row slice that starts at offset; a NULL there
        // becomes a null Long instead of being read as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    public Long getKey(AnswerBean entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getChatRecordId();
        } else {
            return null;
        }
    }

    protected final Long updateKeyAfterInsert(AnswerBean entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the row id SQLite returns from the insert is the key
        // itself. An insert that returns 42 leaves getChatRecordId() equal to 42, and the same
        // value is returned to the caller.
        entity.setChatRecordId(rowId);
        return rowId;
    }

    protected final void bindValues(SQLiteStatement stmt, AnswerBean entity) {
        // The statement is reused across entities, so without clearing, a nullable field skipped
        // below would keep the previous entity's value; after clearing, an unbound parameter is
        // inserted as NULL.
        stmt.clearBindings();
 
        Long chatRecordId = entity.getChatRecordId();
        // A null key is left unbound, so _id receives NULL on insert and SQLite assigns the next
        // row id.
        if (chatRecordId != null) {
            stmt.bindLong(1, chatRecordId);
        }
        // Bind indexes run from 1, one above the Properties ordinal: articleId is ordinal 1 and
        // binds at 2.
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
        // Booleans are written as 1L or 0L; readEntity turns any non-zero value back into true.
        stmt.bindLong(10, entity.getIsSpeechPlayed() ? 1L: 0L);
 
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
        // Primitive fields are bound unconditionally, so this method never leaves a NOT NULL
        // column without a value.
        stmt.bindLong(22, entity.getServerTimestamp());
        stmt.bindLong(23, entity.getPreviousDate());
        stmt.bindLong(24, entity.getIsSensitive() ? 1L: 0L);
        stmt.bindLong(25, entity.getIsSendFailed() ? 1L: 0L);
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
            // Index 31 is the last parameter and matches ordinal 30, the final column in
            // createTable.
            stmt.bindString(31, xiaoiceCardID);
        }
    }

    protected final void bindValues(DatabaseStatement stmt, AnswerBean entity) {
        // Same bindings as the SQLiteStatement overload, but through greenDAO's DatabaseStatement
        // interface; both overloads must change together whenever a column is added or moved.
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
        stmt.bindLong(10, entity.getIsSpeechPlayed() ? 1L: 0L);
 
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
        stmt.bindLong(24, entity.getIsSensitive() ? 1L: 0L);
        stmt.bindLong(25, entity.getIsSendFailed() ? 1L: 0L);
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

    public AnswerBean readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal; with offset 0 the row starts at _id, and
        // with offset 5, articleId comes from column 6. Nullable columns are checked with isNull
        // first, while NOT NULL columns are read directly. Booleans are read as getShort(...) !=
        // 0. The arguments are positional, so their order must match AnswerBean's constructor
        // parameters exactly.
        AnswerBean entity = new AnswerBean(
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
        return entity;
    }
}
