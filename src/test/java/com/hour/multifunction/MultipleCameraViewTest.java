package com.hour.multifunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.ui.activity.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The camera page as the media picker opens it: the tip it asks for shows, the preview starts once the surface
 * exists, a tap on the shutter takes a photo and hands it back, a long press asks for the microphone.
 */
@RunWith(RobolectricTestRunner.class)
public class MultipleCameraViewTest {

    private static Activity open(int feature, String tip) throws ClassNotFoundException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class)
                .putExtra("feature_type", feature).putExtra("tip", tip);
        Activity camera = Screens.start(intent);
        MultipleCameraView view = camera.findViewById(R.id.multiple_camera_view);
        SurfaceView surface = (SurfaceView) view.getChildAt(0);
        // the system creates the preview surface once the window shows
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        return camera;
    }

    private static void press(View shutter, long holdMillis) {
        long down = SystemClock.uptimeMillis();
        shutter.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Screens.idle(holdMillis);
        shutter.dispatchTouchEvent(MotionEvent.obtain(down, down + holdMillis, MotionEvent.ACTION_UP, 10, 10, 0));
        Screens.idle(200);
    }

    @Test
    public void tapTakesAPhotoAndLongPressNeedsTheMicrophone() throws ClassNotFoundException {
        Activity photo = open(MultipleCameraView.FEATURE_CAPTURE, "点击拍照");
        assertTrue(Screens.find("点击拍照") != null);
        press(Screens.find("●"), 50);
        assertTrue(photo.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
        assertEquals(1, shadowOf(photo).getResultIntent().getIntExtra("type", 0));

        Activity video = open(MultipleCameraView.FEATURE_RECORD, "长按录像");
        press(Screens.find("●"), 800);
        assertEquals("请给录音权限", ShadowToast.getTextOfLatestToast());
    }
}
