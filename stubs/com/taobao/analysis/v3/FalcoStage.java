// Stand-in for the tracing SDK's stage of a span: start and finish times (null: now), logged by the span.
package com.taobao.analysis.v3;

public class FalcoStage {

    private final FalcoSpan span;
    private final String name;
    private long startTime;

    FalcoStage(FalcoSpan span, String name) {
        this.span = span;
        this.name = name;
    }

    public void start(Long timestamp) {
        startTime = timestamp == null ? System.currentTimeMillis() : timestamp;
    }

    public void finish(Long timestamp) {
        finish(timestamp, null);
    }

    public void finish(Long timestamp, String errorMessage) {
        long end = timestamp == null ? System.currentTimeMillis() : timestamp;
        span.releaseLog("stage " + name + " " + (end - startTime) + "ms" + (errorMessage == null ? "" : " error " + errorMessage));
    }
}
