package com.drabetro.qjwb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.domain.LocalMediaBean;
import com.drabetro.qjwb.start.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The media picker (opened by posting, the profile, the web pages): it lists the device's pictures and hands the picked ones back. */
@RunWith(RobolectricTestRunner.class)
public class MediaSelectActivityTest {

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocalImages.install();
    }

    /** Opens the picker for up to nine pictures, as the post page does, and waits for the library to load. */
    static MediaSelectActivity open() throws Exception {
        Intent intent = MediaSelectActivity.newIntentWithOptions(9, 1, 0, 0, null, false);
        MediaSelectActivity picker = (MediaSelectActivity) Screens.start(intent);
        Screens.idle(1000);
        return picker;
    }

    static RecyclerView grid(Activity picker) {
        return picker.findViewById(R.id.rv_content);
    }

    /** Ticks the check mark of the grid's item at that position. */
    public static void tick(Activity picker, int position) {
        grid(picker).getChildAt(position).findViewById(R.id.tv_check).performClick();
        Screens.idle(600);
    }

    static LocalMediaBean onlyPicked(Activity picker) {
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<LocalMediaBean> picked = shadowOf(picker).getResultIntent()
                .getParcelableArrayListExtra(MediaSelectActivity.KEY_DATA);
        assertEquals(1, picked.size());
        return picked.get(0);
    }

    @Test
    public void listsDevicePicturesAndReturnsThePickedOne() throws Exception {
        MediaSelectActivity picker = open();
        assertEquals(LocalImages.PATHS.length, grid(picker).getAdapter().getItemCount());

        tick(picker, 1);
        TextView done = picker.findViewById(R.id.btn_send);
        assertEquals("完成(1/9)", done.getText().toString());
        assertTrue(done.isEnabled());

        picker.findViewById(R.id.btn_send).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(LocalImages.PATHS[1], onlyPicked(picker).getPath());
    }
}
