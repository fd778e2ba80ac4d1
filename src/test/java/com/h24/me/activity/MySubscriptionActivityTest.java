/*
 * Checks that the subscription list shows a column only after it has been subscribed. The list is
 * opened first and must lack the column name. The column's page is then opened and its subscribe
 * flag tapped. A fresh start of the same list intent must then show the name.
 */
package com.h24.me.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.column.activity.ColumnDetailActivity;
import com.h24.me.Shown;
import com.h24.melrotix.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My subscriptions list the columns the user subscribed: one subscribed on its page shows there, not before. */
@RunWith(RobolectricTestRunner.class)
public class MySubscriptionActivityTest {

    @Test
    public void showsTheColumnSubscribedOnItsPage() throws Exception {
        Intent list = new Intent(RuntimeEnvironment.getApplication(), MySubscriptionActivity.class);
        Activity before = Screens.start(list);
        // Waits before the null check, so an empty result reflects the loaded list rather than one
        // still loading.
        Screens.idle(1500);
        assertNull(Pages.find(before, "生活服务"));

        // The column page is opened through its static start helper from a host with column id
        // 305, not from a built intent. It is then awaited by one of its article titles.
        Screens.start(Screens.startFrom(host -> ColumnDetailActivity.start(host, 305), ColumnDetailActivity.class));
        assertNotNull(Screens.await("社区食堂开进小区 老人吃饭更方便", 30000));
        Shown.click("tv_flag_subscribed");

        assertNotNull(Pages.await(Screens.start(list), "生活服务"));
    }
}
