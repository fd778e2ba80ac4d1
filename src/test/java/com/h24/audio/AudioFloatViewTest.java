package com.h24.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.ui.widget.HeaderMenuLayout;
import com.h24.common.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home header's FM button plays the stand-in's top-news audio and the float control shows on the page. */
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

    @Test
    public void fmButtonPlaysTopsListInFloat() {
        Activity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        host.setContentView(new HeaderMenuLayout(host));
        Screens.idle(300);
        assertTrue(Screens.tap("iv_tops_fm", 1000));
        Screens.idle(3000);
        System.out.println(Screens.tree());
        View floatView = Screens.find("float_view");
        assertNotNull(floatView);
        AudioPlayerManager manager = AudioPlayerManager.getInstance();
        System.out.println("playing " + manager.isPlaying() + " idx " + manager.getCurrentIndex() + " pos " + manager.getCurrentPosition() + " dur " + manager.getDuration());
        assertEquals("城区新增十条公交线路 方便市民出行", manager.getItem(manager.getCurrentIndex()).getListTitle());
    }
}
