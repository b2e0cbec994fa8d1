/*
 * Keeps one ActivitySpanImp per activity in a process-wide singleton, creating it on the first
 * getSpan call. The map's weak keys let an entry go once its activity is no longer strongly held.
 */
package com.alibaba.wireless.opentracing.core;

import android.app.Activity;

import com.alibaba.wireless.opentracing.span.ActivitySpanImp;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * One span per activity, made on first use and dropped with the activity.
 */
public class SpanCollect {
    private static final SpanCollect INSTANCE = new SpanCollect();
    private final Map<Activity, ActivitySpanImp> spans = new WeakHashMap<>();

    public static SpanCollect instance() {
        return INSTANCE;
    }

    public synchronized ActivitySpanImp getSpan(Activity activity) {
        if (activity == null) {
            return null;
        }
        ActivitySpanImp span = spans.get(activity);
        if (span == null) {
            // Named by the activity's simple class name, so two live instances of one class get
            // separate spans with the same name.
            span = new ActivitySpanImp(activity.getClass().getSimpleName());
            spans.put(activity, span);
        }
        return span;
    }
}
