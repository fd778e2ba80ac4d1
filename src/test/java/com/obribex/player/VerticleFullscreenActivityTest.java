/*
 * Robolectric tests of the full-screen portrait player page. They run through PlayerManager's
 * single active PlayerView. The first starts a clip in a list card, opens the page, and checks
 * that the same ExoPlayer moves into the page's frame_container and is still set to play. The
 * second builds the page from an intent, recreates it, and checks that the clip comes back under
 * the same URL. The first test stops any view an earlier test left in play, and the second stops
 * its own view at the end.
 */
package com.obribex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.drabetro.qjwb.common.base.TestApp;
import com.drabetro.qjwb.start.Screens;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.h24.melrotix.Pages;
import com.obribex.player.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The full-screen page takes over the stand-in's clip in play in a list, without starting it again. */
@RunWith(RobolectricTestRunner.class)
public class VerticleFullscreenActivityTest {

    @Test
    public void takesOverVideoInPlayAndClosesOnBack() throws Exception {
        // a video an earlier test left in play would be handed on to this test's card
        PlayerView left = PlayerManager.getInstance().getActiveView();
        if (left != null) {
            left.stop();
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout card = new FrameLayout(host);
        host.setContentView(card);
        String clip = TestApp.server().baseUrl() + "/static/audio/news.wav";
        PlayerManager.getInstance().play(card, clip);
        ExoPlayer player = PlayerManager.getInstance().getActiveView().getPlayer();
        // Waits for STATE_READY so the page takes over a prepared clip; the assertions below
        // compare this exact ExoPlayer instance.
        Pages.until(() -> player.getPlaybackState() == Player.STATE_READY);

        // as the player view opens it for a portrait video
        VerticleFullscreenActivity.launch(host, clip);
        // Robolectric records the started intent instead of opening the page, so it is read from
        // the shadow application and brought up with Screens.start.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        Activity page = Screens.start(intent);
        PlayerView view = PlayerManager.getInstance().getActiveView();
        // The active view now belongs to the page; having frame_container as its parent shows the
        // card's view was moved there.
        assertSame(page.findViewById(R.id.frame_container), view.getParent());
        // The same player instance, still with playWhenReady, means the clip was not prepared or
        // started again.
        assertSame(player, view.getPlayer());
        assertTrue(player.getPlayWhenReady());

        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void playsTheSameVideoAfterBeingRecreated() {
        String clip = TestApp.server().baseUrl() + "/static/audio/news.wav";
        // Builds the page's intent directly, carrying the clip under EXTRA_URL.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerticleFullscreenActivity.class)
                .putExtra(VerticleFullscreenActivity.EXTRA_URL, clip);
        ActivityController<VerticleFullscreenActivity> page = Robolectric.buildActivity(VerticleFullscreenActivity.class, intent).setup();
        // Gives the page time to create and attach its player before it is recreated.
        Screens.idle(500);

        // Recreation builds a new activity instance, which must read the URL again and put a view
        // into its own frame_container.
        page.recreate();
        Screens.idle(500);
        PlayerView view = PlayerManager.getInstance().getActiveView();
        // page.get() now returns the recreated instance, not the one built above.
        assertSame(page.get().findViewById(R.id.frame_container), view.getParent());
        assertEquals(clip, view.getUrl());
        assertNotNull(view.getPlayer());
        // a clip left in play here keeps the next test's player from getting ready
        view.stop();
    }
}
