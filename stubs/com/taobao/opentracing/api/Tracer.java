// Stand-in for the tracing SDK's tracer: builds spans.
package com.taobao.opentracing.api;

public interface Tracer {

    interface SpanBuilder {

        SpanBuilder asChildOf(SpanContext parent);

        SpanBuilder asChildOf(Span parent);

        Span start();
    }
}
