/*
 * Checks the reporter group list screen. It must show a group from the server's data, and after a
 * recreate its fragment manager must hold exactly one fragment in the list container.
 */
package com.h24.reporter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.start.Screens;
import com.h24.me.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The list of reporter groups (see more, in the reporter tab) shows the stand-in's groups. */
@RunWith(RobolectricTestRunner.class)
public class ReporterGroupListActivityTest {

    @Test
    public void showsGroups() throws Exception {
        Screens.start(ReporterGroupListActivity.createIntent());
        assertNotNull(Shown.soon("出行交通"));
    }

    /** Recreated (a rotation), the screen holds one group list, the one it had. */
    @Test
    public void oneGroupListAfterRecreation() {
        // Built through a controller rather than Screens.start, so the same activity can be
        // recreated below.
        ActivityController<ReporterGroupListActivity> controller = Robolectric.buildActivity(ReporterGroupListActivity.class,
                ReporterGroupListActivity.createIntent()).setup();
        assertNotNull(Shown.soon("出行交通"));
        controller.recreate();
        // Lets the recreated activity settle before the fragments are counted.
        Screens.idle(500);
        int lists = 0;
        // Counts by container id: a restored list plus a newly added one would both sit in
        // fl_container and give 2.
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_container) {
                lists++;
            }
        }
        assertEquals(1, lists);
    }
}
