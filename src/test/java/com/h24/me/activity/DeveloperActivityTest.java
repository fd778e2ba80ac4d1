package com.h24.me.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.utils.biz.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The developer page (long press on the about title in test builds) shows the device's ids. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperActivityTest {

    @Test
    public void showsDeviceId() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), DeveloperActivity.class));
        assertEquals(AppUtils.getDeviceId(), ((TextView) Screens.find("tv_device_id")).getText().toString());
    }
}
