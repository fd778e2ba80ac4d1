package com.h24.me.activity;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The points description (from my points' desc button) shows the text the stand-in gave my points page. */
@RunWith(RobolectricTestRunner.class)
public class ScoreDescActivityTest {

    @Test
    public void showsDescriptionFromPointsPage() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), MineScoreActivity.class));
        assertNotNull(Shown.soon("120"));
        Shown.click("iv_desc");
        Screens.follow(null, 500);
        assertNotNull(Shown.soon("阅读、分享、评论等行为可获得积分，积分可用于参加活动。（示例说明）"));
    }
}
