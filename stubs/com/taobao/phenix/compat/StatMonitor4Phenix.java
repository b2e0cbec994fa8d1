// Stand-in for the image loader's flow statistics: with no network there is no traffic to measure; the
// analyzer is kept.
package com.taobao.phenix.compat;

import android.content.Context;

public class StatMonitor4Phenix {

    /** Tells whether a failure came from the network being unavailable. */
    public interface NetworkAnalyzer {
        boolean isNoNetworkException(Throwable throwable);
    }

    public static boolean mIsUseNewThreadModel;
    private static NetworkAnalyzer networkAnalyzer;

    public static void setupFlowMonitor(Context context, NetworkAnalyzer analyzer, int sampling, int sizeThreshold) {
        networkAnalyzer = analyzer;
    }
}
