package com.h24.me.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.ui.widget.SwipeLayout;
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

    /** A kept article's row, swiped left by a finger (small moves, as a screen reports them), shows 删除 instead of
     * turning the 文章/订阅 pager; 删除, confirmed, takes the article out of the collection. */
    @Test
    public void swipedRowShowsDeleteThatDeletesTheArticle() throws Exception {
        Screens.start(DetailArticleActivity.newIntent(1036));
        assertNotNull(Screens.await("宠物友好公园试点开放", 30000));
        Shown.click("nav_iv_collect");

        Activity collect = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyCollectActivity.class));
        View row = Pages.await(collect, "宠物友好公园试点开放");
        while (!(row instanceof SwipeLayout)) {
            row = (View) row.getParent();
        }
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() - 20;
        float y = at[1] + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 40; i++) {
            row.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x - 12 * i, y, 0));
        }
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 410, MotionEvent.ACTION_UP, x - 480, y, 0));
        Screens.idle(500);

        Screens.touch(Pages.find(collect, "删除"));
        Shown.click("Button_OK");
        assertTrue(Pages.until(() -> Pages.find(collect, "宠物友好公园试点开放") == null));
    }
}
