/*
 * A singleton whose onApplicationCreate walks Cigsaw's copy of the loaded splits and logs each
 * split once. Names already handled are kept, so later calls skip them.
 */
package com.alibaba.wireless.cigsaw.core.extension;

import com.alibaba.wireless.cigsaw.core.common.SplitLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the application's creation on to the installed splits that were preloaded.
 */
public class AABExtension {
    private static final AABExtension sInstance = new AABExtension();

    /**
     * Only grows. It is read and written only inside the synchronized method.
     */
    private final List<String> createdSplits = new ArrayList<>();

    public static AABExtension getInstance() {
        return sInstance;
    }

    public synchronized void onApplicationCreate() {
        for (String split : com.alibaba.wireless.cigsaw.core.Cigsaw.getLoadedSplits()) {
            if (!createdSplits.contains(split)) {
                createdSplits.add(split);
                SplitLog.i("AABExtension", "application created for split %s", split);
            }
        }
    }
}
