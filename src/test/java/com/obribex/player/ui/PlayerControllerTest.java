package com.obribex.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.drabetro.qjwb.common.base.TestApp;
import com.drabetro.qjwb.start.Screens;
import com.google.android.exoplayer2.Player;
import com.h24.melrotix.Pages;
import com.obribex.player.PlayerManager;
import com.obribex.player.ui.controls.MobileNetworkControl;
import com.obribex.player.utils.PlaybackHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's states as its layers show them (buffering, ready, ended, error, replay), where it resumes a video,
 * and when it stops for mobile data, on the stand-in's one-second clip played the way the app's lists play it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerControllerTest {
    private FrameLayout container;
    private String clip;

    @Before
    public void setUp() {
        // a video an earlier test left in play would be handed on to this test's container
        PlayerView left = PlayerManager.getInstance().getActiveView();
        if (left != null) {
            left.stop();
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        container = new FrameLayout(host);
        host.setContentView(container);
        clip = TestApp.server().baseUrl() + "/static/audio/news.wav";
        // the app registers its own layers in the background at its start
        Pages.until(() -> PlayerManager.getFactory(MobileNetworkControl.class) != null);
    }

    private PlayerView play(String url) {
        PlayerManager.getInstance().play(container, url);
        return PlayerManager.getInstance().getActiveView();
    }

    /** The view of that id name or text inside the player view (not in an earlier test's window), or null. */
    private static View in(PlayerView view, String idOrText) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, idOrText, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (idOrText.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        int id = view.getResources().getIdentifier(idOrText, "id", view.getContext().getPackageName());
        return id != 0 ? view.findViewById(id) : null;
    }

    private static boolean shows(PlayerView view, String idOrText) {
        for (View v = in(view, idOrText); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
            if (v == view) {
                return true;
            }
        }
        return false;
    }

    private static void waitFor(PlayerView view, String idOrText) {
        for (int i = 0; i < 50 && !shows(view, idOrText); i++) {
            Screens.idle(200);
        }
    }

    @Test
    public void buffersThenPlaysThenShowsCompletion() {
        PlayerView view = play(clip);
        // buffering: the spinner, no control bar
        assertTrue(shows(view, "player_buffer_progress"));
        assertFalse(shows(view, "player_control_bar"));
        List<String> seen = new ArrayList<>();
        view.getPlayer().addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                seen.add(state + (shows(view, "player_buffer_progress") ? " spinner" : "") + (shows(view, "重播") ? " replay" : ""));
            }
        });
        waitFor(view, "重播");
        // ready hides the spinner; the end offers a replay, and the video no longer takes taps
        assertEquals("[3, 4 replay]", seen.toString());
        assertFalse(view.hasOnClickListeners());
    }

    @Test
    public void replayFromCompletionPlaysFromStart() {
        PlayerView view = play(clip);
        waitFor(view, "重播");
        in(view, "重播").performClick();
        assertFalse(shows(view, "重播"));
        assertTrue(view.getPlayer().getPlayWhenReady());
        assertEquals(0, view.getPlayer().getCurrentPosition());
        waitFor(view, "重播");
        assertTrue(shows(view, "重播"));
    }

    @Test
    public void missingVideoShowsErrorAndRetryPreparesAgain() {
        PlayerView view = play(TestApp.server().baseUrl() + "/static/audio/missing.wav");
        waitFor(view, "播放失败");
        assertTrue(shows(view, "播放失败"));
        assertFalse(shows(view, "player_buffer_progress"));
        assertFalse(view.hasOnClickListeners());

        in(view, "重试").performClick();
        assertFalse(shows(view, "播放失败"));
        assertEquals(Player.STATE_BUFFERING, view.getPlayer().getPlaybackState());
        waitFor(view, "播放失败");
        assertTrue(shows(view, "播放失败"));
    }

    @Test
    public void resumesWhereLeftAndStartsOverOnceCompleted() {
        PlaybackHistory.getInstance().savePosition(clip, 500);
        PlayerView view = play(clip);
        assertEquals(500, view.getPlayer().getCurrentPosition());
        waitFor(view, "重播");
        // leaving the page at the end marks the video as seen through
        view.stop();
        assertEquals(0, PlaybackHistory.getInstance().getPosition(clip));
        view = play(clip);
        assertEquals(0, view.getPlayer().getCurrentPosition());
    }

    /** Hands a connectivity change to the receivers registered for it, as the system does. */
    private static void networkChanged(Context app, int type) {
        Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkType", type);
        for (ShadowApplication.Wrapper wrapper : shadowOf((Application) app).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().matchAction(intent.getAction())) {
                wrapper.getBroadcastReceiver().onReceive(wrapper.getContext(), intent);
            }
        }
        Screens.idle(200);
    }

    @Test
    public void mobileDataStopsUntilConfirmedThenOnlyAlerts() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        PlayerView view = play(clip);
        networkChanged(app, ConnectivityManager.TYPE_MOBILE);
        assertTrue(shows(view, "继续播放"));
        assertFalse(view.getPlayer().getPlayWhenReady());

        in(view, "继续播放").performClick();
        assertFalse(shows(view, "继续播放"));
        assertTrue(view.getPlayer().getPlayWhenReady());

        // confirmed once for this video: a later switch to mobile data only says so
        networkChanged(app, ConnectivityManager.TYPE_WIFI);
        networkChanged(app, ConnectivityManager.TYPE_MOBILE);
        assertFalse(shows(view, "继续播放"));
        assertEquals("正在使用移动网络播放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setMutedSilencesThePlayer() {
        PlayerView view = play(clip);
        PlayerManager.getInstance().setMuted(true);
        assertEquals(0f, view.getPlayer().getVolume(), 0f);
        PlayerManager.getInstance().setMuted(false);
        assertEquals(1f, view.getPlayer().getVolume(), 0f);
    }
}
