/*
 * Watches the accelerometer and, whenever a decaying sum of changes in acceleration magnitude
 * rises above 11, asks the QuadaVan instance for an activity of any type tagged "ShakeYourPhone".
 * The constructor registers right away, so sensor events start as soon as the object exists.
 * unregister stops them, and register can be called again to resume.
 */
package com.quadavan.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.quadavan.QuadaVan;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.utils.BKUtilLogger;

public class ShakeDetector implements SensorEventListener {
    public final Context context;
    /**
     * Readings from successive sensor events; filteredDelta keeps its value from one event to the
     * next.
     */
    public float currentMagnitude, previousMagnitude, filteredDelta;
    public Sensor accelerometer;
    public SensorManager sensorManager;

    public ShakeDetector(Context context) {
        this.context = context;
        register();
    }

    public void register() {
        sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Events are delivered through a Handler made here, so callbacks run on the looper of the
        // thread that calls register.
        sensorManager.registerListener(this, accelerometer,
                SensorManager.SENSOR_DELAY_UI, new Handler());
    }

    public void unregister() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this, accelerometer);
            // Nulling the manager turns a second unregister call into a no-op.
            sensorManager = null;
        }

    }

    @Override
    public void onAccuracyChanged(Sensor arg0, int arg1) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        previousMagnitude = currentMagnitude;
        currentMagnitude = (float) Math.sqrt((x * x + y * y + z * z));
        float delta = currentMagnitude - previousMagnitude;
        // Each new delta is added to 90% of the old sum. Example: a sum of 5 followed by a delta
        // of 7 gives 4.5 + 7 = 11.5.
        filteredDelta = filteredDelta * 0.9f + delta;
        // The check runs on every event, so getActivity is called on each event for as long as the
        // sum stays above 11.
        if (filteredDelta > 11) {
            BKUtilLogger.showDebugLog("bk_test", "registerShakeService calling act");
            QuadaVan.getBKInstance().getActivity(context, BKActivityTypes.ACTIVITY_ANY, "ShakeYourPhone");
        }
    }

}
