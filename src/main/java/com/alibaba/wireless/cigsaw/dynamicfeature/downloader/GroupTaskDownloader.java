/*
 * Runs groups of split downloads, each keyed by an integer session id, and merges the per-file
 * events of a group into one DownloadCallback per session. startParallelDownload registers the
 * caller's callback and a new per-session DownloadItemListener, then passes the params to the
 * shared GroupDownloadContext queue. That listener sums per-task offsets into session progress,
 * tracks which file names are still outstanding to decide when the whole session has finished, and
 * reports each file to the reporter. Suspend and delete go through the same queue with a cancel
 * listener that reports the session as canceled.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature.downloader;

import com.alibaba.wireless.cigsaw.core.splitdownload.DownloadCallback;
import com.alibaba.wireless.cigsaw.dynamicfeature.log.DFLog;
import com.alibaba.wireless.cigsaw.dynamicfeature.reporter.DynamicFeatureSplitDownloadReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GroupTaskDownloader {
    private static final String TAG = "appbundle.download";
    private CallbackProgress callbackProgress;
    /**
     * Per-session copy of the queue's task list, taken at the first completion in a session;
     * completed tasks are removed from it and its size is logged.
     */
    private Map<Integer, List<BaseDownloadItemTask>> tasksMapsDeepClone = new ConcurrentHashMap<>();
    private int maxParallelRunningCount = 5;
    /**
     * Per-session map of task id to the last reported finished byte count, summed on every
     * progress event.
     */
    private Map<Integer, Map<Integer, Long>> sessionWithCurrentOffsetMap = new ConcurrentHashMap<>();
    /**
     * Shared by every session: set false on start, error or cancel and true on any single task
     * completion; only queueEnd reads it, for logging.
     */
    private volatile boolean isCompleted = true;
    private SplitGroupTaskDownloadCallBack groupTaskDownloadCallBack = new SplitGroupTaskDownloadCallBack();
    private Map<Integer, DownloadItemListener> sessionWithDownloadListenerMap = new ConcurrentHashMap<>();
    private Map<Integer, OnBunchCancelListener> sessionWithOnBunchCancelListenerMap = new ConcurrentHashMap<>();
    /**
     * File names still outstanding per session; the session counts as completed once its list is
     * empty.
     */
    private Map<Integer, List<String>> downloadFlags = new ConcurrentHashMap<>();

    private GroupDownloadContext downloadTaskQueue;
    private DynamicFeatureSplitDownloadReporter downloadReporter;

    public GroupTaskDownloader() {
        GroupDownloadTaskQueueListener queueListener = new GroupDownloadTaskQueueListener() {
            @Override
            public void taskEnd(GroupDownloadContext context, BaseDownloadItemTask task, Exception realCause, int remainCount) {
                DFLog.d(TAG, "DownloadTaskQueueListener :taskEnd.....");
            }


            @Override
            public void queueEnd(GroupDownloadContext context) {
                DFLog.d(TAG, "queueEnd: ....");
                if (isCompleted) {
                    DFLog.d(TAG, "onCompleted:: ----------");
                }
            }
        };
        // One queue is built here and shared by all sessions; 150 is passed as its minimum
        // callback interval in milliseconds.
        downloadTaskQueue = new GroupDownloadContext.QueueSet().setMinIntervalMillisCallbackProcess(150).commit().setListener(queueListener).build();
        downloadReporter = new DynamicFeatureSplitDownloadReporter();
    }


    public void setCallbackProgress(CallbackProgress callbackProgress) {
        this.callbackProgress = callbackProgress;
    }

    public void suspendQueueDownload(final int sessionId) {
        downloadTaskQueue.suspendQueueDownload(sessionId, getOnBunchCancelListenerBySessionId(sessionId));
    }

    public void deleteQueueDownloadFile(final int sessionId) {
        downloadTaskQueue.deleteQueueDownload(sessionId, getOnBunchCancelListenerBySessionId(sessionId));
    }

    private OnBunchCancelListener getOnBunchCancelListenerBySessionId(final int sessionId) {
        // Each suspend or delete call replaces any earlier listener for the session; success and
        // failure both report the session as canceled, which also drops the caller's callback.
        sessionWithOnBunchCancelListenerMap.put(sessionId, new OnBunchCancelListener() {
            @Override
            public void onSuccess() {
                groupTaskDownloadCallBack.onCanceled(sessionId);
            }

            @Override
            public void onFailure() {
                groupTaskDownloadCallBack.onCanceled(sessionId);
            }
        });
        return sessionWithOnBunchCancelListenerMap.get(sessionId);
    }

    private DownloadItemListener getDownloadListenerBySessionId(final int sessionId, DownloadCallback callback) {
        // Clearing the old snapshot and flags makes a restarted session take a fresh snapshot at
        // its first completion instead of reusing a list that may already be empty.
        groupTaskDownloadCallBack.putSessionDownloadCallBack(sessionId, callback);
        tasksMapsDeepClone.remove(sessionId);
        downloadFlags.remove(sessionId);
        sessionWithDownloadListenerMap.put(sessionId, new DownloadItemListener() {
            // Each listener has its own offset map, so every startParallelDownload call begins
            // summing from zero.
            private Map<Integer, Long> currentOffsetMap = new ConcurrentHashMap<>();

            @Override
            public void onStart(BaseDownloadItemTask task) {
                DFLog.e(TAG, "onStart: fileName " + task.getFilename());
                groupTaskDownloadCallBack.onStarted(sessionId);
                isCompleted = false;
                downloadReporter.onStartDownload(task.getFilename(), task.name());
            }


            @Override
            public void onProgress(BaseDownloadItemTask task, long finished, long total) {
                DFLog.e(TAG, "onProgress: finished " + finished + "  total " + total + " , 进度百分比 " + (total == 0 ? 0 : finished * 100 / total));
                // An event with a zero total is dropped before any callback, which also keeps the
                // percentage in the log from dividing by zero.
                if (total == 0)
                    return;
                if (callbackProgress != null) {
                    // This callback gets the raw per-task values, not the session sum.
                    callbackProgress.onProgress(finished, total);
                }

                // Example: tasks 1 and 2 at 300 and 500 bytes give totalOffset 800; a later event
                // of 400 for task 1 replaces its 300 and gives 900.
                currentOffsetMap.put(task.getId(), finished);
                sessionWithCurrentOffsetMap.put(sessionId, currentOffsetMap);
                Long totalOffset = 0L;
                if (sessionWithCurrentOffsetMap.get(sessionId) != null) {
                    for (Long offset : sessionWithCurrentOffsetMap.get(sessionId).values()) {
                        totalOffset = totalOffset + offset;
                    }
                }
                groupTaskDownloadCallBack.onProgress(sessionId, totalOffset);
            }

            @Override
            public void completed(BaseDownloadItemTask task, boolean fromCache, long elapsed, String cachePath) {
                DFLog.e(TAG, "onCompleted: sessionId " + sessionId + " fileName " + task.getFilename() + " cachePath " + cachePath
                        + "elapsed " + elapsed + "downloader_type " + task.name());
                isCompleted = true;
                // The first completion in a session snapshots the queue's task list and its file
                // names; later completions reuse both.
                if (tasksMapsDeepClone.get(sessionId) == null) {
                    tasksMapsDeepClone.put(sessionId, downloadTaskQueue.getTasksMapDeepClone().get(sessionId));

                    List<String> list = new ArrayList<>();
                    for(BaseDownloadItemTask task1 : downloadTaskQueue.getTasksMapDeepClone().get(sessionId)) {
                        list.add(task1.getFilename());
                    }
                    downloadFlags.put(sessionId, list);
                }

                if (tasksMapsDeepClone.get(sessionId).contains(task) && tasksMapsDeepClone.get(sessionId) != null) {
                    tasksMapsDeepClone.get(sessionId).remove(task);
                }
                DFLog.e(TAG, "onCompleted: sessionId " + sessionId + " --- " + tasksMapsDeepClone.get(sessionId).size());

                // List.remove drops one occurrence, so two tasks with the same file name need two
                // completions. Example: names a, b and c empty the list on the third completion.
                if (downloadFlags.get(sessionId).contains(task.getFilename())) {
                    downloadFlags.get(sessionId).remove(task.getFilename());
                }
                if ((downloadFlags.get(sessionId) == null || downloadFlags.get(sessionId).size() == 0)) {
                    // After completion the session's listeners leave the maps; the flags and
                    // snapshot stay until the session is started again.
                    groupTaskDownloadCallBack.onCompleted(sessionId);
                    DFLog.e(TAG, "onCompleted:: ----------");
                    sessionWithDownloadListenerMap.remove(sessionId);
                    sessionWithOnBunchCancelListenerMap.remove(sessionId);
                }
                downloadReporter.onDownloadOk(task.getFilename(), task.name(), task.fileSize(), elapsed, task.useZerodownload());
            }


            @Override
            public void onError(BaseDownloadItemTask task, int code, String msg) {
                DFLog.e(TAG, "onError:  " + code + " --- msg " + msg);
                isCompleted = false;
                // The first error ends the session for the caller because its callback is removed,
                // so later events from other tasks in the session are not delivered.
                groupTaskDownloadCallBack.onError(sessionId, code);
                downloadReporter.onDownloadFail(task.getFilename(), task.name(), code, msg);
            }

            @Override
            public void onCanceled(BaseDownloadItemTask task) {
                DFLog.e(TAG, "onCanceled: ");
                isCompleted = false;
                groupTaskDownloadCallBack.onCanceled(sessionId);
                downloadReporter.onCanceled(task.getFilename(), task.name());
            }

        });
        return sessionWithDownloadListenerMap.get(sessionId);
    }


    public int runningParallelCount() {
        return downloadTaskQueue.runningParallelCount();
    }


    /**
     * 为了避免进程同时进行过多的下载，需要设定最大并行下载数，类似线程池的含义
     * 注意：由于是类方法，会影响所有队列的最大并行计数器
     *
     * @param maxCount 最大并行下载数
     */
    public void setMaxParallelRunningCount(final int maxCount) {
        maxParallelRunningCount = maxCount;
        // The field only mirrors the value for the getter; the value is also handed to
        // DownloadTaskManager.
        DownloadTaskManager.setMaxParallelRunningCount(maxCount);
    }

    public int getMaxParallelRunningCount() {
        return maxParallelRunningCount;
    }

    public void startParallelDownload(int sessionId, List<DownloadParams> downloadParams, int highPriority, DownloadCallback callback) {
        // The caller's callback and the listener are registered before the queue starts, so the
        // session's first events already find them.
        downloadTaskQueue.startParallelQueueDownload(sessionId, downloadParams, highPriority, getDownloadListenerBySessionId(sessionId, callback));
    }

    public interface CallbackProgress {
        void onProgress(long finished, long total);
    }

}
