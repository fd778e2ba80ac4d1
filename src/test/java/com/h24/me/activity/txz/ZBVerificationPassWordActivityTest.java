/*
 * Opens the forgot-password check, posts a sticky close event on the default EventBus, and checks
 * that the page finishes and that the sticky event is gone afterwards.
 */
package com.h24.me.activity.txz;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.drabetro.qjwb.domain.eventbus.ZBCloseActEvent;
import com.drabetro.qjwb.start.Screens;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The forgot-password check: the sticky close event (posted once the new password is saved) closes it and is used up. */
@RunWith(RobolectricTestRunner.class)
public class ZBVerificationPassWordActivityTest {

    @Test
    public void closeEventFinishesPage() throws Exception {
        Activity page = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ZBVerificationPassWordActivity.class));
        assertFalse(page.isFinishing());
        // The event is posted after the page has opened, so the page receives it as an
        // already-registered subscriber.
        EventBus.getDefault().postSticky(new ZBCloseActEvent());
        Screens.idle(100);
        assertTrue(page.isFinishing());
        // getStickyEvent returns null only once the sticky copy is removed. The page must consume
        // it, or any later subscriber to this event would still receive it.
        assertNull(EventBus.getDefault().getStickyEvent(ZBCloseActEvent.class));
    }
}
