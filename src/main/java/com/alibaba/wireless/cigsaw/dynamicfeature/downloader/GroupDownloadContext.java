/*
 * Tracks download tasks per install session and drives them to their end.
 * startParallelQueueDownload builds one task per DownloadParams, records them under the session id
 * and enqueues them all with one shared item listener. That listener throttles progress and
 * forwards each event to the caller's listener. On completion, error or cancel it also removes the
 * task from the session's remaining list. When that list is empty the session entry is dropped,
 * and queueEnd fires once no session is left. Instances come from QueueSet.commit() followed by
 * Builder.build().
 */
package com.alibaba.wireless.cigsaw.dynamicfeature.downloader;

import android.os.SystemClock;

import com.alibaba.wireless.cigsaw.dynamicfeature.api.CigsawInstaller;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The download queue of the install sessions: each session's split APKs are downloaded in parallel
 * as download tasks; the session's listener hears each task (progress no more often than the
 * configured interval), and the queue listener hears each task end and the end of the queue.
 */
public class GroupDownloadContext {

    /**
     * Minimum gap, in uptime milliseconds, between forwarded progress calls. At 0 (the QueueSet
     * default) every progress call is forwarded.
     */
    private final long minIntervalMillisCallbackProcess;
    /**
     * Null when the Builder got no listener; end checks for null before each call.
     */
    private final GroupDownloadTaskQueueListener queueListener;
    /**
     * Maps a session id to that session's tasks. An entry leaves when its last task ends or when
     * the session is suspended or deleted.
     */
    private final Map<Integer, List<BaseDownloadItemTask>> sessionTasks = new ConcurrentHashMap<>();

    private GroupDownloadContext(long minIntervalMillisCallbackProcess, GroupDownloadTaskQueueListener queueListener) {
        this.minIntervalMillisCallbackProcess = minIntervalMillisCallbackProcess;
        this.queueListener = queueListener;
    }

    /**
     * A second call with a session id already in the map replaces that entry, so suspend and
     * delete then reach only the newer tasks.
     */
    public void startParallelQueueDownload(final int sessionId, List<DownloadParams> downloadParams, int highPriority,
                                           final DownloadItemListener listener) {
        final List<BaseDownloadItemTask> tasks = new ArrayList<>();
        for (DownloadParams params : downloadParams) {
            // Each task is built from the application held by CigsawInstaller.
            BaseDownloadItemTask task = DownloadItemTaskBuilder.getInstance(CigsawInstaller.INSTANCE.getApplication()).newTask(params);
            task.setPriority(highPriority);
            tasks.add(task);
        }
        // The map gets its own copy, so suspend or delete removing the entry leaves the remaining
        // list used by end untouched.
        sessionTasks.put(sessionId, new ArrayList<>(tasks));
        // Tasks of this call that have not ended yet. Every callback of this call shares it, and
        // end guards it with its own lock.
        final List<BaseDownloadItemTask> remaining = new ArrayList<>(tasks);
        DownloadItemListener itemListener = new DownloadItemListener() {
            // One timestamp serves all tasks of the call, so throttling is per session, not per
            // task. With a 500 ms interval, task A at 1000 forwards, and task B at 1200 is
            // dropped.
            private long lastProgress;

            @Override
            public void onStart(BaseDownloadItemTask task) {
                listener.onStart(task);
            }

            @Override
            public void onProgress(BaseDownloadItemTask task, long progress, long total) {
                long now = SystemClock.uptimeMillis();
                // An update with progress equal to total is never throttled, so the listener sees
                // the final value even inside the interval.
                if (now - lastProgress >= minIntervalMillisCallbackProcess || progress == total) {
                    lastProgress = now;
                    listener.onProgress(task, progress, total);
                }
            }

            @Override
            public void completed(BaseDownloadItemTask task, boolean fromZeroCopy, long copyTime, String cachePath) {
                listener.onCompleted(task, fromZeroCopy, copyTime, cachePath);
                end(sessionId, remaining, task, null);
            }

            @Override
            public void onError(BaseDownloadItemTask task, int errCode, String errMsg) {
                listener.onError(task, errCode, errMsg);
                // The code and message become the cause handed to taskEnd; for example, 404 and
                // "not found" give "404: not found".
                end(sessionId, remaining, task, new Exception(errCode + ": " + errMsg));
            }

            @Override
            public void onPaused(BaseDownloadItemTask task, boolean userPause) {
                // A pause is forwarded but is not an end, so the task stays in remaining and the
                // session stays open.
                listener.onPaused(task, userPause);
            }

            @Override
            public void onCanceled(BaseDownloadItemTask task) {
                listener.onCanceled(task);
                end(sessionId, remaining, task, null);
            }
        };
        DownloadTaskManager.enqueue(tasks.toArray(new BaseDownloadItemTask[0]), itemListener);
    }

    /**
     * Removes the task and reads the count left under the list's lock, then reports taskEnd with
     * that count. The session entry is dropped only when the count reaches 0.
     */
    private void end(int sessionId, List<BaseDownloadItemTask> remaining, BaseDownloadItemTask task, Exception cause) {
        int left;
        synchronized (remaining) {
            remaining.remove(task);
            left = remaining.size();
        }
        if (queueListener != null) {
            queueListener.taskEnd(this, task, cause, left);
        }
        if (left == 0) {
            sessionTasks.remove(sessionId);
            // queueEnd waits for every session to finish. With sessions 1 and 2 running, session 1
            // finishing leaves 2 in the map, so only session 2's last task triggers it.
            if (queueListener != null && sessionTasks.isEmpty()) {
                queueListener.queueEnd(this);
            }
        }
    }

    /**
     * Stops the session's downloads and keeps what was downloaded.
     */
    public void suspendQueueDownload(int sessionId, OnBunchCancelListener listener) {
        // Removing the entry first makes a repeat call, or a call for an unknown or finished
        // session, report onFailure.
        List<BaseDownloadItemTask> tasks = sessionTasks.remove(sessionId);
        if (tasks == null) {
            listener.onFailure();
            return;
        }
        DownloadTaskManager.cancel(tasks.toArray(new BaseDownloadItemTask[0]));
        listener.onSuccess();
    }

    /**
     * Stops the session's downloads and deletes their files.
     */
    public void deleteQueueDownload(int sessionId, OnBunchCancelListener listener) {
        List<BaseDownloadItemTask> tasks = sessionTasks.remove(sessionId);
        if (tasks == null) {
            listener.onFailure();
            return;
        }
        DownloadTaskManager.cancel(tasks.toArray(new BaseDownloadItemTask[0]));
        boolean deleted = true;
        for (BaseDownloadItemTask task : tasks) {
            File file = new File(task.getParentFile(), task.getFilename());
            // A file that no longer exists counts as deleted. One failed delete makes the result
            // onFailure, though the loop still tries every file.
            deleted &= !file.exists() || file.delete();
        }
        if (deleted) {
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }

    /**
     * A copy of the tasks of each session still downloading.
     */
    public Map<Integer, List<BaseDownloadItemTask>> getTasksMapDeepClone() {
        // Only the lists are copied; the task objects are shared with this context.
        Map<Integer, List<BaseDownloadItemTask>> copy = new ConcurrentHashMap<>();
        for (Map.Entry<Integer, List<BaseDownloadItemTask>> entry : sessionTasks.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return copy;
    }

    /**
     * Counts the tasks stored per session. Those lists shrink only when a whole session is
     * removed, so finished tasks of a running session still count.
     */
    public int runningParallelCount() {
        int count = 0;
        for (List<BaseDownloadItemTask> tasks : sessionTasks.values()) {
            count += tasks.size();
        }
        return count;
    }

    /**
     * Holds queue-wide settings until commit hands them to a new Builder.
     */
    public static class QueueSet {
        private long minIntervalMillisCallbackProcess;

        public QueueSet setMinIntervalMillisCallbackProcess(long millis) {
            minIntervalMillisCallbackProcess = millis;
            return this;
        }

        public Builder commit() {
            return new Builder(this);
        }
    }

    /**
     * Builds the context from the committed QueueSet. Without setListener the context has no queue
     * listener.
     */
    public static class Builder {
        private final QueueSet set;
        private GroupDownloadTaskQueueListener listener;

        Builder(QueueSet set) {
            this.set = set;
        }

        public Builder setListener(GroupDownloadTaskQueueListener listener) {
            this.listener = listener;
            return this;
        }

        public GroupDownloadContext build() {
            return new GroupDownloadContext(set.minIntervalMillisCallbackProcess, listener);
        }
    }
}
