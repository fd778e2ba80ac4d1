package com.miravik.zj24h.ui.activity.push;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The vendor-channel push entry: it hands a readable payload to the push click receiver and always closes; the
 * payload is AES text only the push server makes, so one it can't read (or none) is dropped without a broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class ManufacturerPushActivityTest {

    @Test
    public void dropsAnUnreadablePayloadAndCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(ManufacturerPushActivity.manufacturerPushAction).setClass(app, ManufacturerPushActivity.class)
                .putExtra(ExtraKeys.payloadKey, "bm90IGEgcGF5bG9hZA==");
        Activity activity = Screens.start(intent);
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        Activity empty = Screens.start(new Intent(app, ManufacturerPushActivity.class));
        assertTrue(empty.isFinishing());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
