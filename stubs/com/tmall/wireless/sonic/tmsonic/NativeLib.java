// Stand-in for the sonic (ultrasonic token) detection engine (com.tmall.wireless.sonic): its native
// library handle; nothing is loaded here, so release has nothing to free.
package com.tmall.wireless.sonic.tmsonic;

public class NativeLib {

    private static final NativeLib sInstance = new NativeLib();

    public static NativeLib getInstance() {
        return sInstance;
    }

    public void release() {
    }
}
