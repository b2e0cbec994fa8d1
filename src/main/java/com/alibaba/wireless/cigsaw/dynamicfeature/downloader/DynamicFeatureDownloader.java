/*
 * Maps the split framework's Downloader calls onto one GroupTaskDownloader. Each request list is
 * turned into DownloadParams, in order, and started as a parallel group keyed by the session id.
 * Cancelling suspends that session's queue.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature.downloader;

import com.alibaba.wireless.cigsaw.core.splitdownload.DownloadCallback;
import com.alibaba.wireless.cigsaw.core.splitdownload.DownloadRequest;
import com.alibaba.wireless.cigsaw.core.splitdownload.Downloader;

import java.util.ArrayList;
import java.util.List;

/**
 * The split framework's downloader: each session's split APKs go to the group downloader, at high
 * priority when the user waits for them and at low priority when deferred.
 */
public class DynamicFeatureDownloader implements Downloader {
    /**
     * Passed to the group downloader as the task priority: immediate downloads use 1 and deferred
     * ones use 0.
     */
    private static final int PRIORITY_HIGH = 1;
    private static final int PRIORITY_LOW = 0;

    private final GroupTaskDownloader groupTaskDownloader = new GroupTaskDownloader();

    @Override
    public void startDownload(int sessionId, List<DownloadRequest> requests, DownloadCallback callback) {
        groupTaskDownloader.startParallelDownload(sessionId, toParams(requests), PRIORITY_HIGH, callback);
    }

    @Override
    public void deferredDownload(int sessionId, List<DownloadRequest> requests, DownloadCallback callback,
                                 boolean usingMobileDataPermitted) {
        // usingMobileDataPermitted is not passed on, so a deferred download differs from an
        // immediate one only by its low priority.
        groupTaskDownloader.startParallelDownload(sessionId, toParams(requests), PRIORITY_LOW, callback);
    }

    @Override
    public boolean cancelDownloadSync(int sessionId) {
        groupTaskDownloader.suspendQueueDownload(sessionId);
        // Returns true whether or not the session had anything to suspend.
        return true;
    }

    /**
     * Keeps the order of the requests, and gives one DownloadParams per request.
     */
    private static List<DownloadParams> toParams(List<DownloadRequest> requests) {
        List<DownloadParams> params = new ArrayList<>();
        for (DownloadRequest request : requests) {
            params.add(DownloadParams.newInstance(request));
        }
        return params;
    }
}
