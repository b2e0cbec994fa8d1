/*
 * Stage hooks for one task's tracing span, called from ComputeMonitor.openTraceReport, plus access
 * to the span itself.
 */
package com.alibaba.wireless.rehoboam.monitor;

import com.taobao.analysis.v3.FalcoSpan;
import com.taobao.opentracing.api.SpanContext;

public interface RHBOpenTracing {
    void initSpan(String spanname, String stagename, SpanContext spanContext);
    void taskTrigger();
    void makeDecision();
    void doAction();
    void loadUrl();
    void show();
    FalcoSpan getSpan();
}
