/*
 * Runs the Getui set-up, lets the main looper run, then searches the broadcasts the app sent for
 * the GIUID_GENERATED action. Robolectric must list a GInsightReceiver among the receivers for
 * that broadcast, and the giuid it carries must already be in preferences. A direct onReceive with
 * another action and a different giuid must leave the stored value unchanged.
 */
package com.h24.getui.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;

import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.biz.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The GInsight SDK's "giuid generated" broadcast, as it follows the SDK's set-up at the app's start: the id reaches
 * this receiver and is kept for the statistics; other actions are ignored.
 */
@RunWith(RobolectricTestRunner.class)
public class GInsightReceiverTest {

    @Test
    public void generatedGiuidIsKeptAndOtherActionsIgnored() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.initGetui(app);
        // Lets posted work run before the sent broadcasts are inspected.
        Screens.idle(500);
        Intent generated = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            // The action travels as an extra, not as the intent's action; if several match, the
            // last one wins.
            if ("com.getui.gis.action.GIUID_GENERATED".equals(sent.getStringExtra("action"))) {
                generated = sent;
            }
        }
        boolean reached = false;
        // Asks the shadow which registered receivers match that broadcast.
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(generated)) {
            reached |= receiver instanceof GInsightReceiver;
        }
        assertTrue(reached);
        String giuid = generated.getStringExtra("giuid");
        assertEquals(giuid, PreferencesHelper.getInstance().getString(PrefKeys.ginsightGiuid, ""));

        // Called directly, without registration, so only the receiver's own action check decides
        // whether the value changes.
        new GInsightReceiver().onReceive(app, new Intent()
                .putExtra("action", "com.getui.gis.action.OTHER").putExtra("giuid", "giuid-2"));
        assertEquals(giuid, PreferencesHelper.getInstance().getString(PrefKeys.ginsightGiuid, ""));
    }
}
