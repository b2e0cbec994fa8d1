/*
 * Receives the names of removed splits and the cost.
 */
package com.alibaba.wireless.cigsaw.core.splitreport;

import java.util.List;

public interface SplitUninstallReporter {
    void onSplitUninstallOK(List<String> uninstalledSplits, long cost);
}
