/* Replacement for the file downloader SDK: what a download reports, on the main thread. */
package com.taobao.downloader.request;

public interface DownloadListener {

    void onDownloadProgress(int progress);

    void onDownloadFinish(String url, String filePath);

    void onDownloadError(String url, int errorCode, String message);

    void onDownloadStateChange(String url, boolean downloading);

    /** Called once all files of the request have ended. */
    void onFinish(boolean allSucceeded);

    /** The host never limits downloads by network type, so this is not called. */
    void onNetworkLimit(int netType, Param param, NetworkLimitCallback callback);

    /** Answer to a network limit. */
    interface NetworkLimitCallback {
    }
}
