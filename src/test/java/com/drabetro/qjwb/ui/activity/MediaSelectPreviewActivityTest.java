/*
 * Ticks two of the picker's three pictures and opens the preview of the picked set through the
 * preview button. It checks that unticking a picture there removes it from the set the picker
 * keeps. A second case ticks pictures after the first grid item and checks that the preview shows
 * them as picked.
 */
package com.drabetro.qjwb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.start.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The picker's preview of the picked pictures: one dropped there is no longer picked back in the picker. */
@RunWith(RobolectricTestRunner.class)
public class MediaSelectPreviewActivityTest {

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocalImages.install();
    }

    @Test
    public void droppingAPictureThereUnpicksItInThePicker() throws Exception {
        MediaSelectActivity picker = MediaSelectActivityTest.open();
        MediaSelectActivityTest.tick(picker, 0);
        // Positions 0 and 2 are ticked, so the preview holds two pictures and opens on the first
        // of them.
        MediaSelectActivityTest.tick(picker, 2);
        picker.findViewById(R.id.btn_preview).performClick();
        Screens.idle(500);
        Activity preview = Screens.follow(picker, 1000);
        assertTrue(preview instanceof MediaSelectPreviewActivity);
        assertEquals("1 / 2", ((TextView) preview.findViewById(R.id.tv_title)).getText().toString());

        Screens.tap("cb_selector", 0);
        // Unticking removes the shown picture from the preview's list, so one remains and the
        // title reads 1 / 1.
        assertEquals("1 / 1", ((TextView) preview.findViewById(R.id.tv_title)).getText().toString());
        Screens.tap("iv_back", 0);
        assertTrue(preview.isFinishing());

        // Back in the picker only one pick remains, and the result is PATHS[2], so the dropped
        // picture was position 0.
        assertEquals("完成(1/9)", ((TextView) picker.findViewById(R.id.btn_send)).getText().toString());
        picker.findViewById(R.id.btn_send).performClick();
        assertEquals(LocalImages.PATHS[2], MediaSelectActivityTest.onlyPicked(picker).getPath());
    }

    /** Pictures picked after the first of the list show as picked there. */
    @Test
    public void picturesPickedAfterTheFirstShowPickedThere() throws Exception {
        MediaSelectActivity picker = MediaSelectActivityTest.open();
        MediaSelectActivityTest.tick(picker, 1);
        // With positions 1 and 2 ticked, the first grid item is unpicked, so the preview's opening
        // picture is a picked one that is not first in the library.
        MediaSelectActivityTest.tick(picker, 2);
        picker.findViewById(R.id.btn_preview).performClick();
        Screens.idle(500);
        Activity preview = Screens.follow(picker, 1000);
        assertTrue(((CheckedTextView) preview.findViewById(R.id.cb_selector)).isChecked());
    }
}
