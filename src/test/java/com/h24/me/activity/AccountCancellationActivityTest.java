/*
 * Starts the account cancellation screen and checks that its web view loaded the cancel terms
 * address from ServerUrls. It also checks that the apply button is off at first and turns on after
 * the consent checkbox is clicked.
 */
package com.h24.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.url.ServerUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Account cancellation (profile's cancel row): shows the terms; applying needs the box ticked. */
@RunWith(RobolectricTestRunner.class)
public class AccountCancellationActivityTest {

    @Test
    public void showsTermsAndApplyNeedsConsent() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), AccountCancellationActivity.class));
        assertEquals(ServerUrls.getCancelUrl(), shadowOf((WebView) Screens.find("web_view")).getLastLoadedUrl());
        // Applying must be off before consent. The single performClick on the checkbox below is
        // the only step between this check and the enabled one, so it alone turns the button on.
        assertFalse(Screens.find("btn_apply_cancellation").isEnabled());
        Screens.find("checkbox").performClick();
        assertTrue(Screens.find("btn_apply_cancellation").isEnabled());
    }
}
