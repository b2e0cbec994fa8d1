// Stand-in for the tracing SDK's span.
package com.taobao.opentracing.api;

public interface Span {

    SpanContext context();

    Span setTag(String key, String value);

    Span setBaggageItem(String key, String value);

    void finish();
}
