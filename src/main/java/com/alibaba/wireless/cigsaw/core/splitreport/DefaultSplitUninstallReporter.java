/*
 * Logs the uninstalled split names and the cost at info level through SplitLog. The context is
 * stored but not read here.
 */
package com.alibaba.wireless.cigsaw.core.splitreport;

import android.content.Context;

import com.alibaba.wireless.cigsaw.core.common.SplitLog;

import java.util.List;

public class DefaultSplitUninstallReporter implements SplitUninstallReporter {
    protected final Context context;

    public DefaultSplitUninstallReporter(Context context) {
        this.context = context;
    }

    @Override
    public void onSplitUninstallOK(List<String> uninstalledSplits, long cost) {
        SplitLog.i("SplitUninstallReporter", "Uninstall %s cost %d ms", uninstalledSplits, cost);
    }
}
