/*
 * Receives the old and new split-info versions with either the updated splits or an error code.
 */
package com.alibaba.wireless.cigsaw.core.splitreport;

import java.util.List;

public interface SplitUpdateReporter {
    void onUpdateOK(String oldSplitInfoVersion, String newSplitInfoVersion, List<String> updateSplits);

    void onUpdateFailed(String oldSplitInfoVersion, String newSplitInfoVersion, int errorCode);
}
