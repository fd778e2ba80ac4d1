/*
 * Starts the text live page and checks both tab labels. It then turns the column subscription on
 * through a confirm dialog and off with a second click, reading the same button's text after each
 * and its selected state after the first.
 */
package com.miravik.zj24h.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The text live page: its two tabs, and the column subscription that /column/subscribe and /column/canclesubscribe turn on and off. */
@RunWith(RobolectricTestRunner.class)
public class TextLiveActivityTest {

    @Test
    public void subscribesAndUnsubscribesTheColumn() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), TextLiveActivity.class));
        assertNotNull(Screens.find("直播"));
        assertNotNull(Screens.find("互动"));

        TextView subscribe = (TextView) Screens.find("btn_live_column_subscribe");
        subscribe.performClick();
        Screens.idle(500);
        // Subscribing waits on the dialog's right button before the label changes. The unsubscribe
        // click below goes through with no dialog tap.
        assertTrue(Screens.tap("dialog_right_btn", 2000));
        Screens.await("取消订阅", 10000);
        assertEquals("取消订阅", subscribe.getText().toString());
        assertTrue(subscribe.isSelected());

        subscribe.performClick();
        Screens.await("订阅", 10000);
        assertEquals("订阅", subscribe.getText().toString());
    }
}
