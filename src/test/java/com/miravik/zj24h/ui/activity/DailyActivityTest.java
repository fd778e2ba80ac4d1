package com.miravik.zj24h.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.start.Screens;
import com.miravik.zj24h.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The 24h daily report: its news, paper articles and columns come from /daily/report; a column is subscribed from it;
 * back closes it. */
@RunWith(RobolectricTestRunner.class)
public class DailyActivityTest {

    @Test
    public void showsTheReportAndSubscribesAColumn() throws Exception {
        // opened as the older MineActivity opens it
        Activity daily = Screens.start(new Intent(RuntimeEnvironment.getApplication(), DailyActivity.class));
        assertNotNull(Screens.await("城区新增十条公交线路 方便市民出行", 10000));
        RecyclerView list = daily.findViewById(R.id.recyclerview_daily);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertNotNull(Screens.await("一季度全市经济运行平稳", 10000));

        TextView subscribe = (TextView) Screens.await("订阅", 10000);
        assertNotNull("a column not yet subscribed", subscribe);
        subscribe.performClick();
        Screens.idle(500);
        assertTrue(Screens.tap("dialog_right_btn", 2000));
        Screens.await("已订阅", 10000);
        assertEquals("已订阅", subscribe.getText().toString());

        // back, as a finger taps it in the bar over the header
        Screens.touch(daily.findViewById(R.id.iv_nav_back));
        assertTrue(daily.isFinishing());
    }
}
