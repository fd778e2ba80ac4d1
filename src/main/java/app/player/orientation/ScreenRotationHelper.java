/*
 * Turns orientation readings into activity rotation, subject to the system auto-rotate setting.
 * Construction registers an observer with a private OrientationManager, so the accelerometer runs
 * from then on. Each reading is throttled and gated by the enabled and pending flags. When the
 * setting allows, the observer requests that orientation on the activity and reports it through
 * RotationCallback; release stops the sensor.
 */
package app.player.orientation;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;

public class ScreenRotationHelper {

    private boolean enabled;
    private boolean pending;
    private int systemRotation;
    private RotationCallback callback;
    /**
     * Starts outside the four orientation constants the manager dispatches, so the first accepted
     * reading always counts as a change.
     */
    private int lastAngle = -100;
    private Activity activity;
    private OrientationObserver observer;

    OrientationManager sensorHelper = new OrientationManager();

    public ScreenRotationHelper(RotationCallback callback, Activity activity) {
        // Both fields are set before initListener because the observer it registers reads them.
        this.activity = activity;
        this.callback = callback;
        initListener();
    }

    //处理屏幕旋转角度
    private void initListener() {
        sensorHelper.addListener(activity, observer = new OrientationObserver() {
            long lastChange = 0;

            @Override
            public void onOrientationChanged(int orientation) {
                // Drops any reading within one second of the last accepted one. lastChange only
                // moves after the enabled check, so readings taken while disabled do not extend
                // the wait.
                if (System.currentTimeMillis() - lastChange < 1000) {
                    return;
                }

                if (!enabled) {
                    return;
                }

                lastChange = System.currentTimeMillis();

                //处理当前角度，西边或东边为0
                if (lastAngle != orientation) {
                    // 手机摆动到新的相对角度，需要更新翻转状态
                    lastAngle = orientation;
                    // A new orientation clears pending. A pending flag set through setPending
                    // therefore blocks rotation only until the device turns to another
                    // orientation.
                    pending = false;
                }
                try {
                    // 获取系统是否自动旋转的设置，0表示禁用，1表示启用
                    systemRotation = Settings.System.getInt(activity.getContentResolver(),
                            Settings.System.ACCELEROMETER_ROTATION);
                } catch (Settings.SettingNotFoundException e) {
                    // If the setting is missing, systemRotation keeps its previous value, which is
                    // 0 before any successful read, so no rotation is requested.
                    e.printStackTrace();
                }
                // Each branch needs pending false and the setting equal to 1. Otherwise the
                // reading is ignored and neither the activity nor the callback is touched.
                if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE && !pending) {
                    // 翻转，且系统开启了自动旋转，才更新横竖屏状态
                    if (systemRotation == 1) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        callback.onReverseLandscape();
                    }
                } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT && !pending) {
                    // 翻转，且系统开启了自动旋转，才更新横竖屏状态
                    if (systemRotation == 1) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                        callback.onReversePortrait();
                    }
                } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && !pending) {
                    if (systemRotation == 1) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        callback.onLandscape();
                    }
                } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && !pending) {
                    if (systemRotation == 1) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        callback.onPortrait();
                    }
                }
            }
        });
    }


    public interface RotationCallback {

        void onReversePortrait();

        void onReverseLandscape();

        void onLandscape();

        void onPortrait();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPending() {
        return pending;
    }

    public void setEnabled(boolean enable) {
        enabled = enable;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    /**
     * Removes the observer, which unregisters the accelerometer; the player calls this when it is
     * released with its activity.
     */
    public void release() {
        sensorHelper.removeListener(observer);
    }

}
