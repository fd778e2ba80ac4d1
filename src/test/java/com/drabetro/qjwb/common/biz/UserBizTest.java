package com.drabetro.qjwb.common.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.h24.melrotix.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user's session: a guest gets one from the server; an expired one is renewed (guest) or asks for sign-in. */
@RunWith(RobolectricTestRunner.class)
public class UserBizTest {

    private static String guestSession() {
        UserBiz.getInstance().refreshUserInfo();
        return awaitGuestSession();
    }

    /** The session once the server's guest session and its salt have come, or what there is then: the session comes
     * with the answer's cookie, before the callback sets the salt. */
    private static String awaitGuestSession() {
        UserBiz user = UserBiz.getInstance();
        Pages.until(() -> String.valueOf(user.getSessionId()).startsWith("guest") && !TextUtils.isEmpty(user.getSignSalt()));
        return user.getSessionId();
    }

    @Test
    public void aNewGuestGetsASessionFromTheServer() {
        assertFalse(UserBiz.getInstance().hasSession());
        String session = guestSession();
        assertTrue(session, session.startsWith("guest"));
        assertFalse(UserBiz.getInstance().isLoginSession());
        assertEquals("5f3c8a91", UserBiz.getInstance().getSignSalt());
    }

    @Test
    public void anExpiredGuestSessionIsReplaced() {
        String first = guestSession();
        UserBiz.getInstance().requireLogin(null);
        String second = awaitGuestSession();
        assertTrue(second, second.startsWith("guest"));
        assertNotEquals(first, second);
    }

    @Test
    public void anExpiredSignedInSessionSignsOutAndOpensTheSignIn() {
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        UserBiz user = UserBiz.getInstance();
        user.setSessionId("s-signed-in");
        user.setPhone("13800000000");
        assertTrue(user.isLoginSession());

        user.requireLogin(null);
        assertFalse(user.hasSession());
        assertFalse(user.hasPhone());
        Intent next = shadowOf(top).getNextStartedActivity();
        assertEquals("com.h24.me.activity.txz.ZBLoginActivity", next.getComponent().getClassName());
    }
}
