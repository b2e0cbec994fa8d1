// Stand-in for the device evaluator's summary: the level and score of AliHAHardware's outline.
package com.ali.alihadeviceevaluator;

public class AliHardware {

    public static int getDeviceLevel() {
        return AliHAHardware.getInstance().getOutlineInfo().deviceLevel;
    }

    public static float getDeviceScore() {
        return AliHAHardware.getInstance().getOutlineInfo().deviceScore;
    }
}
