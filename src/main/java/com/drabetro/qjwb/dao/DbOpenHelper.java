/*
 * Extends DaoMaster.OpenHelper so that any change in schema version, up or down, drops every
 * greenDAO table and recreates it empty. Stored rows therefore do not survive a version change in
 * either direction. Both callbacks pass true to dropAllTables so that tables which do not yet
 * exist cause no error.
 */
package com.drabetro.qjwb.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.drabetro.qjwb.db.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

/*
 *
 * 自定义GreenDao数据库更新类
 *
 */
public class DbOpenHelper extends DaoMaster.OpenHelper {

    public DbOpenHelper(Context context, String name) {
        super(context, name);
    }

    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Upgrades perform no migration: every table is dropped and onCreate rebuilds the current
        // schema.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The downgrade callback receives a plain SQLiteDatabase, and DaoMaster needs a greenDAO
        // Database, so it is wrapped first. Without this override, SQLiteOpenHelper throws on any
        // downgrade.
        StandardDatabase database = new StandardDatabase(db);
        DaoMaster.dropAllTables(database, true);
        onCreate(database);
    }
}
