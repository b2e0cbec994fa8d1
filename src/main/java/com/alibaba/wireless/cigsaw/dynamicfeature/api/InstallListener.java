/*
 * Callbacks for one install request: onStart gets the session id and onStartFail the exception
 * that stopped the start. The others get the session state, and onProgress also gets the
 * downloaded and total byte counts.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature.api;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;

/**
 * Progress of one install of feature modules started through CigsawInstaller.
 */
public interface InstallListener {
    void onStart(int id);

    void onStartFail(Exception exception);

    void onComplete(SplitInstallSessionState sessionState);

    void onError(SplitInstallSessionState sessionState);

    void onProgress(SplitInstallSessionState splitInstallSessionState, long bytesDownloaded, long totalBytesToDownload);

    void onCanceled(SplitInstallSessionState sessionState);
}
