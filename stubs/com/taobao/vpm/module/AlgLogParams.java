// Stand-in for the video performance monitor SDK: one algorithm log record (business title, stage,
// times and the algorithm's name).
package com.taobao.vpm.module;

public class AlgLogParams {
    public final String bizTitle;
    public final String stage;
    public final long startTime;
    public final long endTime;
    public final long initDuration;
    public final long runDuration;
    public final String algName;

    public AlgLogParams(String bizTitle, String stage, long startTime, long endTime, long initDuration,
                        long runDuration, String algName) {
        this.bizTitle = bizTitle;
        this.stage = stage;
        this.startTime = startTime;
        this.endTime = endTime;
        this.initDuration = initDuration;
        this.runDuration = runDuration;
        this.algName = algName;
    }

    @Override
    public String toString() {
        return "bizTitle=" + bizTitle + ", stage=" + stage + ", start=" + startTime + ", end=" + endTime
                + ", init=" + initDuration + ", run=" + runDuration + ", alg=" + algName;
    }
}
