package com.h24.me.activity;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.column.activity.ColumnDetailActivity;
import com.h24.detail.activity.DetailArticleActivity;
import com.h24.me.Shown;
import com.h24.melrotix.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My collection (menu of the mine tab): the articles kept on their pages on the first tab, the columns subscribed
 * on theirs on the second. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {

    @Test
    public void showsKeptArticlesThenSubscribedColumns() throws Exception {
        Screens.start(Screens.startFrom(host -> ColumnDetailActivity.start(host, 302), ColumnDetailActivity.class));
        assertNotNull(Screens.await("一季度全市经济运行平稳", 30000));
        Shown.click("tv_flag_subscribed");
        Screens.start(DetailArticleActivity.newIntent(1010));
        assertNotNull(Screens.await("新建体育公园对外开放", 30000));
        Shown.click("nav_iv_collect");

        Activity collect = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyCollectActivity.class));
        assertNotNull(Pages.await(collect, "新建体育公园对外开放"));
        Screens.click(Pages.find(collect, "订阅"));
        assertNotNull(Pages.await(collect, "财经速递"));
    }
}
