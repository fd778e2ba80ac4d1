package com.h24.me.activity;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;
import com.h24.melrotix.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** My messages (from the mine tab) list the stand-in's messages of the first tab. */
@RunWith(RobolectricTestRunner.class)
public class MineMsgActivityTest {

    @Test
    public void showsMessages() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), MineMsgActivity.class));
        assertNotNull(Shown.soon("谢谢分享，很有用。"));
    }

    /** A rotation rebuilds the tabs from their saved state; the first tab still lists its messages. */
    @Test
    public void keepsTheTabsMessagesOverARotation() throws Exception {
        ActivityController<MineMsgActivity> page = Robolectric.buildActivity(MineMsgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineMsgActivity.class)).setup();
        assertNotNull(Pages.await(page.get(), "谢谢分享，很有用。"));
        page.recreate();
        Screens.idle(500);
        assertNotNull(Screens.tree(), Pages.await(page.get(), "谢谢分享，很有用。"));
    }
}
