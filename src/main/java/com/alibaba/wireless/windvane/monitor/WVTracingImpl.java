package com.alibaba.wireless.windvane.monitor;

import com.taobao.analysis.v3.FalcoSpan;

/**
 * Writes the web view's enter and destroy into the screen's span as log lines.
 */
public class WVTracingImpl extends WVAbsTracing {
    private FalcoSpan mSpan;

    @Override
    public void initSpan(FalcoSpan span) {
        mSpan = span;
    }

    @Override
    public void webviewEnter(String url, boolean isPha, String webViewId) {
        if (mSpan != null) {
            mSpan.releaseLog("webviewEnter id=" + webViewId + " pha=" + isPha + " url=" + url);
        }
    }

    @Override
    public void webviewDestroy(String url, String title, boolean isPha, String webViewId) {
        if (mSpan != null) {
            mSpan.releaseLog("webviewDestroy id=" + webViewId + " title=" + title + " url=" + url);
        }
    }
}
