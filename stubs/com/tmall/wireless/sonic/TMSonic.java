// Stand-in for the sonic (ultrasonic token) detection engine (com.tmall.wireless.sonic): an open
// engine and its detector.
package com.tmall.wireless.sonic;

import android.content.Context;

public class TMSonic {

    private final SonicDetector mDetector = new SonicDetector();

    public static TMSonic open(Context context, Object options, EngineConfigure configure) {
        if (context == null || configure == null) {
            throw new IllegalArgumentException("context and engine configure are required");
        }
        return new TMSonic();
    }

    public SonicDetector getDetector() {
        return mDetector;
    }
}
