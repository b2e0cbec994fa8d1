package com.alibaba.wireless.cigsaw.dynamicfeature.downloader;

/**
 * Ends of the tasks of a download queue, and of the whole queue.
 */
public interface GroupDownloadTaskQueueListener {
    void taskEnd(GroupDownloadContext context, BaseDownloadItemTask task, Exception realCause, int remainCount);

    void queueEnd(GroupDownloadContext context);
}
