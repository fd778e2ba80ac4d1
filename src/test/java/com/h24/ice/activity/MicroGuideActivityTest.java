/*
 * Checks the chat guide screen: it opens with its close button gone and consumes the back key
 * without finishing. After a timed delay it shows the close button over a fully opaque dim
 * background, and that button then finishes it.
 */
package com.h24.ice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MicroGuideActivityTest {

    /** The guide swallows back, shows its close button only after the delay, and closes by it. */
    @Test
    public void closesOnlyByItsButtonAfterTheDelay() throws Exception {
        Activity guide = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MicroGuideActivity.class));
        View close = guide.findViewById(R.id.btn_guide_close);
        assertEquals(View.GONE, close.getVisibility());
        // A true return from onKeyDown means the guide consumed back, and isFinishing staying
        // false confirms it did not close.
        assertTrue(guide.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(guide.isFinishing());

        // Idling 3200 ms of main-thread time lets the delayed reveal run before visibility and
        // alpha are read.
        Screens.idle(3200);
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(1f, guide.findViewById(R.id.dim_background).getAlpha(), 0.01f);
        assertTrue(Screens.tap("btn_guide_close", 500));
        assertTrue(guide.isFinishing());
    }
}
