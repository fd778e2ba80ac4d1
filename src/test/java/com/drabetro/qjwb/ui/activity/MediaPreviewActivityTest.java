/*
 * Opens the picker on the three library rows from LocalImages and drives its large preview.
 * Tapping a grid cell opens the preview on that picture; ticking it there and submitting finishes
 * both screens, with that picture as the picker's only result. A recreated preview still shows the
 * same picture, and with a small size limit set the first picture is shown as unpickable.
 */
package com.drabetro.qjwb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.start.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Tapping a picture of the picker opens it large; picking it there and tapping done hands it back. */
@RunWith(RobolectricTestRunner.class)
public class MediaPreviewActivityTest {

    @Before
    public void setUp() throws Exception {
        // Both grants and the provider must be in place before the picker starts, or its library
        // query finds nothing to list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocalImages.install();
    }

    @Test
    public void picksTheShownPictureForThePicker() throws Exception {
        MediaSelectActivity picker = MediaSelectActivityTest.open();
        MediaSelectActivityTest.grid(picker).getChildAt(2).performClick();
        Activity preview = Screens.follow(picker, 1000);
        assertTrue(preview instanceof MediaPreviewActivity);
        // The third cell (index 2) is the last of three paths, so the title counts 3 / 3.
        assertEquals("3 / 3", ((TextView) preview.findViewById(R.id.tv_title)).getText().toString());

        Screens.tap("cb_selector", 0);
        // The 9 in the label is the limit passed as the first argument of newIntentWithOptions in
        // open().
        assertEquals("完成(1/9)", ((TextView) preview.findViewById(R.id.btn_submit)).getText().toString());
        Screens.tap("btn_submit", 0);

        assertTrue(preview.isFinishing());
        // Submitting from the preview closes the picker as well, and the picker's result holds
        // exactly the shown picture.
        assertTrue(picker.isFinishing());
        assertEquals(LocalImages.PATHS[2], MediaSelectActivityTest.onlyPicked(picker).getPath());
    }

    /** Rebuilt by the system (a rotation), the large view still shows the picker's pictures. */
    @Test
    public void aRotationKeepsThePictures() throws Exception {
        MediaSelectActivity picker = MediaSelectActivityTest.open();
        MediaSelectActivityTest.grid(picker).getChildAt(2).performClick();
        // Built from the intent the picker started, so recreate() rebuilds the preview from saved
        // state rather than from a fresh launch.
        ActivityController<MediaPreviewActivity> preview = Robolectric.buildActivity(MediaPreviewActivity.class,
                Screens.started(MediaPreviewActivity.class)).setup();
        preview.recreate();
        assertEquals("3 / 3", ((TextView) preview.get().findViewById(R.id.tv_title)).getText().toString());
    }

    /** A picture over the picker's size limit, opened large, tells that it can't be picked. */
    @Test
    public void pictureOverTheSizeLimitShowsUnsupported() throws Exception {
        // Same options as open() except the third argument, 100, which sits below every row's SIZE
        // of 200000 and up, so every picture exceeds the limit.
        Intent intent = MediaSelectActivity.newIntentWithOptions(9, 1, 100, 0, null, false);
        MediaSelectActivity picker = (MediaSelectActivity) Screens.start(intent);
        Screens.idle(1000);
        MediaSelectActivityTest.grid(picker).getChildAt(0).performClick();
        Activity preview = Screens.follow(picker, 1000);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.view_disabled).getVisibility());
        assertFalse(preview.findViewById(R.id.cb_selector).isEnabled());
    }
}
