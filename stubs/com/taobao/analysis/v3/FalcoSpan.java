// Stand-in for the tracing SDK's span: tags, baggage, stages and log lines of one traced piece of work,
// written with android.util.Log (tag "Falco") as they happen.
package com.taobao.analysis.v3;

import android.util.Log;

import com.taobao.opentracing.api.Span;
import com.taobao.opentracing.api.SpanContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FalcoSpan implements Span {

    private final String module;
    private final String scene;
    private final SpanContext context;
    private final Map<String, FalcoStage> stages = new ConcurrentHashMap<>();
    private volatile boolean finished;

    protected FalcoSpan(String module, String scene, final String traceId, final String spanId) {
        this.module = module;
        this.scene = scene;
        this.context = new SpanContext() {
            @Override
            public String toTraceId() {
                return traceId;
            }

            @Override
            public String toSpanId() {
                return spanId;
            }
        };
    }

    @Override
    public SpanContext context() {
        return context;
    }

    @Override
    public FalcoSpan setTag(String key, String value) {
        releaseLog("tag " + key + "=" + value);
        return this;
    }

    @Override
    public FalcoSpan setBaggageItem(String key, String value) {
        releaseLog("baggage " + key + "=" + value);
        return this;
    }

    /** The stage of that name (one per name); once the span is finished, a stage that is not kept. */
    public FalcoStage customStage(String name) {
        if (finished) {
            return new FalcoStage(this, name);
        }
        return stages.computeIfAbsent(name, n -> new FalcoStage(this, n));
    }

    public void releaseLog(String line) {
        Log.i("Falco", module + "/" + scene + " " + context.toTraceId() + ":" + context.toSpanId() + " " + line);
    }

    /** Finishes the span with the status it ended in (written to the log line). */
    public void finish(String status) {
        if (!finished) {
            finished = true;
            releaseLog("finish " + status);
        }
    }

    @Override
    public void finish() {
        if (!finished) {
            finished = true;
            releaseLog("finish");
        }
    }
}
