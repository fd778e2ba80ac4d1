package com.h24.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import androidx.appcompat.app.AppCompatActivity;

import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.ui.widget.webview.WebDownloadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An apk that a web page offers: after the user confirms, the download service hands it to the system's
 * DownloadManager, saved under its own name in the app's download folder.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    @Test
    public void confirmedApkDownloadIsQueuedWithTheDownloadManager() {
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String url = "http://127.0.0.1:9/files/update-2.1.apk";

        new WebDownloadListener(page).onDownloadStart(url, "ua", "", "application/vnd.android.package-archive", 1000);
        assertTrue(Screens.tap("下载", 1000));

        Intent started = shadowOf(page).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);

        DownloadManager manager = (DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        try (Cursor queued = manager.query(new DownloadManager.Query())) {
            assertTrue(queued.moveToFirst());
            assertEquals(url, queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
            String saved = queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            assertTrue(saved, saved.endsWith("/update-2.1.apk"));
        }
    }
}
