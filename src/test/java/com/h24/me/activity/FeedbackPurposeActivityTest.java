/*
 * Opens feedback, taps its purpose row to launch the picker, taps one purpose, and reads back the
 * result the picker set.
 */
package com.h24.me.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;
import com.h24.me.bean.FeedBackPurpose;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The feedback purpose picker (from feedback's purpose row) returns the purpose tapped. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackPurposeActivityTest {

    @Test
    public void returnsPickedPurpose() throws Exception {
        Activity feedback = Screens.start(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
        Shown.click("tv_purpose");
        // follow yields the activity the feedback screen started, and checking its class confirms
        // the row opened the picker.
        Activity picker = Screens.follow(feedback, 1000);
        assertEquals(FeedbackPurposeActivity.class, picker.getClass());
        Shown.click("账号异常");
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The chosen purpose travels as a serializable FeedBackPurpose under the feedback_purpose
        // key, and its title must match the tapped row.
        FeedBackPurpose purpose = (FeedBackPurpose) shadowOf(picker).getResultIntent().getSerializableExtra("feedback_purpose");
        assertEquals("账号异常", purpose.getTitle());
    }
}
