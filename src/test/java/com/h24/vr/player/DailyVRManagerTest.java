package com.h24.vr.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;

import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.utils.biz.ContentRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * A VR article of the stand-in opens its detail page with the panorama player: on mobile data it waits behind
 * the data prompt, and once the user goes on, it plays.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyVRManagerTest {

    @Test
    public void vrArticlePlaysAfterMobileDataPrompt() throws Exception {
        // opened by id (as a link or a push does), the page learns from the detail that it is VR
        Screens.start(ContentRouter.buildArticleIntent(7, 1037, "VR：全景看新城", ""));
        for (int i = 0; i < 50 && DailyVRManager.getInstance().getController() == null; i++) {
            Screens.idle(200);
        }
        assertNotNull(DailyVRManager.getInstance().getController());
        // Robolectric's network is mobile data: the player waits behind the prompt
        assertNotNull(Screens.await("tv_net_mobile", 10000));
        assertFalse(DailyVRManager.getInstance().getMediaPlayer().isPlaying());

        Screens.find("tv_net_mobile").performClick();
        Screens.idle(500);
        assertTrue(DailyVRManager.getInstance().getMediaPlayer().isPlaying());
    }

    @Test
    public void turnedOnItsSideGoesFullScreenAndUpsideDownBack() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(gravity);
        Screens.start(ContentRouter.buildArticleIntent(7, 1037, "VR：全景看新城", ""));
        assertNotNull(Screens.await("tv_net_mobile", 10000));
        Screens.find("tv_net_mobile").performClick();
        Screens.idle(500);

        // gravity along the screen's x axis: turned on its side, the reverse landscape way
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, new float[]{-9.8f, 0, 0}).build());
        Screens.idle(500);
        assertTrue(DailyVRManager.getInstance().getController().getCurrentIsLand());

        // gravity along the screen's y axis, head down, a second later (wall time, as the rotation helper counts it)
        Thread.sleep(1000);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, new float[]{0, -9.8f, 0}).build());
        Screens.idle(500);
        assertFalse(DailyVRManager.getInstance().getController().getCurrentIsLand());
    }

    @Test
    public void closedPageNoLongerListensToTheSensor() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Intent intent = ContentRouter.buildArticleIntent(7, 1037, "VR：全景看新城", "");
        ActivityController<? extends Activity> page = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        assertNotNull(Screens.await("tv_net_mobile", 10000));
        assertFalse(shadowOf(sensors).getListeners().isEmpty());

        page.pause().stop().destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }
}
