package com.h24.getui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.drabetro.qjwb.StartTest;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.start.Screens;
import com.h24.detail.activity.DetailArticleActivity;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The push SDK's service: a message the push side sends shows as a notification whose tap opens its article; the
 * client id it hands over is kept (the login sends it to the server later); a payload that does not decrypt is
 * dropped without stopping the service.
 */
@RunWith(RobolectricTestRunner.class)
public class GeTuiIntentServiceTest {

    @Test
    public void aPushedMessageShowsANotificationWhoseTapOpensItsArticle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // MainActivity registers this service with the push SDK
        StartTest.startMain();
        assertTrue(PushManager.getInstance().sendMessage("{\"messageType\":1,\"doctype\":1,\"articleId\":1001,"
                + "\"title\":\"公交新线路开通\",\"content\":\"城区新增十条公交线路\",\"pushInfoId\":\"p1\"}"));
        Screens.idle(500);

        Notification shown = null;
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if ("公交新线路开通".equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                shown = n;
            }
        }
        assertEquals("城区新增十条公交线路", shown.extras.getString(Notification.EXTRA_TEXT));

        shown.contentIntent.send();
        Screens.start(Screens.started(DetailArticleActivity.class));
        assertNotNull(Screens.tree(), Screens.await("城区新增十条公交线路 方便市民出行", 30000));
    }

    @Test
    public void clientIdIsKeptAndAPayloadThatDoesNotDecryptIsDropped() {
        Application app = RuntimeEnvironment.getApplication();
        GeTuiIntentService service = Robolectric.buildService(GeTuiIntentService.class).create().get();

        service.onReceiveClientId(app, "cid-42");
        assertEquals("cid-42", UserBiz.getInstance().getInviteCode());

        service.onReceiveMessageData(app, new GTTransmitMessage("app", "task", "msg", "bm90IGEgcGF5bG9hZA==".getBytes(), "cid-42"));
        Screens.idle(500);
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }
}
