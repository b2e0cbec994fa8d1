/*
 * Lazy singleton that runs native tasks on named single-thread queues. init stores the
 * MessageSDKBizMgr, and postTask wraps a native task handle in a Runnable that calls onRunTask on
 * the named queue. Each queue name gets its own one-thread executor, created on first use and kept
 * in the map. Tasks that share a name run one at a time in submission order, while tasks with
 * different names run in parallel. postTask must follow init, or tasks are refused.
 */
package com.taobao.messagesdkwrapper.messagesdk.internal;

import com.taobao.messagesdkwrapper.messagesdk.MessageSDKBizMgr;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class CallbackThreadPools {
    /**
     * volatile lets the double-checked locking in getInstance publish the instance fully.
     */
    private static volatile CallbackThreadPools mInstance = null;

    private MessageSDKBizMgr mSDKWrapper = null;

    public static CallbackThreadPools getInstance() {
        if (mInstance == null) {
            synchronized (CallbackThreadPools.class) {
                if (mInstance == null) {
                    mInstance = new CallbackThreadPools();
                }
            }
        }
        return mInstance;
    }

    public void init(MessageSDKBizMgr serviceManager) {
        mSDKWrapper = serviceManager;
    }

    /**
     * Returns false and queues nothing if init has not been called. A true result only means the
     * task was submitted.
     */
    public boolean postTask(String queName, final long nativeObject) {
        if (mSDKWrapper == null) {
            return false;
        }
        run(queName, new Runnable() {
            @Override
            public void run() {
                mSDKWrapper.onRunTask(nativeObject);
            }
        });
        return true;
    }

    private CallbackThreadPools() {
    }

    private Map<String, ExecutorService> mTaskExecutor = new HashMap<>();

    private void run(final String taskQueue, Runnable task) {
        ExecutorService processor = null;
        synchronized (this) {
            if (!mTaskExecutor.containsKey(taskQueue)) {
                // Example: two postTask calls with queue "a" both go to the single thread named
                // MessageSDKCallbackThread_a, and the second starts only after the first ends.
                processor = Executors.newFixedThreadPool(1, new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        return new Thread(r, "MessageSDKCallbackThread_" + taskQueue);
                    }
                });
                mTaskExecutor.put(taskQueue, processor);
            } else {
                processor = mTaskExecutor.get(taskQueue);
            }
        }
        if (processor != null) {
            processor.execute(task);
        }
    }
}
