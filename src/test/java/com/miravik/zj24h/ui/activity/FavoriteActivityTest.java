/*
 * Drives the first-run column pick from launch to hand-off. A chip is picked, the save is
 * confirmed in a dialog, and the application's queue of started activities is then drained until
 * the welcome page's intent shows up. The save button is checked off before the pick and on after
 * it.
 */
package com.miravik.zj24h.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The first-run pick: the column chips come from /column/classifications; save stays off until one is picked,
 * and a save (push choice, then /user/setarea and /column/batchsubscribe) goes on to the homepage pick.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

    @Test
    public void savesThePickedColumnsAndGoesOnToTheWelcome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A real host activity is needed for FavoriteActivity.launch(host, true). Robolectric
        // records the intent it starts rather than running it, so the test reads it from the
        // host's shadow and starts it itself.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FavoriteActivity.launch(host, true);
        Activity favorite = Screens.start(shadowOf(host).getNextStartedActivity());
        // The label's parent is the chip. The click and the selected-state check go to that
        // parent, not to the text view.
        View chip = (View) Screens.await("图说本地", 10000).getParent();

        View save = Screens.find("btn_prefer_save");
        assertFalse(save.isEnabled());
        chip.performClick();
        Screens.idle(300);
        assertTrue(chip.isSelected());
        assertTrue(save.isEnabled());

        save.performClick();
        Screens.idle(500);
        assertTrue(Screens.tap("dialog_right_btn", 2000));

        // the location permission prompt may be started before it
        String welcome = null;
        // Up to 100 rounds of 100 ms each, about ten seconds. Each round empties the whole queue,
        // because other pages may be started before the welcome page. The loop stops once the
        // welcome class has been seen.
        for (int t = 0; t < 100 && welcome == null; t++) {
            Screens.idle(100);
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(WelcomeActivity.class.getName())) {
                    welcome = next.getComponent().getClassName();
                }
            }
        }
        assertNotNull(welcome);
        assertTrue(favorite.isFinishing());
    }
}
