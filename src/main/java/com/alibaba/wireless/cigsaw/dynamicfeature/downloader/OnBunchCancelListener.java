/*
 * Reports the outcome of suspending or deleting a whole session's downloads.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature.downloader;

public interface OnBunchCancelListener {
    void onSuccess();
    void onFailure();
}
