/*
 * Uploads go through one implementation, UploadImpl, a lazily created singleton. init must run
 * first because it builds the UploadEngine, and creating a task before that throws
 * IllegalStateException. Each upload call fills an UploadTaskImpl, registers it under a fresh UUID
 * in the engine's shared task map, marks it WAITING and submits it. The returned id is the handle
 * that cancel, pause and resume use to look the task up in that map while holding its lock.
 */
package com.alibaba.sdk.android.media.upload;

import android.content.Context;

import com.alibaba.sdk.android.media.core.Constants;
import com.alibaba.sdk.android.media.utils.MainThreadDelivery;
import com.alibaba.sdk.android.media.utils.StringUtils;

import java.io.File;

/**
 * Uploads of the media SDK: each upload is a task in the shared UploadEngine, known by its task id.
 */
public interface Upload {

    String upload(File file, String namespace, UploadListener listener);

    String upload(File file, String namespace, UploadOptions options, UploadListener listener);

    String upload(byte[] data, String fileName, String fileType, UploadOptions options, UploadListener listener);

    String upload_mini(File file, UploadOptions options, UploadListener listener, String namespace);

    String upload_mini(byte[] data, String fileName, UploadOptions options, UploadListener listener, String namespace);

    boolean cancelUpload(String taskId);

    boolean pauseUpload(String taskId);

    void resumeUpload(String taskId, UploadListener listener);

    final class UploadImpl implements Upload {

        public enum UploadState {
            WAITING, UPLOADING, PAUSED, CANCELLED, FAILED, COMPLETE
        }

        /**
         * Double-checked locking: volatile makes the finished instance visible to other threads.
         */
        private static volatile UploadImpl sInstance;
        private volatile UploadEngine mEngine;

        private UploadImpl() {
        }

        public static UploadImpl getInstance() {
            if (sInstance == null) {
                synchronized (UploadImpl.class) {
                    if (sInstance == null) {
                        sInstance = new UploadImpl();
                    }
                }
            }
            return sInstance;
        }

        public static void init(Context context) {
            init(context, null);
        }

        public static void init(Context context, TokenGenerator tokenGenerator) {
            // A second init builds a new engine, and tasks already registered stay in the old
            // engine's map, so lookups by id no longer find them.
            getInstance().mEngine = new UploadEngine.Builder(context, tokenGenerator).build();
        }

        @Override
        public String upload(File file, String namespace, UploadListener listener) {
            return upload(file, namespace, null, listener);
        }

        @Override
        public String upload(File file, String namespace, UploadOptions options, UploadListener listener) {
            UploadTaskImpl task = newTask(options, listener, namespace);
            task.file = file;
            // A null file gives a null name instead of failing, and the task is still submitted.
            task.dataName = file == null ? null : file.getName();
            return start(task);
        }

        @Override
        public String upload(byte[] data, String fileName, String fileType, UploadOptions options, UploadListener listener) {
            // Byte uploads through this overload carry no namespace.
            UploadTaskImpl task = newTask(options, listener, null);
            task.data = data;
            task.type = UploadInfo.TYPE_BTYES;
            // The type is joined with a dot, so "photo" and "jpg" give "photo.jpg", while a blank
            // type leaves "photo".
            task.dataName = StringUtils.isBlank(fileType) ? fileName : fileName + "." + fileType;
            return start(task);
        }

        @Override
        public String upload_mini(File file, UploadOptions options, UploadListener listener, String namespace) {
            // This behaves the same as the file upload with options; only the argument order
            // differs.
            return upload(file, namespace, options, listener);
        }

        @Override
        public String upload_mini(byte[] data, String fileName, UploadOptions options, UploadListener listener, String namespace) {
            UploadTaskImpl task = newTask(options, listener, namespace);
            task.data = data;
            task.type = UploadInfo.TYPE_BTYES;
            // Unlike the other byte overload, the name is used as given, with no type appended.
            task.dataName = fileName;
            return start(task);
        }

        @Override
        public boolean cancelUpload(String taskId) {
            UploadTaskImpl task = findTask(taskId);
            if (task == null) {
                return false;
            }
            // Cancel works in any state, even COMPLETE. Because the task leaves the map, a later
            // pause or resume of this id fails.
            task.setState(UploadState.CANCELLED);
            synchronized (mEngine.mTasks) {
                mEngine.mTasks.remove(taskId);
            }
            task.notifyCancelled();
            return true;
        }

        @Override
        public boolean pauseUpload(String taskId) {
            UploadTaskImpl task = findTask(taskId);
            // Only a missing or COMPLETE task is refused. The task is just marked PAUSED and stays
            // in the map for resumeUpload.
            if (task == null || task.getState() == UploadState.COMPLETE) {
                return false;
            }
            task.setState(UploadState.PAUSED);
            return true;
        }

        @Override
        public void resumeUpload(String taskId, UploadListener listener) {
            UploadTaskImpl task = findTask(taskId);
            // Resume needs a PAUSED task. Otherwise the failure goes to the listener on the main
            // thread, with a null task if the id is unknown.
            if (task == null || task.getState() != UploadState.PAUSED) {
                final UploadTaskImpl failed = task;
                // A null listener becomes UploadListener.NONE, so the callback never calls through
                // null.
                final UploadListener target = listener == null ? UploadListener.NONE : listener;
                MainThreadDelivery.run(new Runnable() {
                    @Override
                    public void run() {
                        target.onUploadFailed(failed, new UploadFailReason(Constants.ErrorCode.RESUME_FAIL,
                                Constants.Error.RESUME_FAIL));
                    }
                });
                return;
            }
            // Passing a null listener keeps the one the task already had.
            if (listener != null) {
                task.listener = listener;
            }
            task.setState(UploadState.WAITING);
            mEngine.submit(task);
        }

        private UploadTaskImpl newTask(UploadOptions options, UploadListener listener, String namespace) {
            if (mEngine == null) {
                throw new IllegalStateException(Constants.Error.NOT_INIT);
            }
            UploadTaskImpl task = new UploadTaskImpl(mEngine, listener == null ? UploadListener.NONE : listener);
            task.namespace = namespace;
            // Missing options become UploadOptions.createSimple().
            task.setUploadOptions(options == null ? UploadOptions.createSimple() : options);
            task.setUploadTaskId(StringUtils.getUUID());
            return task;
        }

        private String start(UploadTaskImpl task) {
            // The task is registered before submit, so it is in the map from the moment the engine
            // may start it.
            synchronized (mEngine.mTasks) {
                mEngine.mTasks.put(task.getUploadTaskId(), task);
            }
            task.setState(UploadState.WAITING);
            mEngine.submit(task);
            return task.getUploadTaskId();
        }

        private UploadTaskImpl findTask(String taskId) {
            // Returns null before init or for a null id, and the callers treat that as an unknown
            // task.
            if (mEngine == null || taskId == null) {
                return null;
            }
            synchronized (mEngine.mTasks) {
                return mEngine.mTasks.get(taskId);
            }
        }
    }
}
