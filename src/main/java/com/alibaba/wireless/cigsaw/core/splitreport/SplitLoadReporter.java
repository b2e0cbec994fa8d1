/*
 * Called once per preloadInstalledSplits call: onLoadOK when no split failed, otherwise
 * onLoadFailed with both lists.
 */
package com.alibaba.wireless.cigsaw.core.splitreport;

import java.util.List;

public interface SplitLoadReporter {
    void onLoadOK(String processName, List<SplitBriefInfo> loadedSplits, long cost);

    void onLoadFailed(String processName, List<SplitBriefInfo> loadedSplits, List<SplitLoadError> errors, long cost);
}
