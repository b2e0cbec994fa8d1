/*
 * Implemented by the app and passed to Cigsaw.install. Cigsaw.getDownloader hands it back to the
 * framework, and each call is keyed by an install session id.
 */
package com.alibaba.wireless.cigsaw.core.splitdownload;

import java.util.List;

/**
 * Downloads split APKs for an install session.
 */
public interface Downloader {
    void startDownload(int sessionId, List<DownloadRequest> requests, DownloadCallback callback);

    void deferredDownload(int sessionId, List<DownloadRequest> requests, DownloadCallback callback, boolean usingMobileDataPermitted);

    boolean cancelDownloadSync(int sessionId);
}
