package com.taobao.android.pie.aki.inner;

/**
 * The native object a bound Java object wraps (its handle).
 */
public class NativeHandler {
    public final long handle;

    public NativeHandler(long handle) {
        this.handle = handle;
    }
}
