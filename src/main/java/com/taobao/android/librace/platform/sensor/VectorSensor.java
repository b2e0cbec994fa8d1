/*
 * Supplies a 4x4 rotation matrix taken directly from the rotation vector sensor. The sensor opens
 * lazily on the first getValue call and closes again after five seconds without calls. The first
 * call only registers the listener and returns 0; later calls copy the newest matrix into the
 * caller's array and return its event timestamp. A single-thread scheduler runs the close task,
 * which unregisters the listener and resets the matrix to identity and the timestamp to 0. The
 * sensor callback shares matrix and time, and the instance lock guards them.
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

class VectorSensor implements SensorEventListener, ISensorProxy {

    private SensorManager mSensorManager;
    private ScheduledExecutorService newScheduledThreadPool;
    private ScheduledFuture cancelSchedule;
    private boolean isSensorOpened = false;
    private Sensor mRotation;
    /**
     * All zeros until the first event, and identity after every close.
     */
    private float[] matrix = new float[16];
    private long time = 0;

    static {
        Dog.watch(350, "com.taobao.android:librace");
    }

    public VectorSensor(SensorManager sensorManager) {
        mSensorManager = sensorManager;
        mRotation = mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        newScheduledThreadPool = new ScheduledThreadPoolExecutor(1);
    }

    private TimerTask openSensorTask = new TimerTask() {
        @Override
        public void run() {
            mSensorManager.registerListener(VectorSensor.this, mRotation, SensorManager.SENSOR_DELAY_GAME);
            isSensorOpened = true;
        }
    };

    /**
     * getValue re-arms this task 5000 ms ahead on every call, so it only runs once calls stop.
     */
    private TimerTask closeSensorTask = new TimerTask() {

        @Override
        public void run() {
            mSensorManager.unregisterListener(VectorSensor.this);

            synchronized (VectorSensor.this) {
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
    public long getValue(int mask, float[] value) {
        if (isSensorOpened) {
            if (cancelSchedule != null) {
                cancelSchedule.cancel(false);
                cancelSchedule = null;
            }
            // Cancelling and re-arming on each call keeps the listener registered only while calls
            // keep arriving less than five seconds apart.
            cancelSchedule = newScheduledThreadPool.schedule(closeSensorTask, 5000, TimeUnit.MILLISECONDS);
            synchronized (this) {
                System.arraycopy(matrix, 0, value, 0, 16);
            }
            return time;
        } else {
            // The caller's array is not written here and keeps whatever it held before.
            openSensorTask.run();
            cancelSchedule = newScheduledThreadPool.schedule(closeSensorTask, 5000, TimeUnit.MILLISECONDS);
            return 0;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        synchronized (this) {
            // A 16-element target makes the platform write the full 4x4 form rather than the 3x3
            // one.
            SensorManager.getRotationMatrixFromVector(matrix, event.values);
            time = event.timestamp;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
