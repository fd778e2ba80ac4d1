/*
 * Opens the developer screen in two tests. One checks that this build hides the reset button and
 * leaves the device id text empty. The other clicks the switch-environment control with nothing
 * chosen and checks that nothing changes.
 */
package com.h24.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.storage.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The developer page (long press on the about title, test builds only): in this release build it hides the
 * reset button and shows no ids. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperActivityTest {

    @Test
    public void releaseBuildHidesIds() throws Exception {
        Activity page = Screens.start(new Intent(RuntimeEnvironment.getApplication(), DeveloperActivity.class));
        assertEquals(View.GONE, page.findViewById(R.id.btn_reset).getVisibility());
        assertEquals("", ((TextView) Screens.find("tv_device_id")).getText().toString());
    }

    @Test
    public void switchWithNoEnvironmentChosenKeepsTheAppAsItIs() throws Exception {
        Activity page = Screens.start(new Intent(RuntimeEnvironment.getApplication(), DeveloperActivity.class));
        Screens.click(page.findViewById(R.id.onSwitchEnvironment));
        assertFalse(page.isFinishing());
        // With no environment picked, the click neither finishes the page nor writes a usable
        // envId. Because -1 is the default passed to getInt, reading -1 back means the key is
        // absent or still -1.
        assertEquals(-1, PreferencesHelper.getInstance().getInt(PrefKeys.envId, -1));
    }
}
