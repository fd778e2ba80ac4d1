/*
 * The tests drive the AudioManager singleton of the Robolectric application. Playback runs on
 * ShadowMediaPlayer, which plays each registered data source for its declared length as the main
 * looper's clock is idled forward. Recording runs against Robolectric's recorder shadow. Callbacks
 * log into events as "<name> <kind>", so a single string comparison checks their order across both
 * plays. Each test releases the manager at the end.
 */
package com.core.audiomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.core.audiomanager.callback.AudioPlayCallback;
import com.core.audiomanager.callback.RecordCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Speech messages of the chats: one plays at a time (a second one ends the first), a file that can't be played
 * reports an error, and a recording hands on its file when it ends.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioManagerTest {
    /**
     * A single log shared by every callback, in the order the calls arrive.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * The name tags which play a callback belongs to; the manager is given a fresh callback before
     * each play.
     */
    private AudioPlayCallback callback(final String name) {
        return new AudioPlayCallback() {
            @Override
            public void onStart() {
                events.add(name + " start");
            }

            @Override
            public void onComplete() {
                events.add(name + " complete");
            }

            @Override
            public void onError(String error) {
                events.add(name + " error");
            }
        };
    }

    /**
     * Moves the main looper's clock forward by millis and runs whatever falls due; this is how
     * playback under the shadow moves on.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void playsOneSpeechAtATimeAndReportsUnplayable() {
        Application app = RuntimeEnvironment.getApplication();
        File first = new File(app.getCacheDir(), "first.amr");
        File second = new File(app.getCacheDir(), "second.amr");
        // MediaInfo(3000, 0) gives a 3000 ms clip with no preparation delay. The files are never
        // created; the shadow plays them from this registry.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(second.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        AudioManager audio = AudioManager.getInstance(app);

        audio.setPlayCallback(callback("first"));
        audio.play(first.getPath());
        // 500 ms into the 3000 ms clip, the first one must still be playing.
        idle(500);
        assertTrue(audio.isPlaying());
        // a tap on another speech ends the one in play, whose holder hears that it is over
        audio.setPlayCallback(callback("second"));
        audio.play(second.getPath());
        // 2000 ms covers the whole 1000 ms second clip, so it has completed and nothing is
        // playing.
        idle(2000);
        assertFalse(audio.isPlaying());
        // missing.amr has no registered media info, so playing it fails, and the error goes to the
        // "second" callback that is still set.
        audio.play(new File(app.getCacheDir(), "missing.amr").getPath());
        idle(100);
        // The first play reports its completion even though its callback was replaced before the
        // second play started. The second then runs start, complete and error.
        assertEquals("[first start, first complete, second start, second complete, second error]", events.toString());
        audio.release();
    }

    @Test
    public void recordingHandsOnItsFile() {
        Application app = RuntimeEnvironment.getApplication();
        AudioManager audio = AudioManager.getInstance(app);
        final List<String> paths = new ArrayList<>();
        audio.setRecordCallback(new RecordCallback() {
            @Override
            public void onRecordStart() {
                paths.add("start");
            }

            @Override
            public void onComplete(String path) {
                paths.add(path);
            }

            @Override
            public void onError(String error) {
                paths.add("error " + error);
            }
        });
        // The output path is a directory; the finished file must be an .amr inside it whose name
        // is 14 digits.
        audio.setOutputPath(new File(app.getCacheDir(), "speech").getPath());
        // The calls run in the order prepare, start, stopRecording. Both callbacks must have
        // arrived by the size check, with no idling in between.
        audio.prepare();
        audio.start();
        audio.stopRecording();
        assertEquals(2, paths.size());
        assertEquals("start", paths.get(0));
        assertTrue(paths.get(1), paths.get(1).matches(".*/speech/\\d{14}\\.amr"));
        audio.release();
    }

    /** A finished recording stays on disk when the next one is prepared: its message still plays and resends it. */
    @Test
    public void finishedRecordingOutlivesTheNextPress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AudioManager audio = AudioManager.getInstance(app);
        final List<String> paths = new ArrayList<>();
        audio.setRecordCallback(new RecordCallback() {
            @Override
            public void onRecordStart() {
            }

            @Override
            public void onComplete(String path) {
                paths.add(path);
            }

            @Override
            public void onError(String error) {
            }
        });
        audio.setOutputPath(new File(app.getCacheDir(), "speech").getPath());
        audio.prepare();
        audio.start();
        audio.stopRecording();
        // The file is created if recording left none, so the next step can check that prepare
        // leaves an existing file in place.
        File recorded = new File(paths.get(0));
        assertTrue(recorded.exists() || recorded.createNewFile());
        // Preparing the next recording must not delete the finished one.
        audio.prepare();
        assertTrue(recorded.exists());
        audio.release();
    }
}
