/*
 * Feeds NotifyPushReceiver the click intent with a NotificationBean parsed from JSON, then reads
 * back the activity it started for each message type. The tap helper empties Robolectric's record
 * of started activities before and after each receive, so one call's starts never leak into the
 * next. Types 2, 3 and 4 each map to a screen with their fields carried as extras; type 9 starts
 * nothing.
 */
package com.h24.getui.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.h24.getui.bean.NotificationBean;
import com.h24.me.activity.SystemMessagesActivity;
import com.h24.melrotix.post.PostDetailActivity;
import com.h24.reporter.detail.ReportDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screen that a tapped push opens, by message type: a post, the system message with its texts, a report.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyPushReceiverTest {

    /**
     * Returns the activity that one receive started first in the record, or null when it started
     * none.
     */
    private static Intent tap(String json) {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity removes one intent per call, so the empty loop body drains the
        // record.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what earlier taps started
        }
        Intent push = new Intent(NotifyPushReceiver.PUSH_CLICK_ACTION)
                .putExtra("push_data", new Gson().fromJson(json, NotificationBean.class));
        new NotifyPushReceiver().onReceive(app, push);
        // the newest comes first: the screen of the message (MainActivity may come before it)
        Intent opened = shadowOf(app).getNextStartedActivity();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // MainActivity, when it wasn't running
        }
        return opened;
    }

    @Test
    public void eachMessageTypeOpensItsScreen() {
        Intent post = tap("{\"messageType\":2,\"helpId\":31}");
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        // The numeric helpId arrives as the string extra "id".
        assertEquals("31", post.getStringExtra("id"));

        Intent message = tap("{\"messageType\":3,\"title\":\"审核结果\",\"replyContent\":\"已通过\",\"content\":\"我的反馈\"}");
        assertEquals(SystemMessagesActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("审核结果", message.getStringExtra("title"));
        assertEquals("已通过", message.getStringExtra("content"));
        assertEquals("我的反馈", message.getStringExtra("feedback"));

        Intent report = tap("{\"messageType\":4,\"helpId\":41,\"forumType\":0}");
        // For reports only the target class is checked; forumType 0 is sent along.
        assertEquals(ReportDetailActivity.class.getName(), report.getComponent().getClassName());

        // tap returns the first started intent, so null means this unknown type started no
        // activity at all, not even MainActivity.
        assertEquals(null, tap("{\"messageType\":9}"));
    }
}
