/*
 * Turns a press-and-hold on the button into a voice recording. On touch down the button prepares
 * the shared AudioManager, installs a callback and starts it. Touch events, the callback's start,
 * complete and error events and the timer thread all post messages to one main-thread Handler.
 * That Handler alone updates the label, the selected state, the indicator dialog and
 * recordDuration. Once recording starts, a timer thread posts a tick and a countdown message every
 * 100 ms until release or the 30 s limit. Completion then either discards a clip shorter than one
 * second or hands its path and length to the listener.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.drabetro.qjwb.utils.AppDirs;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.core.audiomanager.AudioManager;
import com.core.audiomanager.callback.RecordCallback;
import com.h24.common.activity.RecorderDialog;

public class RecorderButton extends androidx.appcompat.widget.AppCompatButton {

    /**
     * Message codes handled by the handler below; each touch, timer or recorder event is mapped to
     * one of them.
     */
    private static final int MSG_IDLE = 0;

    private static final int MSG_TICK = 1;
    private static final int MSG_START = 2;
    private static final int MSG_PREPARE_RELEASE = 3;
    private static final int MSG_FINISH = 4;
    private static final int MSG_COUNTDOWN = 5;
    private static final int MSG_ENABLE_RELEASE = 6;
    private static final int MSG_CANCEL = 7;
    private static final int MSG_STOP = 8;
    private static final int MSG_RESET = 9;
    private static final long ONE_SECOND_MS = 1000;
    private static final long TICK_INTERVAL_MS = 100;
    /**
     * Cap of 30 000 ms, checked by the countdown message against recordDuration.
     */
    private static final long MAX_RECORD_MS = 30 * ONE_SECOND_MS;
    /**
     * Number of levels asked of getVolumeLevel, so the indicator gets a level on that scale.
     */
    private static final int VOLUME_LEVELS = 8;
    private RecorderListener recorderListener;
    /**
     * Runs on its own thread and asks for a 100 ms step per pass until recording turns false or a
     * newer timer thread takes over, then the loop and thread end.
     */
    private Runnable recordTimerRunnable = new Runnable() {
        @Override
        public void run() {
            while (recording) {
                try {
                    Thread.sleep(TICK_INTERVAL_MS);
                    if (!recording || Thread.currentThread() != timerThread) {
                        break;
                    }
                    // The duration is updated by the handler on the main thread.
                    handler.sendEmptyMessage(MSG_TICK);
                    handler.sendEmptyMessage(MSG_COUNTDOWN);
                } catch (InterruptedException e) {
                    // An interrupt is only logged; the loop then re-checks recording and the
                    // current timer thread.
                    e.printStackTrace();
                }
            }
        }
    };

    private AudioManager audioManager;
    private RecorderDialog voiceIndicator;
    private String outputPath;
    /**
     * Volatile because the main thread writes it and the timer thread reads it in its loop.
     */
    private volatile boolean recording;
    /**
     * Marks the timer that is current; the loop compares against it so that only one timer keeps
     * posting.
     */
    private volatile Thread timerThread;
    /**
     * Milliseconds recorded, grown in 100 ms steps on the main thread and set back to 0 by
     * finishRecording and the reset message.
     */
    private long recordDuration;
    private float downX;
    private float downY;

    /**
     * Bound to the main looper, so view and dialog changes run on the UI thread whichever thread
     * posts the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_IDLE:
                    setText("按住 讲话");
                    setSelected(false);
                    break;
                case MSG_TICK: {
                    if (recording) {
                        // Time only counts while recording, so a tick queued after release does
                        // not lengthen the clip; the volume is refreshed either way.
                        recordDuration += TICK_INTERVAL_MS;
                    }
                    int volume = audioManager.getVolumeLevel(VOLUME_LEVELS);
                    voiceIndicator.setVolumeLevel(volume);
                    break;
                }
                case MSG_START: {
                    // Set before recording, so an older timer that wakes to a new recording stops.
                    timerThread = new Thread(recordTimerRunnable);
                    recording = true;
                    // start record timer
                    timerThread.start();

                    voiceIndicator.show();
                    setText("松开 结束");
                    setSelected(true);
                    break;
                }
                case MSG_PREPARE_RELEASE:
                    voiceIndicator.release();
                    setText("松开 结束");
                    setSelected(true);
                    break;
                // Completion also arrives after the time-up path has stopped the recorder, so the
                // flag is cleared here as well.
                case MSG_FINISH: {
                    recording = false;
                    outputPath = (String) msg.obj;
                    setSelected(false);
                    finishRecording();
                    break;
                }
                case MSG_COUNTDOWN: {
                    // At 30 000 ms the flag is cleared so the timer exits, the label goes idle,
                    // and stopRecording leads to onComplete and then the finish message.
                    if (recordDuration >= MAX_RECORD_MS) { // time up
                        //重置
                        recording = false;
                        sendEmptyMessage(MSG_IDLE);
                        audioManager.stopRecording();
                    } else {
                        // Example: 21 300 ms gives 21 whole seconds and a countdown of 9, which is
                        // shown; 19 900 ms gives 11, which is not. The countdown shows from 20 s
                        // on.
                        int countDown = 30 - (int) (recordDuration / ONE_SECOND_MS);
                        if (countDown <= 10) {
                            voiceIndicator.showCountDown(countDown);
                        }
                    }
                    break;
                }
                case MSG_ENABLE_RELEASE:
                    setText("松开 结束");
                    voiceIndicator.reset();
                    setSelected(true);
                    break;
                case MSG_CANCEL:
                    voiceIndicator.dismiss();
                    audioManager.cancelRecording();
                    break;
                case MSG_STOP:
                    audioManager.stopRecording();
                    break;
                // Clears recording state after an error, or after a release that came before the
                // start was reported; control then falls into default, which only breaks.
                case MSG_RESET: {
                    recording = false;
                    recordDuration = 0;
                    voiceIndicator.dismiss();
                    setSelected(false);
                }

                default:
                    break;
            }
        }
    };

    public RecorderButton(Context context) {
        this(context, null);
    }

    public RecorderButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecorderButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        audioManager = AudioManager.getInstance(context);
        voiceIndicator = new RecorderDialog(context);
        // The idle label and unselected state are set through the handler, the same path later
        // resets use.
        handler.sendEmptyMessage(MSG_IDLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action returns true, so the button keeps the rest of the gesture after the down
        // event.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // reset
                downX = 0;
                downY = 0;

                // prepare and start record
                audioManager.prepare();
                startRecording();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (recording) { // 可能已经结束了
                    downX = event.getX();
                    downY = event.getY();
                }
                break;
            }
            // If recording, clearing the flag stops the timer and stop leads to completion; if
            // start was not yet reported, a reset is posted instead.
            case MotionEvent.ACTION_UP: {
                handler.sendEmptyMessage(MSG_IDLE);
                if (recording) { // 可能已经结束了
                    recording = false;
                    handler.sendEmptyMessage(MSG_STOP);
                } else {
                    handler.sendEmptyMessage(MSG_RESET);
                }
                break;
            }
            // Cancel dismisses the indicator and cancels the recorder, without posting the idle or
            // reset messages.
            case MotionEvent.ACTION_CANCEL: {
                handler.sendEmptyMessage(MSG_CANCEL);
                break;
            }
        }
        return true;
    }

    /**
     * 完成录音
     */
    private void finishRecording() {
        // Example: a release at 800 ms discards the file and shows the too-short hint without
        // calling the listener; at 1 200 ms the listener gets the path and 1200.
        if (recordDuration < ONE_SECOND_MS) {
            recordDuration = 0;
            audioManager.discardRecording();
            voiceIndicator.showTooShort();
        } else {
            voiceIndicator.dismiss();
            if (recorderListener != null) {
                recorderListener.onRecordFinished(outputPath, (int) recordDuration);
            }
            recordDuration = 0;
        }
    }

    private void startRecording() {
        // The callback is replaced on every press, so only this button's handler gets results from
        // the shared AudioManager instance.
        this.audioManager.setRecordCallback(new RecordCallback() {
            @Override
            public void onRecordStart() {
                handler.sendEmptyMessage(MSG_START);
            }

            @Override
            public void onComplete(String path) {
                Message msg = Message.obtain();
                msg.what = MSG_FINISH;
                msg.obj = path;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(String s) {
                handler.sendEmptyMessage(MSG_RESET);
            }
        });
        // Each recording is written under the directory returned by AppDirs.getIceSpeechDir.
        this.audioManager.setOutputPath(AppDirs.getIceSpeechDir());
        this.audioManager.start();
    }

    private boolean isOutOfBounds(float x, float y) {
        // True when the point lies outside the view's own box, in the view's local coordinates.
        return x < 0 || x > getWidth() || y < 0 || y > getHeight();
    }

    private void showToast(String message) {
        ToastUtils.showShortToast(getContext(), message);
    }

    /**
     * Can be left null; finishRecording checks for null before calling it.
     */
    public void setRecorderListener(RecorderListener listener) {
        this.recorderListener = listener;
    }

    public interface RecorderListener {
        void onRecordFinished(String path, int duration);
    }

}
