// Stand-in for the tracing SDK's tracer entry: the global tracer.
package com.taobao.analysis.v3;

public class Tracer {

    public static FalcoTracer getInstance() {
        return FalcoGlobalTracer.get();
    }
}
