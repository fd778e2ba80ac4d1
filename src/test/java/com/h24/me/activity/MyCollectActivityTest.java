package com.h24.me.activity;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My collection (menu of the mine tab): kept articles on the first tab, subscribed columns on the second. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {

    @Test
    public void showsArticlesThenColumns() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyCollectActivity.class));
        assertNotNull(Shown.soon("本市发布新一轮人才引进政策"));
        Shown.click("订阅");
        assertNotNull(Shown.soon("城市观察"));
    }
}
