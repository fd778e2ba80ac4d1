/*
 * The first test sends a push through the push SDK's vendor channel and finds the posted
 * notification by its title. It fires the notification's content intent, starts the push activity
 * and then the article activity from what each start recorded, and waits for the article headline.
 * The second test starts the push activity directly, once with a payload that does not decrypt and
 * once with no extra. Both times it checks that the page closes and that no broadcast went out.
 */
package com.miravik.zj24h.ui.activity.push;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.start.Screens;
import com.h24.detail.activity.DetailArticleActivity;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The vendor-channel push entry: the phone maker's notification of a push, tapped, opens it here, and the article it
 * names opens; a payload that does not decrypt (or none) is dropped without a broadcast, and it always closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ManufacturerPushActivityTest {

    @Test
    public void theTappedNotificationOfAVendorPushOpensItsArticle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(PushManager.getInstance().sendThroughVendor(app, "公交新线路开通", "城区新增十条公交线路",
                ManufacturerPushActivity.manufacturerPushAction, ExtraKeys.payloadKey,
                "{\"messageType\":1,\"doctype\":1,\"articleId\":1001,\"title\":\"公交新线路开通\",\"pushInfoId\":\"p2\"}"));
        Notification shown = null;
        // All posted notifications are scanned, and the last one whose title matches is kept.
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if ("公交新线路开通".equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                shown = n;
            }
        }

        // Sending the content intent only records a start; the push activity it names is then
        // started from that record.
        shown.contentIntent.send();
        Activity push = Screens.start(Screens.started(ManufacturerPushActivity.class));
        assertTrue(push.isFinishing());
        Screens.start(Screens.started(DetailArticleActivity.class));
        // Screens.tree() is passed as the failure message of the assertion, and the headline is
        // awaited for up to 30 seconds.
        assertNotNull(Screens.tree(), Screens.await("城区新增十条公交线路 方便市民出行", 30000));
    }

    @Test
    public void dropsAPayloadThatDoesNotDecryptAndCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(ManufacturerPushActivity.manufacturerPushAction).setClass(app, ManufacturerPushActivity.class)
                .putExtra(ExtraKeys.payloadKey, "bm90IGEgcGF5bG9hZA==");
        Activity activity = Screens.start(intent);
        assertTrue(activity.isFinishing());
        // An empty broadcast list right after the start shows that the payload was dropped before
        // anything was passed on.
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        Activity empty = Screens.start(new Intent(app, ManufacturerPushActivity.class));
        assertTrue(empty.isFinishing());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
