package com.drabetro.qjwb.ui.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

/** The device's picture library as MediaStore answers it: three images, no thumbnails. */
public class LocalImages extends ContentProvider {
    static final String[] PATHS = {"/sdcard/DCIM/street.jpg", "/sdcard/DCIM/river.jpg", "/sdcard/DCIM/bridge.png"};

    static void install() {
        Robolectric.setupContentProvider(LocalImages.class, MediaStore.AUTHORITY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            for (int i = 0; i < PATHS.length; i++) {
                String name = PATHS[i].substring(PATHS[i].lastIndexOf('/') + 1);
                cursor.addRow(new Object[]{i + 1, PATHS[i], name, 200_000 + i});
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
