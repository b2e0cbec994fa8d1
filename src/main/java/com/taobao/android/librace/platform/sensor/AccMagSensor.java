/*
 * Supplies a 4x4 device rotation matrix built from smoothed accelerometer and magnetometer
 * readings, and keeps the hardware on only while it is being polled. The first getValue call
 * registers both listeners and returns 0 without writing the caller's array. Each later call
 * copies the latest matrix and returns its event timestamp. Every call pushes back a close task on
 * a single-thread scheduler, so five seconds without a call unregisters the listeners and resets
 * the matrix to identity with timestamp 0. The sensor callback thread, the scheduler thread and
 * callers share matrix and time, and each of them touches those only under the instance lock.
 */
package com.taobao.android.librace.platform.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.librace.platform.ISensorProxy;

import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class AccMagSensor implements SensorEventListener, ISensorProxy {

    private SensorManager mSensorManager;
    private Sensor gSensor;
    private Sensor mSensor;

    private ScheduledExecutorService newScheduledThreadPool;
    private ScheduledFuture cancelSchedule;
    private boolean isSensorOpened = false;

    /**
     * Low-pass filtered accelerometer and magnetometer vectors; both start at zero and only
     * onSensorChanged updates them.
     */
    private float[] mGravity = new float[3];
    private float[] mGeomagnetic = new float[3];
    private float[] R = new float[16];
    private float[] I = new float[16];
    /**
     * Last successful R, handed out by getValue; it stays all zeros until the first successful
     * event after construction and becomes identity after each close.
     */
    private float[] matrix = new float[16];

    /**
     * Timestamp of the event that produced matrix, or 0 when no sample exists since construction
     * or the last close.
     */
    private long time = 0;

    static {
        Dog.watch(350, "com.taobao.android:librace");
    }

    public AccMagSensor(SensorManager sensorManager) {
        mSensorManager = sensorManager;
        gSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        newScheduledThreadPool = new ScheduledThreadPoolExecutor(1);
    }

    @Override
    public long getValue(int mask, float[] value) {
        // Rescheduling on every call, not once at open, keeps the sensors alive as long as calls
        // arrive less than 5000 ms apart; cancel(false) lets an already running close finish.
        if (isSensorOpened) {
            if (cancelSchedule != null) {
                cancelSchedule.cancel(false);
                cancelSchedule = null;
            }
            cancelSchedule = newScheduledThreadPool.schedule(closeSensorTask, 5000, TimeUnit.MILLISECONDS);
            synchronized (this) {
                System.arraycopy(matrix, 0, value, 0, 16);
            }
            return time;
        } else {
            // Opening runs on the caller's thread; value is left untouched, and the 0 return tells
            // the caller that no sample is available yet.
            openSensorTask.run();
            cancelSchedule = newScheduledThreadPool.schedule(closeSensorTask, 5000, TimeUnit.MILLISECONDS);
            return 0;
        }
    }

    private TimerTask openSensorTask = new TimerTask() {
        @Override
        public void run() {
            mSensorManager.registerListener(AccMagSensor.this, gSensor, SensorManager.SENSOR_DELAY_GAME);
            mSensorManager.registerListener(AccMagSensor.this, mSensor, SensorManager.SENSOR_DELAY_GAME);

            isSensorOpened = true;
        }
    };

    /**
     * Unregisters both listeners, then restores the identity matrix and a zero timestamp so a
     * later reopen never hands out a stale orientation.
     */
    private TimerTask closeSensorTask = new TimerTask() {

        @Override
        public void run() {
            mSensorManager.unregisterListener(AccMagSensor.this);

            synchronized (AccMagSensor.this) {
                matrix[0] = 1;
                matrix[1] = 0;
                matrix[2] = 0;
                matrix[3] = 0;
                matrix[4] = 0;
                matrix[5] = 1;
                matrix[6] = 0;
                matrix[7] = 0;
                matrix[8] = 0;
                matrix[9] = 0;
                matrix[10] = 1;
                matrix[11] = 0;
                matrix[12] = 0;
                matrix[13] = 0;
                matrix[14] = 0;
                matrix[15] = 1;
                time = 0;
            }

            isSensorOpened = false;
        }
    };

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each axis keeps 97% of its previous value and takes 3% of the new sample; starting from
        // 0, an accelerometer reading of 9.8 moves the axis to 0.294, so the filtered vectors need
        // many events to settle.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            final float alpha = 0.97f;
            mGravity[0] = alpha * mGravity[0] + (1 - alpha) * event.values[0];
            mGravity[1] = alpha * mGravity[1] + (1 - alpha) * event.values[1];
            mGravity[2] = alpha * mGravity[2] + (1 - alpha) * event.values[2];
        }
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            final float alpha = 0.97f;
            mGeomagnetic[0] = alpha * mGeomagnetic[0] + (1 - alpha) * event.values[0];
            mGeomagnetic[1] = alpha * mGeomagnetic[1] + (1 - alpha) * event.values[1];
            mGeomagnetic[2] = alpha * mGeomagnetic[2] + (1 - alpha) * event.values[2];
        }
        // Recomputed on every event of either type, using whatever the other vector holds at that
        // moment; it can return false, for instance while filtered gravity is still near zero, and
        // then matrix and time keep their previous values.
        boolean success = SensorManager.getRotationMatrix(R, I, mGravity, mGeomagnetic);

        if (success) {
            synchronized (this) {
                System.arraycopy(R, 0, matrix, 0, 16);
                time = event.timestamp;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // no-op
    }
}
