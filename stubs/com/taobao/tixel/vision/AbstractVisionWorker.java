/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.vision;

public interface AbstractVisionWorker {
    /** Told when the detection of a frame begins and ends (the frame's timestamp). */
    public interface StatisticsCallback {
        void onDetectBegin(long timestamp);

        void onDetectEnd(long timestamp);
    }
}
