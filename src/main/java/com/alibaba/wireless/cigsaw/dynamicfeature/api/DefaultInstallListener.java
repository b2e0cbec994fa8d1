/*
 * InstallListener whose callbacks all do nothing, so a caller of CigsawInstaller.startInstall can
 * subclass it and override only the session events it cares about, such as onProgress or
 * onComplete.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature.api;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;

public class DefaultInstallListener implements InstallListener {

    @Override
    public void onStart(int id) {

    }

    @Override
    public void onStartFail(Exception exception) {

    }

    @Override
    public void onComplete(SplitInstallSessionState sessionState) {

    }

    @Override
    public void onError(SplitInstallSessionState sessionState) {

    }

    @Override
    public void onProgress(SplitInstallSessionState splitInstallSessionState, long bytesDownloaded, long totalBytesToDownload) {

    }

    @Override
    public void onCanceled(SplitInstallSessionState sessionState) {

    }
}
