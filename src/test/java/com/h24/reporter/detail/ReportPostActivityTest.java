package com.h24.reporter.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.ui.activity.LocalImages;
import com.drabetro.qjwb.ui.activity.MediaSelectActivity;
import com.drabetro.qjwb.ui.activity.MediaSelectActivityTest;
import com.h24.me.Shown;
import com.h24.me.SignIn;
import com.h24.melrotix.Pages;
import com.h24.reporter.ReporterGroupDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Posting a tip to a group (the group page's post button): the tip is sent and then shows in that group, sent just now. */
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
        View tip = Shown.soon("@城市生活 " + text);
        assertNotNull(tip);
        // sent seconds ago, in the devices' China time
        assertEquals("刚刚", ((TextView) ((View) tip.getParent()).findViewById(R.id.tv_time)).getText().toString());
    }

    /** A signed-in user's tip with two pictures picked through + and 图片 is sent and shows in the group with them. */
    @Test
    public void tipWithTwoPicturesShowsInGroupWithThem() throws Exception {
        SignIn.as("13912343838");
        LocalImages.installPictures(3);
        Activity group = Screens.start(ReporterGroupDetailActivity.createIntent("901"));
        assertNotNull(Shown.soon("回复率 90%"));
        Shown.click("tv_report");
        Intent form = shadowOf(group).getNextStartedActivity();
        Activity post = Screens.start(form);
        RecyclerView media = post.findViewById(R.id.recycler_image);
        Screens.click(media.getChildAt(0));
        Shown.click("tv_image");
        Intent pick = Screens.started(MediaSelectActivity.class);
        Activity picker = Screens.start(pick);
        Screens.idle(1000);
        MediaSelectActivityTest.tick(picker, 0);
        MediaSelectActivityTest.tick(picker, 2);
        Shown.click("btn_send");
        shadowOf(post).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // each picture uploads as it shows before the +, its loading mark shown meanwhile
        Screens.idle(500);
        assertTrue(Pages.until(() -> !media.getChildAt(0).findViewById(R.id.view_loading).isShown()
                && !media.getChildAt(1).findViewById(R.id.view_loading).isShown()));

        String text = "桥下积水没过脚踝" + System.nanoTime();
        ((EditText) Screens.find("et_content")).setText(text);
        Shown.click("btn_right");
        assertTrue(Pages.until(post::isFinishing));
        shadowOf(group).receiveResult(form, shadowOf(post).getResultCode(), null);
        // the newest tip stands first once the group reloads (a scroll to the list's end meanwhile would load more and drop the reload)
        View row = Shown.soon("@城市生活 " + text);
        assertNotNull(row);
        while (row.getParent() != group.findViewById(R.id.recycler)) {
            row = (View) row.getParent();
        }
        RecyclerView pictures = row.findViewById(R.id.recycler_image);
        assertTrue(pictures.isShown());
        assertEquals(2, pictures.getChildCount());
    }

    /** A group picked through the group row stays the tip's group when the screen is recreated (a rotation). */
    @Test
    public void groupPickedFromTheRowStaysAfterRecreation() throws Exception {
        SignIn.as("13912343839");
        ActivityController<ReportPostActivity> post = Robolectric.buildActivity(ReportPostActivity.class,
                ReportPostActivity.createIntent("城市生活", 901)).setup();
        Screens.idle(500);
        Shown.click("tv_post_group");
        Screens.start(Screens.started(ReportGroupSelectActivity.class));
        Shown.click("出行交通");
        // the group page brings the post page back to the front with the picked group
        post.newIntent(Screens.started(ReportPostActivity.class));
        assertNotNull(Screens.find("@出行交通"));
        post.recreate();
        Screens.idle(500);
        assertNotNull(Screens.tree(), Screens.find("@出行交通"));
    }
}
