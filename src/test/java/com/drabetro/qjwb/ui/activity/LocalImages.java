/*
 * Answers the app's MediaStore image queries in tests from one static array of paths. install()
 * restores the three fixed PATHS, while installPictures() writes real PNG files to the DCIM folder
 * of external storage and swaps the array to their paths. Both then register this provider under
 * the MediaStore authority, so the picker's queries reach query(). The array is static, so a test
 * that wants the fixed three must call install() rather than rely on an earlier test's state.
 */
package com.drabetro.qjwb.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** The device's picture library as MediaStore answers it (the library and each picture's own uri): three images, or
 * pictures taken into the camera folder; no thumbnails. */
public class LocalImages extends ContentProvider {
    static final String[] PATHS = {"/sdcard/DCIM/street.jpg", "/sdcard/DCIM/river.jpg", "/sdcard/DCIM/bridge.png"};
    /**
     * Read by query() on each call, so whichever installer ran last decides what the library
     * holds.
     */
    private static String[] paths = PATHS;

    static void install() {
        // Reset before registering, because an earlier installPictures call may have left its
        // generated paths here.
        paths = PATHS;
        Robolectric.setupContentProvider(LocalImages.class, MediaStore.AUTHORITY);
    }

    /** The library holds that many small pictures, written to the camera folder, and the app may read them. */
    public static void installPictures(int count) throws IOException {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM");
        camera.mkdirs();
        paths = new String[count];
        for (int i = 0; i < count; i++) {
            File picture = new File(camera, "photo" + i + ".png");
            // Each file is a real 64x48 black PNG, so anything decoding the reported path finds a
            // readable image.
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
            paths[i] = picture.getPath();
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(LocalImages.class, MediaStore.AUTHORITY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The caller's projection becomes the cursor's columns, so each row carries only the
        // columns that were asked for.
        MatrixCursor cursor = new MatrixCursor(projection);
        Uri library = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        for (int i = 0; i < paths.length; i++) {
            // The library uri matches every row, while an item uri ending in n matches only row n,
            // whose _ID is n; ids therefore start at 1. For example, .../media/2 matches only i =
            // 1, the second path. Selection, arguments and sort order play no part.
            if (uri.equals(library) || uri.equals(Uri.withAppendedPath(library, String.valueOf(i + 1)))) {
                // DISPLAY_NAME is the text after the last slash, so /sdcard/DCIM/river.jpg gives
                // river.jpg; SIZE is 200000 plus the index, which gives each row a distinct size.
                cursor.newRow().add(MediaStore.MediaColumns._ID, i + 1).add(MediaStore.MediaColumns.DATA, paths[i])
                        .add(MediaStore.MediaColumns.DISPLAY_NAME, paths[i].substring(paths[i].lastIndexOf('/') + 1))
                        .add(MediaStore.MediaColumns.SIZE, 200_000 + i);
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
