/*
 * Logs split-info version changes through SplitLog: on success the old and new versions with the
 * updated split names at info level, on failure both versions and the error code at error level.
 * The context is stored but not read here.
 */
package com.alibaba.wireless.cigsaw.core.splitreport;

import android.content.Context;

import com.alibaba.wireless.cigsaw.core.common.SplitLog;

import java.util.List;

public class DefaultSplitUpdateReporter implements SplitUpdateReporter {
    protected final Context context;

    public DefaultSplitUpdateReporter(Context context) {
        this.context = context;
    }

    @Override
    public void onUpdateOK(String oldSplitInfoVersion, String newSplitInfoVersion, List<String> updateSplits) {
        SplitLog.i("SplitUpdateReporter", "Update split info %s -> %s: %s", oldSplitInfoVersion, newSplitInfoVersion, updateSplits);
    }

    @Override
    public void onUpdateFailed(String oldSplitInfoVersion, String newSplitInfoVersion, int errorCode) {
        SplitLog.e("SplitUpdateReporter", "Update split info %s -> %s failed: %d", oldSplitInfoVersion, newSplitInfoVersion, errorCode);
    }
}
