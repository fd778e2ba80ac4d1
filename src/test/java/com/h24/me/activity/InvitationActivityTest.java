/*
 * Opens the invitation screen while signed out and checks that the sign-in step text and the login
 * panel show. The panel's button must then launch ZBLoginActivity.
 */
package com.h24.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;
import com.h24.me.activity.txz.ZBLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Invite friends, not signed in: the page asks to sign in first, and its button opens sign-in. */
@RunWith(RobolectricTestRunner.class)
public class InvitationActivityTest {

    @Test
    public void signedOutAsksToSignIn() throws Exception {
        Activity page = Screens.start(new Intent(RuntimeEnvironment.getApplication(), InvitationActivity.class));
        assertNotNull(Screens.find("2.登录并分享邀请码"));
        assertEquals(View.VISIBLE, Screens.find("ll_invitation_login").getVisibility());
        Shown.click("btn_invitation_login");
        // The activity the page starts, followed within a second, must be the sign-in screen and
        // not some other page.
        assertEquals(ZBLoginActivity.class, Screens.follow(page, 1000).getClass());
    }
}
