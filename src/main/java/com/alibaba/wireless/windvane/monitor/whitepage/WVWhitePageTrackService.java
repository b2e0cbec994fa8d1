/*
 * Supplies the white-page detection algorithm and creates trackers; one implementation is
 * registered and fetched through the nested INSTANCE holder.
 */
package com.alibaba.wireless.windvane.monitor.whitepage;

/**
 * 白屏检测相关的 service
 */
public interface WVWhitePageTrackService {

    /**
     * 获取白屏检测算法
     */
    WVWhitePageAlgorithm getAlgorithm();


    WVWhitePageTracker createTracker();

    class INSTANCE {

        /**
         * get returns null until set is called, and a later set replaces the earlier one.
         */
        private static WVWhitePageTrackService sInstance;

        private INSTANCE() {
        }

        public static void set(WVWhitePageTrackService wvWhiteScreenService) {
            sInstance = wvWhiteScreenService;
        }

        public static WVWhitePageTrackService get() {
            return sInstance;
        }
    }

}
