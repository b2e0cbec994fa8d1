/*
 * Supplies a 4x4 rotation matrix built from the orientation sensor's azimuth, pitch and roll,
 * using the same lazy open and idle close as the other sensor sources. getValue registers the
 * listener on its first call and returns 0 without writing the caller's array. Later calls copy
 * the current matrix and return its event timestamp. Each call re-arms a five-second close on a
 * single-thread scheduler, which unregisters the listener and resets the matrix to identity. The
 * callback thread, the scheduler thread and callers share matrix and time, and all of them access
 * those under the instance lock.
 */
package com.taobao.android.librace.platform.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.renderscript.Matrix4f;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.librace.platform.ISensorProxy;

import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class OrientationSensor implements SensorEventListener, ISensorProxy {

    private SensorManager mSensorManager;
    private ScheduledExecutorService newScheduledThreadPool;
    private ScheduledFuture cancelSchedule;
    private boolean isSensorOpened = false;
    private Sensor mRotation;
    /**
     * All zeros until the first event after construction, and identity after each close.
     */
    private float[] matrix = new float[16];
    private long time = 0;

    static {
        Dog.watch(350, "com.taobao.android:librace");
    }

    public OrientationSensor(SensorManager sensorManager) {
        mSensorManager = sensorManager;
        mRotation = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        newScheduledThreadPool = new ScheduledThreadPoolExecutor(1);
    }

    /**
     * Runs directly on the caller's thread from getValue, not on the scheduler.
     */
    private TimerTask openSensorTask = new TimerTask() {
        @Override
        public void run() {
            mSensorManager.registerListener(OrientationSensor.this, mRotation, SensorManager.SENSOR_DELAY_GAME);
            isSensorOpened = true;
        }
    };

    /**
     * Scheduled 5000 ms after each getValue call; if no later call replaces it, it stops delivery
     * and resets matrix and time so a reopen starts from identity and timestamp 0.
     */
    private TimerTask closeSensorTask = new TimerTask() {

        @Override
        public void run() {
            mSensorManager.unregisterListener(OrientationSensor.this);

            synchronized (OrientationSensor.this) {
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
            // Replacing the pending close on every call keeps the listener registered while calls
            // keep arriving within five seconds.
            cancelSchedule = newScheduledThreadPool.schedule(closeSensorTask, 5000, TimeUnit.MILLISECONDS);
            synchronized (this) {
                System.arraycopy(matrix, 0, value, 0, 16);
            }
            return time;
        } else {
            // The caller's array is left unchanged on this path; the 0 return marks that there is
            // no sample yet.
            openSensorTask.run();
            cancelSchedule = newScheduledThreadPool.schedule(closeSensorTask, 5000, TimeUnit.MILLISECONDS);
            return 0;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The whole matrix is rebuilt and stamped under the lock so a concurrent getValue never
        // copies a half-written matrix.
        synchronized (this) {
            getRotationMatrixFromOrientation(event.values, matrix);
            time = event.timestamp;
        }
    }

    /**
     * Builds one rotation per axis from the event values, which Matrix4f.rotate takes in degrees,
     * and composes them as X·Y·Z into a column-major array. For example, azimuth 90, pitch 0 and
     * roll 0 leave X and Y as identity, so the result is a pure 90 degree turn about z. Three new
     * matrices are allocated on every event.
     */
    private void getRotationMatrixFromOrientation(float[] orientation, float[] matrix) {
        Matrix4f xM = new Matrix4f();
        Matrix4f yM = new Matrix4f();
        Matrix4f zM = new Matrix4f();

        // pitch about x, roll about y, azimuth about z
        xM.rotate(orientation[1], 1, 0, 0);
        yM.rotate(orientation[2], 0, 1, 0);
        zM.rotate(orientation[0], 0, 0, 1);

        // multiply composes in place into xM, so the order of these two calls fixes the order of
        // the rotations.
        xM.multiply(yM);
        xM.multiply(zM);
        System.arraycopy(xM.getArray(), 0, matrix, 0, 16);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
