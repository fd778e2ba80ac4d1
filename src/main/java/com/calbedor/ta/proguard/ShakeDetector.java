/*
 * Watches the accelerometer while debug mode is on. When the user shakes the device five times in
 * quick succession, it asks the server to enable self-debugging for this device. The sensor is
 * registered when a startup or resume event arrives through onAction. It is unregistered on
 * suspend or when a config update turns debug off. Once the server accepts a request,
 * debugRequested blocks further requests until the sensor is unregistered.
 */
package com.calbedor.ta.proguard;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import com.calbedor.ta.TAConfig;
import com.calbedor.ta.entity.TRSPageInfo;
import com.calbedor.ta.proguard.net.HttpResponse;
import com.calbedor.ta.proguard.net.callback.HttpCallback;
import com.calbedor.ta.proguard.utils.DeviceUtils;
import com.calbedor.ta.proguard.utils.Logger;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class ShakeDetector implements SensorEventListener, ActionListener, ConfigListener {

    /**
     * Mirrors config.isDebug(); when false, onAction ignores every lifecycle event.
     */
    private boolean enabled;
    /**
     * Shakes in the current burst, counted from 0 at its first shake.
     */
    private int shakeCount = 0;
    private long lastShakeTime = 0;
    private boolean debugRequested;

    public ShakeDetector(TAConfig config) {
        // Applies the initial config at once, which unregisters the sensor when debug is off.
        onConfigUpdated(config);
    }

    private void registerSensor() {
        Context context = SdkContext.getInstance().getContext();
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (manager != null) {
            Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    private void unregisterSensor() {
        Context context = SdkContext.getInstance().getContext();
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (manager != null) {
            Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                manager.unregisterListener(this, sensor);
            }
        }
        // Clearing the flag lets a new request go out once the sensor is registered again.
        debugRequested = false;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // 判断手机晃动
            if (Math.abs(x) > 17 || Math.abs(y) > 17 || Math.abs(z) > 17) {
                long now = System.currentTimeMillis();
                if (now - lastShakeTime > 1000) { // 大于1000ms无操作，重新计数
                    shakeCount = 0;
                } else {
                    shakeCount++;
                }
                lastShakeTime = now;

                // 连续摇晃5次
                if (shakeCount >= 4 && !debugRequested) {
                    // Example: shakes at 0, 300, 600, 900 and 1 200 ms give counts 0, 1, 2, 3 and
                    // 4, so the fifth shake sends the request. A gap above 1 000 ms restarts the
                    // count at 0.
                    shakeCount = 0;
                    sendSelfDebugRequest();
                }
            }
        }
    }

    private void sendSelfDebugRequest() {
        SdkContext sdkContext = SdkContext.getInstance();
        String model = Build.MODEL;
        String name = DeviceUtils.getDeviceName(sdkContext.getContext());
        Logger.debug("send self debug request. model: " + model + " name: " + name);
        Providers.getApiService().postEventAsync(sdkContext.getMpId(), sdkContext.getUuid(),
                model, name, new HttpCallback() {
                    @Override
                    public void onResponse(HttpURLConnection connection, HttpResponse response) throws JSONException {
                        Logger.debug("response for request of self debug. = " + response.toString());
                        if (response.isSuccess()) {
                            JSONObject object = new JSONObject(response.toString());
                            JSONObject body = object.optJSONObject("body");
                            // optInt returns 0 when "code" is absent, so a body without it is also
                            // taken as acceptance.
                            if (body != null && body.optInt("code") == 0) {
                                debugRequested = true;
                            }
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                        Logger.warn("send self debug request error.", error);
                    }
                });
    }

    @Override
    public void onAction(TRSPageInfo event) {
        if (!enabled) {
            return;
        }
        String type = event.getType();
        if (type.equals("bas_startup") || type.equals("bas_resume")) {
            registerSensor();
        } else if (type.equals("bas_suspend")) {
            unregisterSensor();
        }
    }

    @Override
    public void onConfigUpdated(TAConfig config) {
        // A null config counts as disabled, and disabling also clears debugRequested through
        // unregisterSensor.
        enabled = config != null && config.isDebug();
        if (!enabled) {
            // if disable, unregister sensor
            unregisterSensor();
        }
    }
}
