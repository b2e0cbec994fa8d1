// Stand-in for the tracing SDK's span context: the trace and span ids a child span or a request carries.
package com.taobao.opentracing.api;

public interface SpanContext {

    String toTraceId();

    String toSpanId();
}
