package com.alibaba.wireless.cybertron;

import com.alibaba.wireless.core.util.Log;

/**
 * Settings of the cybertron page container shared by its pages: the monitor that hears how long
 * a page takes to render.
 */
public class CybertronConfig {

    private static final CybertMonitor sMonitor = new CybertMonitor();

    public static CybertMonitor getCybertMonitor() {
        return sMonitor;
    }

    /**
     * Hears the render stages of cybertron pages. Keeps the last values and logs them.
     */
    public static class CybertMonitor {
        private static final String TAG = "CybertMonitor";
        private long mLastAsyncRenderStart;
        private long mLastParseCost = -1;

        /** A page starts rendering on the main thread at {@code time} (elapsed realtime, ms). */
        public void onPageStartAsyncRender(long time, String pageId, boolean usePostFrontUI) {
            mLastAsyncRenderStart = time;
            Log.d(TAG, "page " + pageId + " starts render at " + time + ", postFrontUI " + usePostFrontUI);
        }

        /** The page's protocol was parsed into its page component in {@code cost} ms. */
        public void trackParseProtocol(String pageId, boolean success, long cost) {
            mLastParseCost = cost;
            Log.d(TAG, "page " + pageId + " protocol parsed " + (success ? "ok" : "failed") + " in " + cost + " ms");
        }

        public long getLastAsyncRenderStart() {
            return mLastAsyncRenderStart;
        }

        public long getLastParseCost() {
            return mLastParseCost;
        }
    }
}
