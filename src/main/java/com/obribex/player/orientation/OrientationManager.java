/*
 * Turns raw angles from an OrientationSensorListener into ActivityInfo orientation codes and
 * passes each code to the registered OrientationListeners. The accelerometer is registered when
 * the first listener is added and unregistered once removals empty the list, so addListener, which
 * supplies the Context, must come before any reading arrives. The last dispatched code is stored
 * and read through the getters.
 */
package com.obribex.player.orientation;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OrientationManager {

    private SensorManager sensorManager;
    private OrientationSensorListener sensorListener;
    /**
     * Starts at 0, which equals SCREEN_ORIENTATION_LANDSCAPE, so isLandscape returns true before
     * any reading is dispatched.
     */
    private int orientation;
    /**
     * Copy-on-write, so listeners can be added or removed while dispatchOrientation iterates over
     * them.
     */
    private List<OrientationListener> listeners;

    private void dispatchOrientation(int orientation) {
        this.orientation = orientation;

        if (listeners != null) {
            // Called for every bucketed sensor event, even when the code has not changed;
            // listeners filter repeats themselves.
            for (OrientationListener listener : listeners) {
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

    public void addListener(Context context, OrientationListener listener) {
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<OrientationListener>();
        }

        // Only a change from empty to non-empty registers the sensor, and a new
        // OrientationSensorListener is created each time.
        boolean shouldStartListening = listeners.isEmpty() ? true : false;
        this.listeners.add(listener);

        if (shouldStartListening) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

            sensorListener = new OrientationSensorListener(new OrientationDispatcher());
            sensorManager.registerListener(sensorListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);

        }

    }

    public void removeListener(OrientationListener listener) {
        if (this.listeners != null) {
            this.listeners.remove(listener);
        }

        if ((listeners == null ? true : listeners.isEmpty()) && sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    // Maps the sensor angle to 8 reverse landscape, 9 reverse portrait, 0 landscape or 1 portrait.
    class OrientationDispatcher implements OrientationSensorListener.OrientationCallback {

        @Override
        public void onOrientationChanged(int orientation) {
            // Example: 100 maps to reverse landscape and 270 to landscape. Exactly 0, 45, 135, 225
            // and 315, and the unknown value -1, match no branch, so nothing is dispatched and the
            // stored code is kept.
            if (orientation > 45 && orientation < 135) {
                OrientationManager.this.dispatchOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else if (orientation > 135 && orientation < 225) {
                OrientationManager.this.dispatchOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            } else if (orientation > 225 && orientation < 315) {
                OrientationManager.this.dispatchOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if ((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45)) {
                OrientationManager.this.dispatchOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

}
