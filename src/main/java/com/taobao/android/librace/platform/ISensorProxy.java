package com.taobao.android.librace.platform;

/**
 * Source of the device orientation handed to the engine: fills value with a 4x4 matrix and returns
 * the timestamp of the reading behind it (0 when there is none yet).
 */
public interface ISensorProxy {

    long getValue(int mask, float[] value);
}
