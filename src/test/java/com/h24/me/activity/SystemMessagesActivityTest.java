/*
 * Covers two ways into the system message page. From the messages list's second tab, tapping an
 * entry must start the page and show the message text and title. From an intent carrying every
 * extra, the toolbar title and body must survive a recreation. The second case builds the page
 * with an ActivityController so that it can call recreate.
 */
package com.h24.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.drabetro.qjwb.R;

import com.drabetro.qjwb.start.Screens;
import com.google.android.material.tabs.TabLayout;
import com.h24.me.Shown;
import com.h24.melrotix.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A system message opens from my messages' notice tab and shows the message's text under the title passed in. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessagesActivityTest {

    @Test
    public void opensFromMessageList() throws Exception {
        Activity list = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MineMsgActivity.class));
        ((TabLayout) Screens.find("tab_layout")).getTabAt(1).select();
        // The tab at index 1 was selected just above, and the entry is tapped by its visible text.
        Shown.click("系统通知");
        Activity page = Screens.follow(list, 1000);
        assertEquals(SystemMessagesActivity.class, page.getClass());
        assertNotNull(Shown.soon("欢迎使用本应用，祝你阅读愉快。"));
        // The title is awaited on the started message page, not on the list.
        assertNotNull(Pages.await(page, "系统消息"));
    }

    @Test
    public void keepsItsTitleWhenRecreated() throws Exception {
        // page_title feeds the toolbar title checked below, and content is the body text checked
        // after recreation. title and publish_date fill the other message fields.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemMessagesActivity.class)
                .putExtra("page_title", "系统消息")
                .putExtra("title", "版本更新")
                .putExtra("publish_date", 1700000000000L)
                .putExtra("content", "新版本已发布。");
        ActivityController<SystemMessagesActivity> controller = Robolectric.buildActivity(SystemMessagesActivity.class, intent).setup();
        Screens.idle(500);

        // recreate destroys the activity and builds a new instance, so the page must be read again
        // from controller.get() afterwards.
        controller.recreate();
        Screens.idle(500);
        Activity page = controller.get();
        // The toolbar view is found by id on the new instance, so a view left over from the
        // destroyed one can't satisfy the check.
        assertEquals("系统消息", ((TextView) page.findViewById(R.id.tv_toolbar_title_id)).getText().toString());
        assertNotNull(Pages.find(page, "新版本已发布。"));
    }
}
