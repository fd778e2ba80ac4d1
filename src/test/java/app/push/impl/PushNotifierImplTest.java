/*
 * Feeds a push message parsed with Gson to PushNotifierImpl.show, finds the posted notification
 * through Robolectric's notification manager shadow, and checks its text and channel. It then
 * takes the broadcast intent saved in the notification's content PendingIntent, delivers it
 * straight to NotifyPushReceiver, and drains the activities the receiver started.
 */
package app.push.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.drabetro.qjwb.MainActivity;
import com.google.gson.Gson;
import com.h24.detail.activity.DetailArticleActivity;
import com.h24.getui.bean.NotificationBean;
import com.h24.getui.receiver.NotifyPushReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A push message shows as a notification in the app's channel; tapping it (its broadcast to NotifyPushReceiver)
 * opens the article it names.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotifierImplTest {

    @Test
    public void notificationShowsAndItsTapOpensTheArticle() {
        Application app = RuntimeEnvironment.getApplication();
        // A unique title picks this notification out from any the notifier posted earlier in the
        // same process.
        String title = "push " + System.nanoTime();
        NotificationBean bean = new Gson().fromJson("{\"messageType\":1,\"doctype\":1,\"articleId\":1001,\"title\":\""
                + title + "\",\"content\":\"城区新增十条公交线路\",\"pushInfoId\":\"p1\"}", NotificationBean.class);

        PushNotifierImpl.getInstance(app).show(bean);

        ShadowNotificationManager manager = shadowOf(PushNotifierImpl.getInstance(app).getNotificationManager());
        Notification shown = null;
        // The last match wins; if nothing matches, shown stays null and the next assertion fails
        // with a NullPointerException.
        for (Notification n : manager.getAllNotifications()) {
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                shown = n;
            }
        }
        assertEquals("城区新增十条公交线路", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(PushNotifierImpl.CHANNEL_ID, shown.getChannelId());

        // The shadow exposes the intent that the PendingIntent wraps, without sending it.
        Intent click = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NotifyPushReceiver.PUSH_CLICK_ACTION, click.getAction());
        // Calls the receiver directly with the tap's broadcast instead of having the system
        // deliver it.
        new NotifyPushReceiver().onReceive(app, click);

        List<String> started = new ArrayList<>();
        // Each call pops the most recently started activity, so the list runs newest first, and
        // the loop ends at null once every entry is taken.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        // newest first: the article, and before it MainActivity unless that already runs
        assertEquals(DetailArticleActivity.class.getName(), started.get(0));
        // A second entry is only checked when the receiver also started MainActivity.
        if (started.size() > 1) {
            assertEquals(MainActivity.class.getName(), started.get(1));
        }
    }
}
