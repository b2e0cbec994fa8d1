package com.taobao.taopai.tracking;

import android.content.Context;

public class Tracker {
    public Object BizErrorReporter;

    public Object UTAnalytics;

    public int CT;

    public Object AggregationType;

    public Context SendService;

    public void sendError(RuntimeException arg0) {
    }

    public static class BizErrorReporter {
    }

    public static class UTTracker {
    }

    public static class UTHitBuilder {
    }

    public static class CT {
    }

    public static class UTCustomHitBuilder {
    }

    public static class UTControlHitBuilder {
    }

    public static class BizErrorModule {
    }
}
