package com.h24.audio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.ui.widget.HeaderMenuLayout;
import com.h24.audio.AudioFloatViewTest;
import com.h24.audio.AudioPlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The audio float's cover opens the player page, which shows the playing article of the stand-in's list. */
@RunWith(RobolectricTestRunner.class)
public class AudioHomeActivityTest {

    static String dbg() throws Exception {
        Object f = com.h24.audio.AudioFloatManager.getInstance();
        java.lang.reflect.Field c = f.getClass().getDeclaredField("collapsed");
        c.setAccessible(true);
        return c.get(f) + " icon=" + Screens.find("iv_icon") + " same=" + (Screens.find("iv_icon").getRootView());
    }

    @Test
    public void floatCoverOpensPlayerWithCurrentArticle() throws Exception {
        Activity host = Robolectric.buildActivity(AudioFloatViewTest.HostActivity.class).setup().get();
        host.setContentView(new HeaderMenuLayout(host));
        Screens.idle(300);
        Screens.tap("iv_tops_fm", 1000);
        // pauses the first article from the float, then opens the player page from its cover
        assertTrue(Screens.tap("iv_play", 5000));
        System.out.println("DBG collapsed=" + dbg() + " local=" + AudioPlayerManager.getInstance().isLocalPlayer() + " t=" + android.os.SystemClock.uptimeMillis());
        assertTrue(Screens.tap("iv_icon", 1000));
        System.out.println("DBG next=" + org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        Activity player = Screens.follow(host, 1000);
        System.out.println(Screens.tree());
        assertTrue(player instanceof AudioHomeActivity);
        assertEquals("城区新增十条公交线路 方便市民出行", ((TextView) Screens.find("tv_title")).getText().toString());

        // the next article shows at once and plays (the one-second clips then run on through the list)
        Screens.idle(500);
        Screens.find("iv_next").performClick();
        assertEquals("市政府召开常务会议 部署夏季防汛工作", ((TextView) Screens.find("tv_title")).getText().toString());
        assertTrue(AudioPlayerManager.getInstance().isPlaying());
    }
}
