/*
 * Turns accelerometer readings into one of four ActivityInfo screen orientations and passes each
 * result to registered observers. The first addListener registers an OrientationSensorListener,
 * whose angle goes through AngleSensorListener into dispatchOrientation. dispatchOrientation
 * stores the result and notifies every observer. removeListener unregisters the sensor once no
 * observers remain.
 */
package app.player.orientation;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 屏幕旋转角度监听器
 */
public class OrientationManager {
    private int orientation;

    /**
     * 感应器
     */
    private SensorManager sensorManager;
    /**
     * 感应器监听器
     */
    private OrientationSensorListener sensorListener;


    private List<OrientationObserver> listeners;

    private void dispatchOrientation(int orientation) {
        // Stored before notifying, so an observer that calls getOrientation or isLandscape inside
        // its callback already sees the new value.
        this.orientation = orientation;
        if (listeners != null) {
            for (OrientationObserver listener : listeners) {
                listener.onOrientationChanged(orientation);
            }
        }

    }

    public int getOrientation() {
        return orientation;
    }

    public boolean isLandscape() {
        return orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    public boolean isPortrait() {
        return orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }


    public boolean isReverseLandscape() {
        return orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
    }

    class AngleSensorListener implements OrientationSensorListener.AngleListener {


        @Override
        public void onAngleChanged(int angle) {

            // Angles exactly on 0, 45, 135, 225 or 315, and the -1 reported for an unknown angle,
            // match no branch. Nothing is dispatched for them and the stored orientation stays.
            if (angle > 45 && angle < 135) {
                dispatchOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else if (angle > 135 && angle < 225) {
                dispatchOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            } else if (angle > 225 && angle < 315) {
                dispatchOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (angle > 315 && angle < 360 ||
                    angle > 0 && angle < 45) {
                dispatchOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }


    public void addListener(Context context, OrientationObserver listener) {
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
        }
        // Emptiness is checked before adding, so the sensor is registered only for the first
        // observer and later observers share it. The context is read only on that first call.
        boolean isEmpty = listeners.isEmpty();
        listeners.add(listener);
        if (isEmpty) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            sensorListener = new OrientationSensorListener(new AngleSensorListener());
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void removeListener(OrientationObserver listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
        // A null list counts as empty, so the sensor is unregistered after the last observer
        // leaves, provided addListener set a sensor manager.
        if (listeners != null ? listeners.isEmpty() : true) {
            if (sensorManager != null) {
                sensorManager.unregisterListener(sensorListener);
            }
        }
    }
}
