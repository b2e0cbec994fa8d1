// Stand-in for the tracing SDK's tracer: builds spans (a child takes its parent's trace id) and writes a span's
// context into request headers.
package com.taobao.analysis.v3;

import com.taobao.opentracing.api.Span;
import com.taobao.opentracing.api.SpanContext;
import com.taobao.opentracing.api.Tracer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FalcoTracer {

    public FalcoSpanBuilder buildSpan(String module, String scene) {
        return new FalcoSpanBuilder(module, scene);
    }

    public Map<String, String> injectContextToMap(SpanContext context) {
        Map<String, String> map = new HashMap<>();
        if (context != null) {
            map.put("s-tid", context.toTraceId());
            map.put("s-sid", context.toSpanId());
        }
        return map;
    }

    public static class FalcoSpanBuilder implements Tracer.SpanBuilder {

        private final String module;
        private final String scene;
        private SpanContext parent;

        FalcoSpanBuilder(String module, String scene) {
            this.module = module;
            this.scene = scene;
        }

        @Override
        public FalcoSpanBuilder asChildOf(SpanContext parent) {
            this.parent = parent;
            return this;
        }

        @Override
        public FalcoSpanBuilder asChildOf(Span parent) {
            this.parent = parent != null ? parent.context() : null;
            return this;
        }

        @Override
        public FalcoSpan start() {
            String traceId = parent != null ? parent.toTraceId() : UUID.randomUUID().toString().replace("-", "");
            return new FalcoSpan(module, scene, traceId, Long.toHexString(UUID.randomUUID().getMostSignificantBits()));
        }

        public FalcoSpan startAbilitySpan() {
            return start();
        }

        public FalcoSpan startBusinessSpan() {
            return start();
        }
    }
}
