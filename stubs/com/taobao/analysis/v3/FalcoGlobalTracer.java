// Stand-in for the tracing SDK's global tracer.
package com.taobao.analysis.v3;

public class FalcoGlobalTracer {

    private static final FalcoTracer TRACER = new FalcoTracer();

    public static FalcoTracer get() {
        return TRACER;
    }
}
