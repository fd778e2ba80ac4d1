package com.h24.reporter.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;
import com.h24.me.activity.txz.ZBLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing the group of a tip (from the post page's group row) lists the stand-in's groups; signed out, a pick asks to sign in. */
@RunWith(RobolectricTestRunner.class)
public class ReportGroupSelectActivityTest {

    @Test
    public void signedOutPickAsksToSignIn() throws Exception {
        Activity page = Screens.start(ReportGroupSelectActivity.createIntent("城市生活", 901));
        assertNotNull(Shown.soon("城市生活"));
        // not signed in: a pick leads to sign-in
        Shown.click("出行交通");
        assertEquals(ZBLoginActivity.class, Screens.follow(page, 1000).getClass());
    }
}
