/*
 * The default install reporter. It writes each install outcome to SplitLog, at info level on
 * success and at error level on failure, with the splits, the error or errors, and the cost. The
 * errors are printed through their toString. The context is kept in a protected field and is not
 * read here.
 */
package com.alibaba.wireless.cigsaw.core.splitreport;

import android.content.Context;

import com.alibaba.wireless.cigsaw.core.common.SplitLog;

import java.util.List;

public class DefaultSplitInstallReporter implements SplitInstallReporter {
    private static final String TAG = "SplitInstallReporter";
    protected final Context context;

    public DefaultSplitInstallReporter(Context context) {
        this.context = context;
    }

    @Override
    public void onStartInstallOK(List<SplitBriefInfo> installedSplits, long cost) {
        SplitLog.i(TAG, "Start install %s cost %d ms", installedSplits, cost);
    }

    @Override
    public void onStartInstallFailed(List<SplitBriefInfo> installedSplits, SplitInstallError error, long cost) {
        // The single error of a start install is printed through SplitInstallError.toString.
        SplitLog.e(TAG, "Start install %s failed %s, cost %d ms", installedSplits, error, cost);
    }

    @Override
    public void onDeferredInstallOK(List<SplitBriefInfo> installedSplits, long cost) {
        SplitLog.i(TAG, "Deferred install %s cost %d ms", installedSplits, cost);
    }

    @Override
    public void onDeferredInstallFailed(List<SplitBriefInfo> installedSplits, List<SplitInstallError> errors, long cost) {
        SplitLog.e(TAG, "Deferred install %s failed %s, cost %d ms", installedSplits, errors, cost);
    }
}
