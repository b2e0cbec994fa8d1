/*
 * The default load reporter. It logs each preload result through SplitLog, at info level when no
 * split failed and at error level with the errors otherwise. The process name it logs is null
 * below API 28.
 */
package com.alibaba.wireless.cigsaw.core.splitreport;

import android.content.Context;

import com.alibaba.wireless.cigsaw.core.common.SplitLog;

import java.util.List;

public class DefaultSplitLoadReporter implements SplitLoadReporter {
    private static final String TAG = "SplitLoadReporter";
    protected final Context context;

    public DefaultSplitLoadReporter(Context context) {
        this.context = context;
    }

    @Override
    public void onLoadOK(String processName, List<SplitBriefInfo> loadedSplits, long cost) {
        SplitLog.i(TAG, "Load %s in process %s cost %d ms", loadedSplits, processName, cost);
    }

    @Override
    public void onLoadFailed(String processName, List<SplitBriefInfo> loadedSplits, List<SplitLoadError> errors, long cost) {
        SplitLog.e(TAG, "Load %s in process %s failed %s, cost %d ms", loadedSplits, processName, errors, cost);
    }
}
