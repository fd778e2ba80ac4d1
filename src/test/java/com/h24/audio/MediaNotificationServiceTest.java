package com.h24.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Playing the stand-in's audio list starts the notification service: its notification names the article in
 * play, opens the player page, and its close button ends the
 * playback.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaNotificationServiceTest {

    @Test
    public void notificationShowsArticleOpensPlayerAndCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AudioFloatViewTest.startHost();
        Screens.tap("iv_tops_fm", 1000);
        AudioPlayerManager manager = AudioPlayerManager.getInstance();
        for (int i = 0; i < 100 && (manager.getCurrentIndex() != 3 || manager.isPlaying()); i++) {
            Screens.idle(200);
        }
        Intent started = shadowOf(app).getNextStartedService();
        ServiceController<MediaNotificationService> controller =
                Robolectric.buildService(MediaNotificationService.class, started).create().startCommand(0, 1);
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        View shown = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("社区食堂开进小区 老人吃饭更方便", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(manager.isPlaying());

        // the notification itself opens the player page
        controller.withIntent(shadowOf(notification.contentIntent).getSavedIntent()).startCommand(0, 2);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals("com.h24.audio.activity.AudioHomeActivity", page.getComponent().getClassName());

        // its close button reaches the service, which takes the float away and releases the player
        while (shadowOf(app).getNextStartedService() != null) {
            // the plain starts of the player before
        }
        shown.findViewById(R.id.iv_close).performClick();
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 3);
        Screens.idle(500);
        assertNull(manager.getPlayerOrNull());
        assertNull(Screens.find("float_view"));
    }
}
