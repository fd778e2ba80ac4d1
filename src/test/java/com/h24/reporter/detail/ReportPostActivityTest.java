package com.h24.reporter.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;
import com.h24.melrotix.Pages;
import com.h24.reporter.ReporterGroupDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Posting a tip to a group (the group page's post button): the tip is sent and then shows in that group. */
@RunWith(RobolectricTestRunner.class)
public class ReportPostActivityTest {

    @Test
    public void postedTipShowsInGroup() throws Exception {
        String text = "公园东门的护栏松了" + System.nanoTime();
        Activity post = Screens.start(ReportPostActivity.createIntent("城市生活", 901));
        assertNotNull(Screens.find("@城市生活"));
        // submitting needs text: picked media alone never enables it
        assertFalse(Screens.find("btn_right").isEnabled());
        ((EditText) Screens.find("et_content")).setText(text);
        Shown.click("btn_right");
        assertTrue(Pages.until(() -> post.isFinishing()));
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        Screens.start(ReporterGroupDetailActivity.createIntent("901"));
        assertNotNull(Shown.soon("@城市生活 " + text));
    }
}
