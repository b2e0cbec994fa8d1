/*
 * Checks a bitmap captured for a request id for a white page and hands the verdict to a callback
 * as WVWhitePageInfo.
 */
package com.alibaba.wireless.windvane.monitor.whitepage;

import android.graphics.Bitmap;

/**
 * 白屏检测算法
 */
public interface WVWhitePageAlgorithm {

    void checkWhitePage(String requestId, Bitmap bitmap, Callback callback);

    interface Callback {
        void onResult(WVWhitePageInfo whiteScreenInfo);
    }
}
