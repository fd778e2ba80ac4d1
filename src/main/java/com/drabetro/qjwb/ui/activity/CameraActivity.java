/*
 * Full-screen portrait camera screen that wraps MultipleCameraView and returns what it captures to
 * the caller. The feature set and tip text come from the intent. A photo returns its saved path
 * with type 1, and a video returns its path plus a saved first frame with type 2, both with
 * RESULT_OK. A camera failure returns RESULT_CANCELED, and the camera is paused and resumed with
 * the activity.
 */
package com.drabetro.qjwb.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drabetro.qjwb.R;
import com.hour.multifunction.MultipleCameraView;
import com.hour.multifunction.c.ClickListener;
import com.hour.multifunction.c.ErrorListener;
import com.hour.multifunction.c.ResultListener;
import com.hour.multifunction.e.ImageSaver;

import java.io.File;

public class CameraActivity extends AppCompatActivity {
    /**
     * Intent keys read in onCreate. A missing feature type falls back to 0x103, and an empty tip
     * falls back to the default prompt.
     */
    public static final String EXTRA_TIP = "tip";
    public static final String EXTRA_FEATURE_TYPE = "feature_type";

    private MultipleCameraView cameraView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_camera);

        cameraView = (MultipleCameraView) findViewById(R.id.multiple_camera_view);
        // Recorded videos are written to an hour folder under external storage.
        cameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "hour");
        int type = getIntent().getIntExtra(EXTRA_FEATURE_TYPE, 0x103);
        String tip = getIntent().getStringExtra(EXTRA_TIP);
        cameraView.setFeatures(type);
        cameraView.setTip(TextUtils.isEmpty(tip) ? "点击拍摄/长按录像" : tip);
        cameraView.setMediaQuality(1600000);
        cameraView.setErrorListener(new ErrorListener() {

            @Override
            public void onFailed() {
                // A camera failure ends the screen with RESULT_CANCELED and an empty intent.
                Intent intent = new Intent();
                setResult(Activity.RESULT_CANCELED, intent);
                finish();
            }

            @Override
            public void onAudioPermissionDenied() {
                // A denied audio permission only shows a toast; the screen stays open.
                Toast.makeText(CameraActivity.this, "请给录音权限", Toast.LENGTH_SHORT).show();
            }
        });
        cameraView.setResultListener(new ResultListener() {
            @Override
            public void onImageCaptured(Bitmap bitmap) {
                // The still image is saved under hour, and its path goes back under the "path"
                // key.
                String file = ImageSaver.saveBitmap("hour", bitmap);
                Intent intent = new Intent();
                intent.putExtra("path", file);
                intent.putExtra("type", 1);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onVideoRecorded(String path, Bitmap bitmap) {
                // The first frame is saved as a separate image so the caller gets a preview path
                // next to the video path.
                String firstFrame = ImageSaver.saveBitmap("hour", bitmap);
                Intent intent = new Intent();
                intent.putExtra("path", path);
                intent.putExtra("first_frame", firstFrame);
                intent.putExtra("type", 2);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        cameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // Closes without setting a result, so the caller receives the default
                // RESULT_CANCELED.
                finish();
            }
        });
        cameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
                Toast.makeText(CameraActivity.this, "Right", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera view is paused and resumed in step with the activity.
        cameraView.pauseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.resumeCamera();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // From KitKat on, sticky immersive mode hides both the status and navigation bars; older
        // releases only hide the status bar. Setting this in onStart reapplies it each time the
        // screen comes back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
