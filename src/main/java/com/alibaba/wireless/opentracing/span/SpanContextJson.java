package com.alibaba.wireless.opentracing.span;

import com.alibaba.fastjson.JSONObject;
import com.taobao.opentracing.api.SpanContext;

/**
 * A span context as JSON text ({"traceId":..,"spanId":..}) to hand to a page.
 */
public class SpanContextJson {

    public static String asString(SpanContext context) {
        JSONObject json = new JSONObject();
        if (context != null) {
            json.put("traceId", context.toTraceId());
            json.put("spanId", context.toSpanId());
        }
        return json.toJSONString();
    }
}
