package com.h24.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.drabetro.qjwb.common.base.TestApp;
import com.drabetro.qjwb.start.Screens;
import com.h24.common.bean.ArticleItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * An article's audio button (detail page, audio lists) on the stand-in's top-news list in play: the article in play
 * pauses, another of the list plays from there, and one not in it goes in right after the one in play, and plays.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPlaybackUtilsTest {

    @Test
    public void playArticleTogglesJumpsOrInsertsAfterCurrent() throws Exception {
        AudioFloatViewTest.startHost();
        Screens.tap("iv_tops_fm", 1000);
        AudioPlayerManager manager = AudioPlayerManager.getInstance();
        for (int i = 0; i < 300 && !manager.isPlaying(); i++) {
            Screens.idle(100);
        }
        List<ArticleItemBean> list = manager.getPlaylistIfLocal();
        assertEquals(4, list.size());
        // the top-news list is what plays
        assertFalse(AudioPlaybackUtils.isPlayingOther());

        ArticleItemBean current = list.get(manager.getCurrentIndex());
        AudioPlaybackUtils.playArticle(current);
        assertFalse(manager.isPlaying());
        assertSame(current, manager.getItem(manager.getCurrentIndex()));

        int another = (list.indexOf(current) + 2) % 4;
        AudioPlaybackUtils.playArticle(list.get(another));
        assertEquals(another, manager.getCurrentIndex());
        assertTrue(manager.isPlaying());

        ArticleItemBean other = new ArticleItemBean();
        other.setId(990001);
        other.setListTitle("另一篇音频稿件");
        other.setAudioUrl(TestApp.server().baseUrl() + "/static/audio/news.wav");
        AudioPlaybackUtils.playArticle(other);
        assertEquals(5, list.size());
        assertEquals(another + 1, manager.getCurrentIndex());
        assertSame(other, manager.getItem(another + 1));
        assertTrue(other.isNonTopsAudio);
        assertTrue(manager.isPlaying());
        manager.releasePlayer();
    }
}
