package com.h24.getui.receiver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.storage.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The GInsight SDK's "giuid generated" broadcast: the id is kept for the statistics, other actions are ignored.
 */
@RunWith(RobolectricTestRunner.class)
public class GInsightReceiverTest {

    @Test
    public void generatedGiuidIsKeptAndOtherActionsIgnored() {
        GInsightReceiver receiver = new GInsightReceiver();
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent()
                .putExtra("action", "com.getui.gis.action.GIUID_GENERATED").putExtra("giuid", "giuid-1"));
        Screens.idle(500);
        assertEquals("giuid-1", PreferencesHelper.getInstance().getString(PrefKeys.ginsightGiuid, ""));

        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent()
                .putExtra("action", "com.getui.gis.action.OTHER").putExtra("giuid", "giuid-2"));
        assertEquals("giuid-1", PreferencesHelper.getInstance().getString(PrefKeys.ginsightGiuid, ""));
    }
}
