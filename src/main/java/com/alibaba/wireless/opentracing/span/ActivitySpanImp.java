package com.alibaba.wireless.opentracing.span;

import com.taobao.analysis.v3.FalcoSpan;

import java.util.UUID;

/**
 * The trace span of one activity's visit; work started from the page (requests, tasks) is traced
 * as its child.
 */
public class ActivitySpanImp extends FalcoSpan {

    public ActivitySpanImp(String activityName) {
        super("Activity", activityName, UUID.randomUUID().toString().replace("-", ""),
                Long.toHexString(UUID.randomUUID().getMostSignificantBits()));
    }
}
