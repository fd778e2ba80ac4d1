/*
 * A push-to-talk button. Pressing it starts the AudioPlayer recorder, and releasing it stops the
 * recorder. A recording of at least one second is passed to the RecorderListener with its file
 * path and duration. All UI and state changes go through one main-looper handler keyed by message
 * codes, so the timer thread and the recorder callbacks only post messages. While recording, the
 * timer adds 100 ms per tick, and the handler stops the recording at 30 s, showing a countdown
 * during the last 10 s.
 */
package com.miravik.zj24h.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.appcompat.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.miravik.zj24h.common.audio.AudioPlayer;
import com.miravik.zj24h.common.audio.VoiceRecordHelper;

public class RecorderButton extends AppCompatButton
{
    /**
     * Receives the file path and the length in milliseconds, counted as 100 ms timer ticks rather
     * than measured time.
     */
    public interface RecorderListener
    {
        void onRecordFinished(String filePath, int duration);
    }

    private RecorderListener recorderListener;

    /*
     * 用来判断是否正在录音
     */
    private volatile boolean recording;
    /*
     * 当前计时线程
     */
    private volatile Thread timerThread;
    /*
     * 触摸Button的X,Y坐标
     */
    private float touchX, touchY;
    /*
     * 记录录音的时长
     */
    private long recordMillis;

    private String filePath;

    /**
     * Messages run on the main looper, so recordMillis, filePath and the UI change only there.
     * recording is also read by the timer thread, which is why it is volatile. The codes are: 0
     * reset the label, 1 tick, 2 recorder started, 4 recorder finished, 5 limit check, 7 touch
     * cancelled, 8 stop, 9 recorder cancelled or reset.
     */
    private Handler handler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 0:
                    setText("按住 讲话");
                    setSelected(false);
                    break;
                case 1:
                    // Ticks count only while recording, so a tick that is still queued after
                    // release does not lengthen the result. The voice level is refreshed either
                    // way.
                    if (recording)
                        recordMillis += 100;
                    int volume = recorder.getVoiceLevel(8);
                    audioHelper.updateVoiceLevel(volume);
                    break;
                case 2:
                    // Assigning timerThread before start makes any older timer see that it is no
                    // longer current and exit. recording is set first so that the new loop does
                    // not end at once.
                    timerThread = new Thread(timerRunnable);
                    recording = true;
                    timerThread.start();
                    audioHelper.showRecordingDialog();
                    setText("松开 结束");
                    setSelected(true);
                    break;
                case 3:
                    audioHelper.showRecordingTip();
                    setText("松开 结束");
                    setSelected(true);
                    break;
                case 4:
                    recording = false;
                    // The path from onFinish is stored before finishRecording reads it.
                    filePath = (String) msg.obj;
                    setSelected(false);
                    finishRecording();
                    break;
                case 5:
                    // At 30 000 ms, recording is cleared so that no further ticks count and the
                    // timer loop ends, and then the recorder is stopped. Below that, the countdown
                    // is whole seconds left: 21 500 ms gives 30 − 21 = 9, which is shown, while 19
                    // 900 ms gives 11, which is not.
                    if (recordMillis >= 30 * 1000)
                    {
                        /*
                         * 录音超过30秒
                         */
                        recording = false;
                        handler.sendEmptyMessage(0);
                        recorder.stop();
                    } else
                    {
                        int countLeft = 30 - (int) (recordMillis / 1000);
                        if (countLeft <= 10)
                        {
                            audioHelper.showCountdown(countLeft);
                        }
                    }
                    break;
                case 6:
                    setText("松开 结束");
                    audioHelper.showReleaseTip();
                    setSelected(true);
                    break;
                case 7:
                    audioHelper.dismiss();
                    recorder.cancel();
                    break;
                case 8:
                    recorder.stop();
                    break;
                case 9:
                    // Clears all recording state. This is posted by the recorder's onCancel, and
                    // by a release that came before recording had started.
                    recording = false;
                    recordMillis = 0;
                    audioHelper.dismiss();
                    setSelected(false);
                    break;
            }
        }
    };
    /*
     * 录音器
     */
    private AudioPlayer recorder;
    private VoiceRecordHelper audioHelper;

    /**
     * Runs on its own thread while recording is true. Each 100 ms sleep asks the handler to add 100
     * to recordMillis, so the count follows sleeps, not wall time. It then asks for a volume update and a limit
     * check. An older timer stops once a newer one has started.
     */
    private Runnable timerRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            while (recording)
            {
                try
                {
                    Thread.sleep(100);
                    // The flag is checked again after the sleep because the release may have come
                    // during it. The identity check retires an older timer once timerThread has
                    // been replaced.
                    if (!recording || Thread.currentThread() != timerThread)
                        break;
                    handler.sendEmptyMessage(1);
                    handler.sendEmptyMessage(5);
                } catch (InterruptedException e)
                {
                    // An interrupt is only logged, and the loop keeps going while recording is
                    // true.
                    e.printStackTrace();
                }
            }
        }
    };

    public RecorderButton(Context context)
    {
        this(context, null);
    }

    public RecorderButton(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public RecorderButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        recorder = AudioPlayer.getInstance();
        audioHelper = new VoiceRecordHelper(context);
        // The initial label is set through code 0, so it runs on the main looper after
        // construction.
        handler.sendEmptyMessage(0);
    }

    private void startRecording()
    {
        // The callback is set again on every press. Each method only posts a message, so the
        // handling runs on the main thread whatever thread the recorder calls from.
        recorder.setCallback(new AudioPlayer.Callback()
        {
            @Override
            public void onStart()
            {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onFinish(String filePath)
            {
                Message msg = Message.obtain();
                msg.what = 4;
                msg.obj = filePath;
                handler.sendMessage(msg);
            }

            @Override
            public void onCancel(String filePath)
            {
                handler.sendEmptyMessage(9);
            }
        });

        recorder.start();
    }

    private void finishRecording()
    {
        // Under 1000 ms, the file is discarded and a too-short tip is shown. For example, a
        // release at 800 ms discards the file, while at 1 200 ms the listener receives the path
        // and 1200.
        if (recordMillis < 1000)
        {
            /*
             * 录音时间少于1秒
             */
            recordMillis = 0;
            recorder.discard();
            audioHelper.showTooShort();
        } else
        {
            audioHelper.dismiss();
            if (recorderListener != null)
            {
                recorderListener.onRecordFinished(filePath, (int) recordMillis);
            }
            recordMillis = 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getActionMasked())
        {
            // Each press resets the recorder and starts a new recording. The press itself does not
            // set recording; that waits for onStart, which posts code 2.
            case MotionEvent.ACTION_DOWN:
                touchX = 0;
                touchY = 0;
                recorder.reset();
                startRecording();
                break;
            case MotionEvent.ACTION_MOVE:
                if (recording)
                {
                    touchX = event.getX();
                    touchY = event.getY();
                }
                break;
            // On release the label is restored. If recording, the flag is cleared at once so that
            // ticks stop counting, and code 8 calls recorder.stop on the main thread. If onStart
            // has not arrived yet, code 9 resets the state instead.
            case MotionEvent.ACTION_UP:
                handler.sendEmptyMessage(0);

                if (recording)
                {
                    recording = false;
                    handler.sendEmptyMessage(8);
                    break;
                }
                handler.sendEmptyMessage(9);
                break;
            case MotionEvent.ACTION_CANCEL:
                handler.sendEmptyMessage(7);
                break;
        }
        // Returning true on every event keeps the whole gesture on this button.
        return true;
    }

    public void setRecorderListener(RecorderListener recorderListener)
    {
        this.recorderListener = recorderListener;
    }
}
