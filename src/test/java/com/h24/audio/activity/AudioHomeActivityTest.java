package com.h24.audio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;

import com.drabetro.qjwb.start.Screens;
import com.h24.audio.AudioFloatViewTest;
import com.h24.audio.AudioPlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The audio float's cover opens the player page, which shows the article of the stand-in's list in play. */
@RunWith(RobolectricTestRunner.class)
public class AudioHomeActivityTest {

    @Test
    public void floatCoverOpensPlayerWithCurrentArticle() throws Exception {
        Activity host = AudioFloatViewTest.startHost();
        Screens.tap("iv_tops_fm", 1000);
        // the four one-second clips of the list play to the end, where the player stops on the last
        AudioPlayerManager manager = AudioPlayerManager.getInstance();
        for (int i = 0; i < 100 && (manager.getCurrentIndex() != 3 || manager.isPlaying()); i++) {
            Screens.idle(200);
        }
        // the float has folded by now: the first tap on its cover unfolds it, the second opens the page
        Activity player = host;
        for (int i = 0; i < 2 && !(player instanceof AudioHomeActivity); i++) {
            assertTrue(Screens.tap("iv_icon", 1000));
            player = Screens.follow(host, 1000);
        }
        assertTrue(player instanceof AudioHomeActivity);
        assertEquals("社区食堂开进小区 老人吃饭更方便", ((TextView) Screens.find("tv_title")).getText().toString());
        assertFalse(Screens.find("iv_play").isSelected());

        // back to the article before it, which plays
        Screens.find("iv_prev").performClick();
        assertEquals("本市发布新一轮人才引进政策", ((TextView) Screens.find("tv_title")).getText().toString());
        assertTrue(manager.isPlaying());

        // the play list names the stand-in's articles; a tap on the first plays it
        Screens.idle(600);
        assertTrue(Screens.tap("tv_player_list", 1000));
        View row = Screens.find("城区新增十条公交线路 方便市民出行");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertEquals(0, manager.getCurrentIndex());
        assertEquals("城区新增十条公交线路 方便市民出行", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        manager.releasePlayer();
    }
}
