/*
 * Starts the avatar preview on a picture from the test app's server, checks that the image view is
 * visible, then presses back and expects the activity to finish.
 */
package com.h24.person.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.drabetro.qjwb.common.base.TestApp;
import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The avatar preview (a reporter's avatar) loads the picture with a spinner and closes on back. */
@RunWith(RobolectricTestRunner.class)
public class AvatarPreviewActivityTest {

    @Test
    public void loadsAvatarAndClosesOnBack() throws Exception {
        Activity preview = Screens.start(AvatarPreviewActivity.createIntent(RuntimeEnvironment.getApplication(),
                TestApp.server().baseUrl() + "/static/img/avatar.png"));
        assertEquals(View.VISIBLE, Screens.find("image").getVisibility());
        preview.onBackPressed();
        // isFinishing turns true once back has called finish, before any teardown.
        assertTrue(preview.isFinishing());
    }
}
