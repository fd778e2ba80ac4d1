/*
 * Signs in with a phone number, opens the profile, taps its account row and checks that account
 * management opens and shows that same number.
 */
package com.h24.me.activity.txz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.activity.ProfileActivity;
import com.h24.me.Shown;
import com.h24.me.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Account management (profile's account row) shows the phone of the signed-in account. */
@RunWith(RobolectricTestRunner.class)
public class AccountManageActivityTest {

    @Test
    public void opensFromProfileWithTheAccountsPhone() throws Exception {
        // Signing in first matters because the number checked at the end belongs to the signed-in
        // account.
        SignIn.as("13912343333");
        Activity profile = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        Shown.click("item_profile_account");
        assertEquals(AccountManageActivity.class, Screens.follow(profile, 1000).getClass());
        // The same literal as the sign-in above, so changing one means changing the other.
        assertNotNull(Shown.within("13912343333", 10000));
    }
}
