package com.h24.reporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;
import com.h24.me.activity.txz.ZBLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A reporter group's page (opened from a group row) shows the group and its tips. */
@RunWith(RobolectricTestRunner.class)
public class ReporterGroupDetailActivityTest {

    @Test
    public void showsGroupAndItsTips() throws Exception {
        Screens.start(ReporterGroupDetailActivity.createIntent("901"));
        assertNotNull(Shown.soon("回复率 90%"));
        assertNotNull(Screens.find("简介：聊聊身边的新鲜事"));
        assertNotNull(Shown.inList("recycler", "江边的风"));
    }

    /** A visitor's tap on the group's report button leads to sign-in, not to the report form. */
    @Test
    public void visitorReportLeadsToSignIn() throws Exception {
        Activity group = Screens.start(ReporterGroupDetailActivity.createIntent("901"));
        assertNotNull(Shown.soon("回复率 90%"));
        Shown.click("tv_report");
        assertEquals(ZBLoginActivity.class, Screens.follow(group, 1000).getClass());
    }
}
