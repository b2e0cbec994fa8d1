/*
 * Starts or cancels an array of tasks one after another on the calling thread, with every task
 * reporting to the same listener.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature.downloader;

public class DownloadTaskManager {

    public static void enqueue(BaseDownloadItemTask[] tasks, DownloadItemListener downloadListener) {
        for (int i = 0; i < tasks.length; i++) {
            tasks[i].execute(downloadListener);
        }
    }

    public static void cancel(BaseDownloadItemTask[] tasks) {
        for (int i = 0; i < tasks.length; i++) {
            tasks[i].cancel();
        }
    }

    public static void setMaxParallelRunningCount(int count) {
    }

}
