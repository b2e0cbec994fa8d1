/*
 * Holds one process-wide SpanAdapter that other code swaps in with setAdapter and reads back with
 * getDefault. Until it is replaced, the default adapter returns null from both methods, so callers
 * must handle a missing span or context.
 */
package com.alibaba.wireless.trace;

import android.app.Activity;

import com.taobao.analysis.v3.FalcoSpan;
import com.taobao.opentracing.api.SpanContext;

public class YachtSpan {
    private static SpanAdapter sSpanAdapter = new SpanAdapter() {
        @Override
        public FalcoSpan getFalcoSpan(Activity activity) {
            return null;
        }

        @Override
        public SpanContext parseSpanContext(String content) {
            return null;
        }
    };

    public static void setAdapter(SpanAdapter adapter) {
        sSpanAdapter = adapter;
    }

    public static SpanAdapter getDefault() {
        return sSpanAdapter;
    }

    public interface SpanAdapter {
        FalcoSpan getFalcoSpan(Activity activity);

        SpanContext parseSpanContext(String content);
    }
}
