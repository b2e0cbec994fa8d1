// Replacement for the UC web engine's DownloadListener: told when a page starts a download.
package com.uc.webview.export;

public interface DownloadListener {

    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
