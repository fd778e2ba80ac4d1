package com.h24.vr.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.utils.biz.ContentRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A VR article of the stand-in opens its detail page with the panorama player: on mobile data it waits behind
 * the data prompt, and once the user goes on, it plays.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyVRManagerTest {

    @Test
    public void vrArticlePlaysAfterMobileDataPrompt() throws Exception {
        // opened by id (as a link or a push does), the page learns from the detail that it is VR
        Screens.start(ContentRouter.buildArticleIntent(7, 1037, "VR：全景看新城", ""));
        for (int i = 0; i < 50 && DailyVRManager.getInstance().getController() == null; i++) {
            Screens.idle(200);
        }
        assertNotNull(DailyVRManager.getInstance().getController());
        // Robolectric's network is mobile data: the player waits behind the prompt
        assertNotNull(Screens.await("tv_net_mobile", 10000));
        assertFalse(DailyVRManager.getInstance().getMediaPlayer().isPlaying());

        Screens.find("tv_net_mobile").performClick();
        Screens.idle(500);
        assertTrue(DailyVRManager.getInstance().getMediaPlayer().isPlaying());
    }
}
