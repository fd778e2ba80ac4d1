/*
 * Builds the video player from a wav on the test server with looping on and no loop count, then
 * prepares it. The test asserts that Pages.until sees the ready flag set; only onReady records
 * anything, and the other callbacks are left empty.
 */
package com.drabetro.qjwb.ui.widget.player;

import static org.junit.Assert.assertTrue;

import com.drabetro.qjwb.common.base.TestApp;
import com.h24.melrotix.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/** The splash's video player as its builder makes it, on the stand-in's one-second clip. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    @Test
    public void loopingWithoutCountGetsReady() {
        // A lambda can't assign a plain local, so the flag is held in an object the listener can
        // set and ready::get can read.
        AtomicBoolean ready = new AtomicBoolean();
        VideoPlayer player = VideoPlayer.builder(RuntimeEnvironment.getApplication())
                .addUrl(TestApp.server().baseUrl() + "/static/audio/news.wav")
                .setLooping(true)
                .setListener(new VideoPlayerListener() {
                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onBuffering() {
                    }

                    @Override
                    public void onReady(VideoPlayer videoPlayer) {
                        ready.set(true);
                    }

                    @Override
                    public void onEnded() {
                    }
                })
                .build();
        player.prepare();
        assertTrue(Pages.until(ready::get));
        // Released after the check so the player doesn't outlive the test.
        player.release();
    }
}
