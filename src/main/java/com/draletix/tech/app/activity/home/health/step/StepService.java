package com.draletix.tech.app.activity.home.health.step;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;

import torroTo.BaseCommon.util.log.LogUtil;

/**
 * The phone's step counter for a training session, over the step counter sensor. Steps counted
 * since the service started (minus paused stretches) are stored as "steps" in the "relevant_data"
 * preferences, and the registered UpdateUiCallBack is told after each change.
 */
public class StepService extends Service implements SensorEventListener {

    private final StepBinder stepBinder = new StepBinder();
    private SensorManager sensorManager;
    private UpdateUiCallBack mCallback;
    private SharedPreferences sharedPreferences;
    /**
     * Steps of this session, and the counter's last total (-1 until the first reading).
     */
    private int steps;
    private float lastCounterValue = -1;
    private boolean isPause;

    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPreferences = getSharedPreferences("relevant_data", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("steps", "0").apply();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            LogUtil.e("StepService 没有计步传感器");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return stepBinder;
    }

    public void registerCallback(UpdateUiCallBack callback) {
        this.mCallback = callback;
    }

    /** Steps taken while paused are not counted. */
    public void onPause() {
        isPause = true;
    }

    public void onContinue() {
        isPause = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float value = event.values[0];
        if (lastCounterValue >= 0 && !isPause && value > lastCounterValue) {
            steps += (int) (value - lastCounterValue);
            sharedPreferences.edit().putString("steps", String.valueOf(steps)).apply();
            if (mCallback != null) {
                mCallback.updateUi();
            }
        }
        lastCounterValue = value;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }
}
