package com.alibaba.wireless.windvane.monitor;

import com.taobao.analysis.v3.FalcoSpan;

/**
 * Tracing of one web view's life within its screen's trace span; Default traces nothing (no span).
 */
public abstract class WVAbsTracing {

    public abstract void initSpan(FalcoSpan span);

    public abstract void webviewEnter(String url, boolean isPha, String webViewId);

    public abstract void webviewDestroy(String url, String title, boolean isPha, String webViewId);

    public static class Default extends WVAbsTracing {
        @Override
        public void initSpan(FalcoSpan span) {
        }

        @Override
        public void webviewEnter(String url, boolean isPha, String webViewId) {
        }

        @Override
        public void webviewDestroy(String url, String title, boolean isPha, String webViewId) {
        }
    }
}
