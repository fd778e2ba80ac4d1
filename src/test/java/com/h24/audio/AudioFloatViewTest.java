package com.h24.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.ui.widget.HeaderMenuLayout;
import com.h24.common.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home header's FM button plays the stand-in's top-news audio list: the float control shows on the page
 * with the notification service, and its close button takes both away and releases the player.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioFloatViewTest {

    /** A page of the app as the float sees it: a BaseActivity that plays nothing itself. */
    public static class HostActivity extends BaseActivity {
        @Override
        protected String getPageTitle() {
            return "host";
        }

        @Override
        public int getContentMode() {
            return 0;
        }
    }

    /** A page with the home header; a player an earlier test left (the manager is process-wide) is released. */
    public static Activity startHost() {
        Application app = RuntimeEnvironment.getApplication();
        AudioPlayerManager.getInstance().releasePlayer();
        while (shadowOf(app).getNextStoppedService() != null) {
            // the stop of the player released above
        }
        Activity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        host.setContentView(new HeaderMenuLayout(host));
        Screens.idle(300);
        return host;
    }

    @Test
    public void fmButtonShowsFloatAndCloseReleasesPlayer() {
        startHost();
        assertTrue(Screens.tap("iv_tops_fm", 1000));
        assertNotNull(Screens.await("float_view", 10000));
        AudioPlayerManager manager = AudioPlayerManager.getInstance();
        assertEquals(4, manager.getPlaylistIfLocal().size());
        assertEquals("城区新增十条公交线路 方便市民出行", manager.getItem(0).getListTitle());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MediaNotificationService.class.getName(), service.getComponent().getClassName());

        assertTrue(Screens.tap("iv_close", 1000));
        Screens.idle(500);
        assertNull(Screens.find("float_view"));
        assertNull(manager.getPlayerOrNull());
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(MediaNotificationService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void closeBeforeFloatIsLaidOutTakesItAway() {
        Activity host = startHost();
        AudioPlayerManager.getInstance().setPlayer(new AudioPlayer(host));
        AudioFloatView floatView = AudioFloatManager.getInstance();
        // attached but not laid out yet: its width is still 0
        assertTrue(floatView.attachTo(host));
        floatView.hide();
        assertNull(floatView.rootView.getParent());
    }
}
