package com.core.audiomanager;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.core.audiomanager.callback.AudioPlayCallback;
import com.core.audiomanager.callback.RecordCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One shared player and recorder for speech messages: plays a local file with MediaPlayer and
 * records AMR files with MediaRecorder into the output directory.
 */
public class AudioManager {
    private static AudioManager instance;

    private final Context context;
    private MediaPlayer player;
    private AudioPlayCallback playCallback;
    /**
     * The callback of the playback in progress: set by play(), told by stop() even after
     * setPlayCallback has named the next one.
     */
    private AudioPlayCallback playerCallback;

    private MediaRecorder recorder;
    private RecordCallback recordCallback;
    private String outputDir;
    private String recordingPath;

    private AudioManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AudioManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioManager(context);
        }
        return instance;
    }

    public void setPlayCallback(AudioPlayCallback callback) {
        this.playCallback = callback;
    }

    /**
     * Plays a local audio file from its start; a running playback is stopped first.
     */
    public void play(String path) {
        stop();
        final AudioPlayCallback callback = playCallback;
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        playerCallback = callback;
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                if (callback != null) callback.onStart();
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                releasePlayer(mp);
                if (callback != null) callback.onComplete();
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                releasePlayer(mp);
                if (callback != null) callback.onError("play error " + what + "/" + extra);
                return true;
            }
        });
        try {
            mp.setDataSource(path);
            mp.prepareAsync();
        } catch (Exception e) {
            releasePlayer(mp);
            if (callback != null) callback.onError(String.valueOf(e.getMessage()));
        }
    }

    /**
     * Stops the current playback, if any; its callback hears onComplete.
     */
    public void stop() {
        MediaPlayer mp = player;
        if (mp == null) return;
        boolean started = false;
        try {
            started = mp.isPlaying();
            mp.stop();
        } catch (IllegalStateException ignored) {
        }
        AudioPlayCallback callback = playerCallback;
        releasePlayer(mp);
        if (started && callback != null) callback.onComplete();
    }

    public boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    private void releasePlayer(MediaPlayer mp) {
        mp.release();
        if (player == mp) {
            player = null;
            playerCallback = null;
        }
    }

    public void setRecordCallback(RecordCallback callback) {
        this.recordCallback = callback;
    }

    /**
     * @param dir directory the next recordings are written to
     */
    public void setOutputPath(String dir) {
        this.outputDir = dir;
    }

    /**
     * Ends whatever is playing so the microphone and speaker are free for a recording.
     */
    public void prepare() {
        stop();
        cancelRecording();
    }

    /**
     * Starts recording into a new file named by the time, "yyyyMMddHHmmss.amr", in the output
     * directory.
     */
    public void start() {
        cancelRecording();
        File dir = new File(outputDir != null ? outputDir : context.getCacheDir().getAbsolutePath());
        if (!dir.exists()) dir.mkdirs();
        String name = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ".amr";
        recordingPath = new File(dir, name).getAbsolutePath();
        MediaRecorder mr = new MediaRecorder();
        try {
            mr.setAudioSource(MediaRecorder.AudioSource.MIC);
            mr.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mr.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mr.setOutputFile(recordingPath);
            mr.prepare();
            mr.start();
        } catch (Exception e) {
            mr.release();
            recordingPath = null;
            if (recordCallback != null) recordCallback.onError(String.valueOf(e.getMessage()));
            return;
        }
        recorder = mr;
        if (recordCallback != null) recordCallback.onRecordStart();
    }

    /**
     * Ends the recording and hands its file to onComplete.
     */
    public void stopRecording() {
        MediaRecorder mr = recorder;
        if (mr == null) return;
        recorder = null;
        String path = recordingPath;
        boolean ok = true;
        try {
            mr.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        mr.release();
        if (recordCallback == null) return;
        if (ok) {
            recordCallback.onComplete(path);
        } else {
            deleteFile(path);
            recordingPath = null;
            recordCallback.onError("record failed");
        }
    }

    /**
     * Ends the recording and deletes its file; no callback is made.
     */
    public void cancelRecording() {
        if (recorder == null) return;
        releaseRecorder();
        discardRecording();
    }

    /**
     * Deletes the last recorded file.
     */
    public void discardRecording() {
        if (recorder != null) return;
        deleteFile(recordingPath);
        recordingPath = null;
    }

    /**
     * @return the current input loudness as a level from 1 to maxLevel
     */
    public int getVolumeLevel(int maxLevel) {
        int amplitude = 0;
        if (recorder != null) {
            try {
                amplitude = recorder.getMaxAmplitude();
            } catch (RuntimeException ignored) {
            }
        }
        return maxLevel * amplitude / 32768 + 1;
    }

    /**
     * Stops playback and recording and frees both.
     */
    public void release() {
        playCallback = null;
        playerCallback = null;
        stop();
        recordCallback = null;
        releaseRecorder();
    }

    private void releaseRecorder() {
        MediaRecorder mr = recorder;
        if (mr == null) return;
        recorder = null;
        try {
            mr.stop();
        } catch (RuntimeException ignored) {
        }
        mr.release();
    }

    private static void deleteFile(String path) {
        if (path != null) new File(path).delete();
    }
}
