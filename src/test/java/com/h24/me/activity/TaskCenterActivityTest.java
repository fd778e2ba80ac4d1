/*
 * Opens the task center directly and checks that the daily sign-in mission text appears.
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

/** The points tasks (my points' task button) list the stand-in's missions. */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterActivityTest {

    @Test
    public void showsMissions() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), TaskCenterActivity.class));
        // Prints the current view tree to standard output as a debugging aid; the check below does
        // not depend on it.
        System.out.println(Screens.tree());
        assertNotNull(Shown.soon("每日签到"));
    }
}
