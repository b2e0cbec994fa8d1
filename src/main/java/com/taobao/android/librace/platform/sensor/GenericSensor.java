/*
 * Chooses one orientation source at construction and forwards every getValue call to it. The
 * preferred source is the rotation vector sensor, then accelerometer plus magnetometer, then the
 * orientation sensor. When the device has none of these, a fixed identity fallback is used.
 */
package com.taobao.android.librace.platform.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.librace.platform.ISensorProxy;

/**
 * 普通SensorManager的封装,可能随设备不同使用不同策略访问传感器
 */
public class GenericSensor implements ISensorProxy {

    private ISensorProxy proxy;
    private SensorManager mSensorManager;
    private Context context;

    static {
        Dog.watch(350, "com.taobao.android:librace");
    }

    public GenericSensor(Context context) {
        // Only the application context is kept, so this object does not hold on to the caller's
        // context.
        this.context = context.getApplicationContext();
        mSensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        if(hasSensor(Sensor.TYPE_ROTATION_VECTOR)) {
            proxy = new VectorSensor(mSensorManager);
        } else if (hasSensor(Sensor.TYPE_MAGNETIC_FIELD) && hasSensor(Sensor.TYPE_ACCELEROMETER)) {
            proxy = new AccMagSensor(mSensorManager);
        } else if (hasSensor(Sensor.TYPE_ORIENTATION)) {
            proxy = new OrientationSensor(mSensorManager);
        } else {
            if(proxy == null) {
                proxy = new EmptySensor();
            }
        }
    }

    /**
     * A sensor type counts as present only when the manager reports a default sensor for it.
     */
    private boolean hasSensor(int type) {
        return mSensorManager.getDefaultSensor(type) != null;
    }

    @Override
    public long getValue(int mask, float[] value) {
        return proxy.getValue(mask, value);
    }


    /**
     * Fallback that needs no hardware: it always copies the identity matrix into the first 16
     * slots of value and returns 0. That matches what the other sources return when they have no
     * sample.
     */
    private class EmptySensor implements ISensorProxy {

        private float[] matrix = new float[]{
                1, 0, 0, 0,
                0, 1, 0, 0,
                0, 0, 1, 0,
                0, 0, 0, 1
        };

        static {
            Dog.watch(350, "com.taobao.android:librace");
        }

        @Override
        public long getValue(int mask, float[] value) {
            System.arraycopy(matrix, 0, value, 0, 16);
            return 0;
        }
    }
}
