/*
 * Puts a camera preview, a focus marker and a shutter bar in one frame. The camera opens only when
 * both the host has called resumeCamera() and the preview surface exists; either one going away
 * releases it. Taps on the preview trigger auto focus. ShutterTouch turns a press on the shutter
 * into a photo or into a recording, depending on the features setting and how long the press
 * lasts. Photos come back as rotated bitmaps and videos as a file path with a first-frame bitmap,
 * both through the result listener. Open and audio-permission failures go to the error listener.
 */
package com.hour.multifunction;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.hour.multifunction.c.ClickListener;
import com.hour.multifunction.c.ErrorListener;
import com.hour.multifunction.c.ResultListener;
import com.hour.multifunction.widget.CaptureLayout;
import com.hour.multifunction.widget.FocusView;

import java.io.File;
import java.io.IOException;

/**
 * Camera preview with one shutter button: a tap takes a photo, holding it records a video until it
 * is let go (as the features allow); a tap on the preview focuses there. The back (left) and right
 * buttons are handed to the page.
 */
public class MultipleCameraView extends FrameLayout implements SurfaceHolder.Callback {
    /**
     * These are compared by equality only. FEATURE_BOTH equals the other two OR'ed together, but
     * no bit tests are made.
     */
    public static final int FEATURE_CAPTURE = 0x101;
    public static final int FEATURE_RECORD = 0x102;
    public static final int FEATURE_BOTH = 0x103;
    private static final String TAG = "MultipleCameraView";
    /**
     * With FEATURE_BOTH, holding the shutter this long starts recording, and a shorter press takes
     * a photo.
     */
    private static final long LONG_PRESS_MS = 500;

    private final SurfaceView surfaceView;
    private final CaptureLayout captureLayout;
    private final FocusView focusView;
    /**
     * Non-null only between a successful openCamera() and releaseCamera(); every camera action
     * checks it first.
     */
    private Camera camera;
    private MediaRecorder recorder;
    private String videoFile;
    private String saveVideoPath;
    private int features = FEATURE_BOTH;
    /**
     * Bit rate in bits per second; the default is 1.6 Mbit/s.
     */
    private int mediaQuality = 1600000;
    /**
     * openCamera() needs both this and resumed, so they can become true in either order.
     */
    private boolean surfaceReady;
    private boolean resumed;
    private ErrorListener errorListener;
    private ResultListener resultListener;

    public MultipleCameraView(Context context) {
        this(context, null);
    }

    public MultipleCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        focusView = new FocusView(context);
        focusView.setVisibility(GONE);
        addView(focusView, new LayoutParams(dp(72), dp(72)));
        surfaceView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event is consumed, but focus runs only when the finger lifts.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    focusAt(event.getX(), event.getY());
                }
                return true;
            }
        });

        captureLayout = new CaptureLayout(context);
        LayoutParams captureParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        captureParams.bottomMargin = dp(48);
        addView(captureLayout, captureParams);
        captureLayout.setShutterTouchListener(new ShutterTouch());
    }

    private int dp(int value) {
        // Truncates; 72 dp at density 2.75 gives 198 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    /**
     * FEATURE_CAPTURE, FEATURE_RECORD or FEATURE_BOTH.
     */
    public void setFeatures(int features) {
        this.features = features;
    }

    public void setTip(String tip) {
        captureLayout.setTip(tip);
    }

    /**
     * Video bit rate in bits per second.
     */
    public void setMediaQuality(int bitRate) {
        mediaQuality = bitRate;
    }

    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        captureLayout.setLeftClickListener(listener);
    }

    public void setRightClickListener(ClickListener listener) {
        captureLayout.setRightClickListener(listener);
    }

    public void resumeCamera() {
        resumed = true;
        // Opens the camera now only if the surface already exists; otherwise surfaceCreated() will
        // open it.
        openCamera();
    }

    public void pauseCamera() {
        resumed = false;
        // An ongoing recording is thrown away, not delivered, and it ends before the camera it
        // uses is released.
        stopRecording(false);
        releaseCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // resumed stays set, so a new surface reopens the camera.
        releaseCamera();
    }

    private void openCamera() {
        if (camera != null || !resumed || !surfaceReady) {
            return;
        }
        try {
            // The no-argument open() gives the first back-facing camera, or null when there is
            // none.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no back camera");
            }
            // Turns the preview to portrait; photos and videos are turned by the same 90 degrees
            // later.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            Log.w(TAG, "open camera failed", e);
            // Drops a half-opened camera so that the next resume or surface can try again.
            releaseCamera();
            if (errorListener != null) {
                errorListener.onFailed();
            }
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Shows the focus square at the tapped point until the camera reports that it has focused.
     */
    private void focusAt(float x, float y) {
        if (camera == null) {
            return;
        }
        // Layout-param sizes are used because the marker is GONE and may not have been measured
        // yet, which centres the 72 dp square on the touch point.
        focusView.setX(x - focusView.getLayoutParams().width / 2f);
        focusView.setY(y - focusView.getLayoutParams().height / 2f);
        focusView.setVisibility(VISIBLE);
        try {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera cam) {
                    // Hidden once focusing ends, whether it worked or not.
                    focusView.setVisibility(GONE);
                }
            });
        } catch (RuntimeException e) {
            // A focus call that throws still hides the marker.
            focusView.setVisibility(GONE);
        }
    }

    private void takePicture() {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                // The preview stops after a picture, so it is restarted. The field is checked
                // because the camera may have been released in the meantime.
                if (camera != null) {
                    camera.startPreview();
                }
                // When decoding fails, the listener gets a null bitmap.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(90);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                if (resultListener != null) {
                    resultListener.onImageCaptured(bitmap);
                }
            }
        });
    }

    private boolean startRecording() {
        if (camera == null) {
            return false;
        }
        // Recording with a microphone source needs this permission; without it the press ends with
        // no video.
        if (getContext().checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            if (errorListener != null) {
                errorListener.onAudioPermissionDenied();
            }
            return false;
        }
        // Falls back to the app cache directory when no save path is set.
        File dir = new File(saveVideoPath != null ? saveVideoPath : getContext().getCacheDir().getPath());
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // The millisecond timestamp makes each recording a new file name.
        videoFile = new File(dir, "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        try {
            // Unlocking lets MediaRecorder use the camera. The setter order follows
            // MediaRecorder's rules: sources, then format, then encoders, then output, then
            // prepare and start.
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoEncodingBitRate(mediaQuality);
            recorder.setOrientationHint(90);
            recorder.setOutputFile(videoFile);
            recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
            return true;
        } catch (Exception e) {
            Log.w(TAG, "start recording failed", e);
            // Releases the recorder and locks the camera again without delivering anything.
            stopRecording(false);
            return false;
        }
    }

    /**
     * @param deliver whether the recorded video goes to the result listener
     */
    private void stopRecording(boolean deliver) {
        if (recorder == null) {
            return;
        }
        // stop() throws when no usable data was recorded, for example after a very short press;
        // that video is then not delivered.
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        recorder.release();
        recorder = null;
        if (camera != null) {
            // Gives camera control back to this view after MediaRecorder has used it.
            camera.lock();
        }
        if (deliver && ok && resultListener != null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            Bitmap firstFrame = null;
            try {
                retriever.setDataSource(videoFile);
                // The frame at time 0; it stays null when reading the file fails.
                firstFrame = retriever.getFrameAtTime(0);
            } catch (RuntimeException e) {
                Log.w(TAG, "first frame failed", e);
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            // The path is delivered even when no first frame could be read.
            resultListener.onVideoRecorded(videoFile, firstFrame);
        }
    }

    /**
     * Serves as both the shutter's touch handler and its long-press timer, which is posted on
     * press and removed on release.
     */
    private class ShutterTouch implements OnTouchListener, Runnable {
        private boolean recording;
        private boolean longPressed;

        @Override
        public void run() {
            longPressed = true;
            // True only when the recorder really started, so a failed start leads to neither a
            // stop nor a photo on release.
            recording = startRecording();
            if (recording) {
                captureLayout.setTip("松开结束录像");
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // State is reset on each new press.
                    recording = false;
                    longPressed = false;
                    if (features != FEATURE_CAPTURE) {
                        // FEATURE_RECORD starts recording at once, FEATURE_BOTH after 500 ms, and
                        // FEATURE_CAPTURE posts no timer.
                        v.postDelayed(this, features == FEATURE_RECORD ? 0 : LONG_PRESS_MS);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    // Removing the pending timer keeps a short tap from starting a recording after
                    // the finger lifts.
                    v.removeCallbacks(this);
                    if (recording) {
                        recording = false;
                        stopRecording(true);
                    } else if (!longPressed && features != FEATURE_RECORD) {
                        takePicture();
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture throws the video away instead of delivering it.
                    v.removeCallbacks(this);
                    if (recording) {
                        recording = false;
                        stopRecording(false);
                    }
                    return true;
                default:
                    // Other actions, moves included, are not consumed.
                    return false;
            }
        }
    }
}
