package app.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.base.TestApp;
import com.drabetro.qjwb.start.Screens;
import com.google.android.material.tabs.TabLayout;
import com.obribex.player.PlayerManager;
import com.obribex.player.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/**
 * The video page's two tabs list the stand-in's videos and live shows, and a tap on a video's card plays it in
 * place to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTabFragmentTest {

    /** The visible view of that text inside root (not in an earlier test's window), or null. */
    private static View text(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    private static View await(View root, String text) {
        for (int i = 0; i < 50 && text(root, text) == null; i++) {
            Screens.idle(200);
        }
        return text(root, text);
    }

    @Test
    public void tabsListVideosAndLiveAndCardPlaysInPlace() {
        // a video an earlier test left in play would be handed on to this card
        PlayerView left = PlayerManager.getInstance().getActiveView();
        if (left != null) {
            left.stop();
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoTabFragment fragment = new VideoTabFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        View title = await(root, "视频：清晨的江边步道");
        assertNotNull(title);

        View card = null;
        for (View v = title; card == null; v = (View) v.getParent()) {
            card = v.findViewById(R.id.video_parent);
        }
        card.performClick();
        PlayerView player = PlayerManager.getInstance().getActiveView();
        assertEquals(card, player.getParent());
        assertEquals(TestApp.server().baseUrl() + "/static/audio/news.wav", player.getUrl());
        // the one-second clip plays to its end, where the card offers to play it again
        assertNotNull(await(card, "重播"));

        ((TabLayout) root.findViewById(R.id.tablayout_home)).getTabAt(1).select();
        assertNotNull(await(root, "直播：城市发展论坛"));
    }

    /** Recreated, as after a rotation, the live tab still lists the live shows. */
    @Test
    public void liveTabKeepsItsShowsWhenRecreated() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new VideoTabFragment(), "video").commitNow();
        assertNotNull(await(host.get().getSupportFragmentManager().findFragmentByTag("video").getView(), "直播：城市发展论坛"));

        host.recreate();
        assertNotNull(await(host.get().getSupportFragmentManager().findFragmentByTag("video").getView(), "直播：城市发展论坛"));
    }
}
