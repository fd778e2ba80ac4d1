/*
 * Keeps pending events in the events table of ta_events.db. insertEvent turns a map into JSON text
 * and appends it, queryEvents reads the oldest rows by _id, and deleteEvents removes rows by id.
 * The three data methods are synchronized on this helper, so they do not interleave with each
 * other. Each database error is logged and turned into a neutral result (-1, an empty array or 0)
 * instead of an exception.
 */
package com.calbedor.ta.proguard;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calbedor.ta.proguard.utils.Logger;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Events waiting for upload, one JSON text per row, in a SQLite file of their own.
 */
public class EventStoreImpl extends SQLiteOpenHelper implements EventStore {
  private static final String TABLE = "events";

  public EventStoreImpl(Context context) {
    // Schema version 1. onCreate runs only when the file does not exist yet.
    super(context, "ta_events.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // AUTOINCREMENT keeps ids rising and never reuses them, so ordering by _id follows insertion
    // order even after deletes.
    db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  @Override
  public boolean isAvailable() {
    try {
      return getWritableDatabase().isOpen();
    } catch (Exception e) {
      Logger.warn("event store unavailable.", e);
      return false;
    }
  }

  /**
   * Returns the new row id, or -1 when the event could not be stored.
   */
  @Override
  public synchronized long insertEvent(Map<String, Object> event) {
    try {
      ContentValues values = new ContentValues();
      // The whole event map becomes one JSON text. An exception here or in insert lands in the
      // catch and gives -1.
      values.put("data", new JSONObject(event).toString());
      return getWritableDatabase().insert(TABLE, null, values);
    } catch (Exception e) {
      Logger.warn("insert event error.", e);
      return -1;
    }
  }

  /**
   * The oldest events first, at most limit of them.
   */
  @Override
  public synchronized StoredEvent[] queryEvents(int limit) {
    List<StoredEvent> events = new ArrayList<>();
    Cursor cursor = null;
    try {
      cursor = getReadableDatabase().query(TABLE, new String[]{"_id", "data"}, null, null, null, null,
          "_id ASC", String.valueOf(limit));
      while (cursor.moveToNext()) {
        events.add(new StoredEvent(cursor.getLong(0), cursor.getString(1)));
      }
    } catch (Exception e) {
      Logger.warn("query events error.", e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return events.toArray(new StoredEvent[0]);
  }

  @Override
  public synchronized int deleteEvents(long[] ids) {
    if (ids == null || ids.length == 0) {
      return 0;
    }
    StringBuilder where = new StringBuilder("_id IN (");
    String[] args = new String[ids.length];
    for (int i = 0; i < ids.length; i++) {
      where.append(i == 0 ? "?" : ",?");
      args[i] = String.valueOf(ids[i]);
    }
    where.append(')');
    try {
      return getWritableDatabase().delete(TABLE, where.toString(), args);
    } catch (Exception e) {
      Logger.warn("delete events error.", e);
      return 0;
    }
  }
}
