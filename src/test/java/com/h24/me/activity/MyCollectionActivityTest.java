package com.h24.me.activity;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My collections list the articles the user keeps on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    @Test
    public void showsKeptArticles() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class));
        assertNotNull(Shown.soon("本市发布新一轮人才引进政策"));
    }
}
