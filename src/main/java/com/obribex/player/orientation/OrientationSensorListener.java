/*
 * Converts accelerometer readings into a clockwise angle from 0 to 359, or -1 when the device lies
 * too flat, and hands every result to its callback.
 */
package com.obribex.player.orientation;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class OrientationSensorListener implements SensorEventListener {

    public static final int ORIENTATION_UNKNOWN = -1;
    private static final int ORIENTATION_LANDSCAPE = 0;
    private static final int ORIENTATION_PORTRAIT = 1;
    private static final int ORIENTATION_FLAT = 2;


    OrientationCallback callback;

    public OrientationSensorListener(OrientationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        x = -x;
        float y = event.values[1];
        y = -y;
        float z = event.values[2];
        z = -z;
        int orientation = ORIENTATION_UNKNOWN;
        float normalize = x * x + y * y;
        // The tilt counts only when 4(x²+y²) is at least z²; readings (1, 1, 9.8) give 8, below
        // 96.04, and stay -1.
        if (normalize * 4 >= z * z) {
            // radians to degrees
            float angle = (float) Math.atan2(-y, x) * 57.29578F;
            // Example: values (-9.8, 0, 0) give x 9.8, y 0, angle 0 and orientation 90; the loops
            // below fold any result into 0 to 359.
            orientation = 90 - Math.round(angle);
            while (orientation >= 360) {
                orientation -= 360;
            }
            while (orientation < 0) {
                orientation += 360;
            }
        }
        if (callback != null) {
            callback.onOrientationChanged(orientation);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    interface OrientationCallback {
        void onOrientationChanged(int orientation);
    }
}
