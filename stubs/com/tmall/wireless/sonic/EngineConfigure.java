// Stand-in for the sonic (ultrasonic token) detection engine (com.tmall.wireless.sonic): which
// engine to open.
package com.tmall.wireless.sonic;

public class EngineConfigure {

    public enum EngineType {
        TMSONIC
    }

    private final EngineType mEngineType;

    public EngineConfigure(EngineType engineType) {
        mEngineType = engineType;
    }
}
