/*
 * Converts each accelerometer event into a screen angle from 0 to 359, or -1 when the device lies
 * too flat to tell. It hands that angle to the AngleListener given at construction and ignores
 * accuracy changes.
 */
package app.player.orientation;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * 重力传感器与设备屏幕转动角度
 */
public class OrientationSensorListener implements SensorEventListener {


    private static final int ROTATION_0 = 0;
    private static final int ROTATION_1 = 1;
    private static final int ROTATION_2 = 2;
    public static final int ROTATION_UNKNOWN = -1;

    AngleListener listener;

    public OrientationSensorListener(AngleListener angleListener) {
        this.listener = angleListener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int orientation = ROTATION_UNKNOWN;

        float x = -event.values[0];
        float y = -event.values[1];
        float z = -event.values[2];
        // Squared in-plane pull; comparing squares avoids a square root. The test passes when the
        // in-plane pull is at least half the z pull.
        float magnitude = x * x + y * y;
        // Don't trust the angle if the magnitude is small compared to the z value
        if (magnitude * 4 >= z * z) {
            float oneEightyOverPi = 57.29577957855f;
            float angle = (float) Math.atan2(-y, x) * oneEightyOverPi;
            // Example: values[0] at 9.8 and values[1] at 0 give x = -9.8 and atan2(0, -9.8) = 180
            // degrees. Then 90 - 180 = -90, which the loop below lifts to 270.
            orientation = 90 - Math.round(angle);
            // normalize to 0 - 359 range
            while (orientation >= 360) {
                orientation -= 360;
            }
            while (orientation < 0) {
                orientation += 360;
            }
        }

        if (null != listener) {
            listener.onAngleChanged(orientation);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public interface AngleListener {

        /**
         * 角度变动回调
         *
         * @param angle 0-359，无法确定时为 -1
         */
        void onAngleChanged(int angle);
    }
}
