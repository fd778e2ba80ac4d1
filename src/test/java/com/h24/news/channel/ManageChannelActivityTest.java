package com.h24.news.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.StartTest;
import com.drabetro.qjwb.start.Screens;
import com.google.android.material.tabs.TabLayout;
import com.h24.news.bean.TabChannelBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;


/** The channel manager, opened by the news tab's channel button with the server's channels: a channel added there
 * comes back after the selected ones and shows as a tab. */
@RunWith(RobolectricTestRunner.class)
public class ManageChannelActivityTest {

    private MainActivity main;
    private Intent manage;

    private Activity openManager() throws Exception {
        main = StartTest.startMain();
        assertNotNull(Screens.await("财经", 30000));
        Screens.click(Screens.find("btn_channel_management"));
        manage = Screens.started(ManageChannelActivity.class);
        assertNotNull(manage);
        Activity manager = Screens.start(manage);
        assertNotNull(Screens.await("+科技", 30000));
        return manager;
    }

    /** Closes the manager (back finishes it, as it is not its task's root) and hands its result to the news tab,
     * as the system does. */
    private Intent close(Activity manager) {
        manager.finish();
        Intent result = shadowOf(manager).getResultIntent();
        shadowOf(main).receiveResult(manage, shadowOf(manager).getResultCode(), result);
        Screens.idle(1000);
        return result;
    }

    @Test
    public void anAddedChannelBecomesTheLastTab() throws Exception {
        Activity manager = openManager();
        Screens.click(Screens.find("+科技"));
        ArrayList<TabChannelBean> channels = close(manager).getParcelableArrayListExtra("channel_manage_channels");
        assertEquals("科技", channels.get(6).getName());
        assertEquals(6, channels.get(6).getSortKey());
        assertEquals("生活", channels.get(7).getName());
        TabLayout tabs = main.findViewById(com.drabetro.qjwb.R.id.tab_layout);
        assertEquals(7, tabs.getTabCount());
        assertEquals("科技", tabs.getTabAt(6).getText().toString());
    }
}
