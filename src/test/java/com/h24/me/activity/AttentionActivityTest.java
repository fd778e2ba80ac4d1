/*
 * Follows reporter 401 through the app's own request, then opens the followed-reporters list and
 * waits for that reporter's name.
 */
package com.h24.me.activity;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;

import com.drabetro.qjwb.net.request.FollowReporterRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My followed reporters: a reporter followed through the app's follow request shows in the list. */
@RunWith(RobolectricTestRunner.class)
public class AttentionActivityTest {

    @Test
    public void showsFollowedReporter() throws Exception {
        // The follow must reach the server before the list screen asks for follows, hence the idle
        // after execute.
        new FollowReporterRequest(null).execute(401);
        Screens.idle(500);
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), AttentionActivity.class));
        assertNotNull(Shown.soon("林晓"));
    }
}
