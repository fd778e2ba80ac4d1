/*
 * Drives CountdownHelper's static start and cancel with one 1000 ms timer, advancing the main
 * looper through Screens.idle and recording each tick value it receives.
 */
package com.h24.common.activity;

import static org.junit.Assert.assertEquals;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The splash countdown's timer: ticks 1, 2, 3 ... one interval apart, none after cancel (also from inside a
 * tick), and a restart counts from 1 again.
 */
@RunWith(RobolectricTestRunner.class)
public class CountdownHelperTest {

    @Test
    public void ticksCountUpStopOnCancelAndRestartFromOne() {
        List<Long> ticks = new ArrayList<>();
        CountdownHelper.Timer timer = new CountdownHelper.Timer(1000) {
            @Override
            public void onTick(long tick) {
                ticks.add(tick);
                // Cancelling from inside the third tick checks that no fourth tick follows.
                if (tick == 3) {
                    CountdownHelper.cancel(this);
                }
            }
        };
        CountdownHelper.start(timer);
        Screens.idle(900);
        assertEquals("first tick one interval after start", 0, ticks.size());
        // This brings the total to 5400 ms, which is time for five ticks, yet only three may
        // arrive.
        Screens.idle(4500);
        assertEquals(Arrays.asList(1L, 2L, 3L), ticks);

        ticks.clear();
        CountdownHelper.start(timer);
        // 2100 ms allows the ticks at 1000 and 2000 only, and the cancel then has to stop the tick
        // at 3000.
        Screens.idle(2100);
        CountdownHelper.cancel(timer);
        Screens.idle(2000);
        assertEquals(Arrays.asList(1L, 2L), ticks);
        // cancel(null) has to return without throwing.
        CountdownHelper.cancel(null);
    }
}
