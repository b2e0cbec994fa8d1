// Stand-in for the file upload SDK: there is no storage server. When the system property "uploader.dir" names
// a folder, an upload copies the file there and succeeds with that copy's file:// URL (the storage stand-in,
// like the backend stand-in of the network layer); otherwise it fails as without network. Callbacks run on
// the caller's handler (or the main thread).
package com.uploader.export;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploaderCreator {

    public static final String DIR_PROPERTY = "uploader.dir";

    private static final Manager MANAGER = new Manager();

    public static IUploaderManager get() {
        return MANAGER;
    }

    static class Manager implements IUploaderManager {

        private final ExecutorService worker = Executors.newSingleThreadExecutor();
        private final Set<IUploaderTask> cancelled = ConcurrentHashMap.newKeySet();
        private volatile boolean initialized;

        @Override
        public boolean isInitialized() {
            return initialized;
        }

        @Override
        public boolean initialize(Context context, IUploaderDependency dependency) {
            UploaderGlobal.setContext(context);
            initialized = true;
            return true;
        }

        @Override
        public boolean uploadAsync(final IUploaderTask task, final ITaskListener listener, Handler handler) {
            if (task == null || listener == null) {
                return false;
            }
            final Handler callbacks = handler != null ? handler : new Handler(Looper.getMainLooper());
            cancelled.remove(task);
            callbacks.post(() -> listener.onStart(task));
            worker.execute(() -> {
                if (cancelled.remove(task)) {
                    callbacks.post(() -> listener.onCancel(task));
                    return;
                }
                File source = task.getFilePath() == null ? null : new File(task.getFilePath());
                if (source == null || !source.isFile()) {
                    fail(callbacks, listener, task, new TaskError("200", "FILE_NOT_EXIST", "no file " + task.getFilePath()));
                    return;
                }
                String dir = System.getProperty(DIR_PROPERTY);
                if (dir == null) {
                    fail(callbacks, listener, task, new TaskError("100", "NETWORK_ERROR", "no network"));
                    return;
                }
                try {
                    File target = new File(new File(dir, String.valueOf(task.getBizType())), UUID.randomUUID() + "_" + source.getName());
                    target.getParentFile().mkdirs();
                    Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    final String url = target.toURI().toString();
                    callbacks.post(() -> {
                        // Progress is reported only once here, at 100, just before success, and
                        // not while the copy runs; the upload SDK's listener is told of progress
                        // as the upload goes, so code that waits for steps below 100 gets none
                        // from this stub.
                        listener.onProgress(task, 100);
                        listener.onSuccess(task, new Result(url));
                    });
                } catch (IOException e) {
                    fail(callbacks, listener, task, new TaskError("300", "STORE_FAILED", e.toString()));
                }
            });
            return true;
        }

        private static void fail(Handler callbacks, ITaskListener listener, IUploaderTask task, TaskError error) {
            callbacks.post(() -> listener.onFailure(task, error));
        }

        @Override
        public boolean cancelAsync(IUploaderTask task) {
            return task != null && cancelled.add(task);
        }
    }

    static class Result implements ITaskResult {

        private final String url;

        Result(String url) {
            this.url = url;
        }

        @Override
        public String getFileUrl() {
            return url;
        }

        @Override
        public String getBizResult() {
            return "{\"url\":\"" + url + "\"}";
        }

        @Override
        public Map<String, String> getResult() {
            Map<String, String> result = new HashMap<>();
            result.put("x-arup-file-url", url);
            return result;
        }
    }
}
