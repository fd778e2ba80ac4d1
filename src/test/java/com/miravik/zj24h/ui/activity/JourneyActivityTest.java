/*
 * Opens the travel page, finds two of its fixed labels with no wait on any reply, clicks one entry
 * and reads back the toast.
 */
package com.miravik.zj24h.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The travel page lists its six fixed entries; tapping one names it. */
@RunWith(RobolectricTestRunner.class)
public class JourneyActivityTest {

    @Test
    public void listsTheEntriesAndNamesTheTappedOne() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), JourneyActivity.class));
        assertNotNull(Screens.find("挪车"));
        // The label's parent row takes the click below, as a finger on the entry would. The toast
        // must then repeat that same label.
        View fine = Screens.find("违章罚款");
        assertNotNull(fine);
        ((View) fine.getParent()).performClick();
        Screens.idle(300);
        assertEquals("违章罚款", ShadowToast.getTextOfLatestToast());
    }
}
