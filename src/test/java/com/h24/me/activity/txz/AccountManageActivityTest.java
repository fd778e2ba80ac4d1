package com.h24.me.activity.txz;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.activity.ProfileActivity;
import com.h24.me.Shown;
import com.h24.melrotix.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Account management (profile's account row): the account service stand-in refuses, and the page reports it. */
@RunWith(RobolectricTestRunner.class)
public class AccountManageActivityTest {

    @Test
    public void opensFromProfileAndReportsRefusal() throws Exception {
        Activity profile = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        Shown.click("item_profile_account");
        assertEquals(AccountManageActivity.class, Screens.follow(profile, 1000).getClass());
        Pages.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("系统繁忙，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
