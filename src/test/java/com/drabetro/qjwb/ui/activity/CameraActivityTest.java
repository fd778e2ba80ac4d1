/*
 * Starts the camera screen with a feature type and a tip text as extras and checks that the tip
 * text appears on screen. It then taps the back control and checks that the activity finishes with
 * a cancelled result, so a picker waiting on it receives no photo.
 */
package com.drabetro.qjwb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The camera that the picker opens for a photo: it shows the picker's tip, and its back button returns nothing. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Test
    public void showsThePickersTipAndBackReturnsNothing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class)
                .putExtra(CameraActivity.EXTRA_FEATURE_TYPE, 257)
                .putExtra(CameraActivity.EXTRA_TIP, "点击拍照");
        // Only the tip extra is checked on screen; the feature type is passed as given and never
        // inspected.
        Activity camera = Screens.start(intent);
        assertNotNull(Screens.tree(), Screens.find("点击拍照"));

        Screens.tap("返回", 0);
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
    }
}
