// Stand-in for the image loader's statistics set-up: keeps the network analyzer and the flow
// limits it was given.
package com.taobao.phenix.compat;

import android.content.Context;

import com.taobao.phenix.compat.stat.NetworkAnalyzer;

public class StatMonitor4Phenix {

    public static boolean mIsUseNewThreadModel;

    private static volatile NetworkAnalyzer networkAnalyzer;
    private static volatile int flowSampleCount;
    private static volatile int flowMaxBytes;

    public static void setupFlowMonitor(Context context, NetworkAnalyzer analyzer, int sampleCount, int maxBytes) {
        networkAnalyzer = analyzer;
        flowSampleCount = sampleCount;
        flowMaxBytes = maxBytes;
    }

    public static NetworkAnalyzer getNetworkAnalyzer() {
        return networkAnalyzer;
    }
}
