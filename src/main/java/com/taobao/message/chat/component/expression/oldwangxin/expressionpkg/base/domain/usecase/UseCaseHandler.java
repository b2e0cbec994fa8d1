/*
 * Runs each use case on a pooled worker and hands every answer back on the main thread. Execute
 * stores the request values on the use case, wraps the caller's callback in one that posts to the
 * main looper, then queues the run. The use case calls its callback on the worker, but the caller
 * sees each answer on the main thread, in the order it was posted.
 */
package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.usecase;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs use cases off the main thread and hands their answers back on the main thread.
 */
public class UseCaseHandler {

    private static final UseCaseHandler INSTANCE = new UseCaseHandler();

    /**
     * A cached pool starts a new thread when none is idle and reuses idle ones, so queued jobs do
     * not wait on each other.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static UseCaseHandler getInstance() {
        return INSTANCE;
    }

    /**
     * @param priority the caller's priority of the job; every job gets its own worker
     */
    public <T extends UseCase.RequestValues, R extends UseCase.ResponseValue> void execute(
            final UseCase<T, R> useCase, T values, int priority, final UseCase.UseCaseCallback<R> callback) {
        // The values and callback live on the use case object, so both are set before the run is
        // queued; a second execute on the same instance replaces those of the first.
        useCase.setRequestValues(values);
        useCase.setUseCaseCallback(new MainThreadCallback<R>(callback));
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                useCase.run();
            }
        });
    }

    private final class MainThreadCallback<V> implements UseCase.UseCaseCallback<V> {
        private final UseCase.UseCaseCallback<V> mCallback;

        MainThreadCallback(UseCase.UseCaseCallback<V> callback) {
            mCallback = callback;
        }

        private void post(Runnable runnable) {
            mMainHandler.post(runnable);
        }

        @Override
        public void onSuccess(final V response) {
            post(() -> mCallback.onSuccess(response));
        }

        @Override
        public void onError(final V response) {
            post(() -> mCallback.onError(response));
        }

        @Override
        public void onProgress(final V response) {
            post(() -> mCallback.onProgress(response));
        }

        @Override
        public void onWaiting(final V response) {
            post(() -> mCallback.onWaiting(response));
        }

        @Override
        public void onCancel(final V response) {
            post(() -> mCallback.onCancel(response));
        }

        @Override
        public void onPaused(final V response) {
            post(() -> mCallback.onPaused(response));
        }
    }
}
