/*
 * Starts the feedback screen and checks that submit stays off until text is typed and that the
 * counter shows the typed length out of 500. Sending must then show the success message.
 */
package com.h24.me.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Feedback (from the mine tab): submit is enabled by text, and a sent feedback is confirmed. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void submitsFeedback() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
        assertFalse(Screens.find("btn_right").isEnabled());
        ((EditText) Screens.find("input_feedback")).setText("列表页加载有点慢");
        // The typed feedback has eight characters, so the counter reads 8/500.
        assertNotNull(Screens.find("8/500"));
        assertTrue(Screens.find("btn_right").isEnabled());
        Shown.click("btn_right");
        // The confirmation follows the server's answer, so it is waited for rather than looked up
        // at once.
        assertNotNull(Shown.soon("提交成功"));
    }
}
