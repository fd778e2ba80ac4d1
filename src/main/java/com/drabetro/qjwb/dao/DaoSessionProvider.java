/*
 * Holds one DaoSession shared process-wide for all database access, created lazily on the first
 * getSession. Both methods synchronize on the class, so concurrent first calls create only one
 * session. initSession opens the writable database through DbOpenHelper, sets its locale and wraps
 * it with DaoMaster.
 */
package com.drabetro.qjwb.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.drabetro.qjwb.db.greendao.DaoMaster;
import com.drabetro.qjwb.db.greendao.DaoSession;
import com.drabetro.qjwb.utils.biz.AppUtils;

import java.util.Locale;

/*
 *
 * 数据库Session提供
 * DaoSession是所有操作数据库对象的实例集合
 *
 */
public class DaoSessionProvider {

    private static DaoSession session;

    public static synchronized DaoSession getSession() {
        // Lazy start uses the application context from AppUtils, so getSession works without any
        // explicit initSession call.
        if (session == null)
            initSession(AppUtils.getApp());
        return session;
    }

    public static synchronized void initSession(Context context) {
        // Calling initSession again opens a fresh helper and replaces the stored session; earlier
        // sessions are not closed here.
        DbOpenHelper helper = new DbOpenHelper(context, "24h-db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        // Sets the database locale used by SQLite's LOCALIZED collation when sorting or comparing
        // text.
        db.setLocale(Locale.CHINA);
        session = new DaoMaster(db).newSession();
    }

}
