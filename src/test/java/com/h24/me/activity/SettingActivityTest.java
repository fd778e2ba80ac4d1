package com.h24.me.activity;

import static org.junit.Assert.assertEquals;
import com.h24.me.Shown;

import android.app.Activity;
import android.content.Intent;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings (from the mine tab): the about row opens the about page. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Opens settings, taps the row labelled 关于 and checks that the activity started from settings
     * is the about page.
     */
    @Test
    public void aboutRowOpensAbout() throws Exception {
        Activity settings = Screens.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        Shown.click("关于");
        // Screens.follow gets the settings activity and a 1000 ms limit, and only the class of the
        // activity it returns is compared.
        assertEquals(AboutActivity.class, Screens.follow(settings, 1000).getClass());
    }
}
