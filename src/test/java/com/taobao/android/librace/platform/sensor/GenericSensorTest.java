package com.taobao.android.librace.platform.sensor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The engine's sensor source falls back to a fixed identity when the device has no orientation sensor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GenericSensorTest {

    @Test
    public void withoutSensorsReportsIdentity() {
        GenericSensor sensor = new GenericSensor(RuntimeEnvironment.getApplication());
        float[] value = new float[16];
        assertEquals(0, sensor.getValue(0, value));
        assertArrayEquals(new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1}, value, 0f);
    }
}
