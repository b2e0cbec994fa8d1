/*
 * Receives install outcomes. A start install reports a single error and a deferred install a list
 * of errors, each together with its cost.
 */
package com.alibaba.wireless.cigsaw.core.splitreport;

import java.util.List;

public interface SplitInstallReporter {
    void onStartInstallOK(List<SplitBriefInfo> installedSplits, long cost);

    void onStartInstallFailed(List<SplitBriefInfo> installedSplits, SplitInstallError error, long cost);

    void onDeferredInstallOK(List<SplitBriefInfo> installedSplits, long cost);

    void onDeferredInstallFailed(List<SplitBriefInfo> installedSplits, List<SplitInstallError> errors, long cost);
}
