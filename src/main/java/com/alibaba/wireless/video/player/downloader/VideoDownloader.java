/*
 * Starts a single-file video download through the shared Downloader instance and passes its
 * outcome to a listener supplied by the caller. download builds one DownloadRequest holding one
 * Item and wraps the caller's listener in the library's callback type. It then hands both to
 * Downloader.getInstance(). Only the finish and error events reach the caller; every other library
 * event is ignored.
 */
package com.alibaba.wireless.video.player.downloader;

import com.alibaba.wireless.video.util.FileTools;
import com.taobao.downloader.Downloader;
import com.taobao.downloader.request.DownloadRequest;
import com.taobao.downloader.request.Item;
import com.taobao.downloader.request.Param;

/**
 * liveVideo下载统一管理
 */
public class VideoDownloader {

    /**
     * 下载回调
     */
    public interface DownloadListener {
        void onDownloadComplete(String url, String path);

        void onDownloadError(String url, String errorMessage);
    }

    /**
     * The listener may be null. The download still runs, and its results are dropped. On
     * completion the caller receives the URL and the local path exactly as the library delivers
     * them.
     */
    public static void download(String videoUrl, String bizId, final DownloadListener downloadListener) {
        com.taobao.downloader.request.DownloadListener callback = new com.taobao.downloader.request.DownloadListener() {
            @Override
            public void onDownloadFinish(String url, String path) {
                if (downloadListener != null) {
                    downloadListener.onDownloadComplete(url, path);
                }
            }

            @Override
            public void onDownloadError(String url, int errorCode, String errorMsg) {
                if (downloadListener != null) {
                    // The numeric errorCode is discarded; only the message reaches the caller.
                    downloadListener.onDownloadError(url, errorMsg);
                }
            }

            @Override
            public void onDownloadProgress(int progress) {
            }

            @Override
            public void onFinish(boolean allSuccess) {
            }

            @Override
            public void onNetworkLimit(int status, Param param, NetworkLimitCallback callback) {
            }

            @Override
            public void onDownloadStateChange(String url, boolean pause) {
            }
        };
        DownloadRequest downloadRequest = new DownloadRequest();
        downloadRequest.downloadParam.bizId = bizId;
        downloadRequest.downloadParam.callbackCondition = 0;
        downloadRequest.downloadParam.downloadStrategy = 100;
        downloadRequest.downloadParam.priority = 20;
        downloadRequest.downloadParam.useCache = true;

        Item item = new Item();
        item.url = videoUrl;
        // The file is named by the MD5 of the URL, so every download of the same URL gets the same
        // file name. With useCache set, a repeat request can therefore reuse the earlier file.
        item.name = FileTools.getMD5(videoUrl) + ".mp4";
        downloadRequest.downloadList.add(item);
        Downloader.getInstance().download(downloadRequest, callback);
    }
}
