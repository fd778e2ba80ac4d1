package com.h24.news.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.reporter.detail.ReportGroupSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The post chooser: a guest's "report" goes to choosing the reporter group, and the chooser closes. */
@RunWith(RobolectricTestRunner.class)
public class NewsPostActivityTest {

    @Test
    public void reportOpensTheGroupChoice() throws Exception {
        Activity chooser = Screens.start(new Intent(RuntimeEnvironment.getApplication(), NewsPostActivity.class));
        Screens.find("iv_baoliao_post").performClick();
        assertNotNull(Screens.started(ReportGroupSelectActivity.class));
        assertTrue(chooser.isFinishing());
    }
}
