package com.drabetro.qjwb.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.StartTest;
import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The weekly red packet over the main screen: shown while the server's switch is on, closed by the user for the week. */
@RunWith(RobolectricTestRunner.class)
public class WeekRedPacketTest {

    @Test
    public void closedThroughItsDialogsItStaysAwayThisWeek() throws Exception {
        MainActivity main = StartTest.startMain();
        Screens.idle(1000);
        // the main screen's own packet (the news tab holds another view of that id)
        ViewGroup screen = (ViewGroup) main.findViewById(R.id.fl_main_content).getParent();
        View packet = null;
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i) instanceof WeekRedPacket) {
                packet = screen.getChildAt(i);
            }
        }
        assertEquals(View.VISIBLE, packet.getVisibility());

        packet.findViewById(R.id.iv_close).performClick();
        Screens.idle(500);
        assertTrue(Screens.tree(), Screens.tap("狠心关闭", 1000));
        assertTrue(Screens.tree(), Screens.tap("知道了", 1000));
        assertEquals(View.GONE, packet.getVisibility());

        assertTrue(Screens.tap("tab_main_city_calendar", 0));
        assertEquals(2, main.getCurrentTabIndex());
        assertEquals(View.GONE, packet.getVisibility());
    }
}
