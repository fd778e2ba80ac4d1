/*
 * Opens the fans page directly and checks that two fans' names appear, the second looked up
 * through the view named recycler rather than the whole screen.
 */
package com.h24.me.activity;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My fans (opened from the mine tab) lists the fans the stand-in returns. */
@RunWith(RobolectricTestRunner.class)
public class MyFansActivityTest {

    @Test
    public void showsFans() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyFansActivity.class));
        assertNotNull(Shown.soon("小城故事"));
        assertNotNull(Shown.inList("recycler", "老街坊"));
    }
}
