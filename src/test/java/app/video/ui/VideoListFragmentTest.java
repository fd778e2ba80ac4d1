package app.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.drabetro.qjwb.common.base.TestApp;
import com.drabetro.qjwb.start.Screens;
import com.obribex.player.PlayerManager;
import com.obribex.player.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The video page lists the stand-in's videos, and a tap on a card plays it in place to its end. */
@RunWith(RobolectricTestRunner.class)
public class VideoListFragmentTest {

    @Test
    public void listsVideosAndPlaysCardInPlace() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putInt(VideoListFragment.KEY_TYPE, VideoListFragment.TYPE_VIDEO);
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        for (int i = 0; i < 50 && Screens.find("视频：清晨的江边步道") == null; i++) {
            Screens.idle(200);
        }
        assertNotNull(Screens.find("视频：清晨的江边步道"));

        View card = Screens.find("video_parent");
        card.performClick();
        PlayerView player = PlayerManager.getInstance().getActiveView();
        assertEquals(card, player.getParent());
        assertEquals(TestApp.server().baseUrl() + "/static/audio/news.wav", player.getUrl());
        // the one-second clip plays to its end, where the card offers to play it again
        for (int i = 0; i < 50 && Screens.find("重播") == null; i++) {
            Screens.idle(200);
        }
        assertNotNull(Screens.find("重播"));
    }
}
