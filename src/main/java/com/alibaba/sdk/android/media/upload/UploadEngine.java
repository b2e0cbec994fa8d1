/*
 * Holds the shared resources for uploads: the executor that runs submitted work, the application
 * context, a map of tasks keyed by string, a disk-backed byte cache and an optional token
 * generator. The Builder collects the context, the token generator and the thread settings.
 * build() creates an executor from the pool size and priority if none is set, then passes the
 * builder to the constructor. The constructor also calls SidTokenManager.init with the context, so
 * building an engine is what primes that manager.
 */
package com.alibaba.sdk.android.media.upload;

import android.content.Context;

import com.alibaba.sdk.android.media.core.Config;
import com.alibaba.sdk.android.media.utils.Cache;
import com.alibaba.sdk.android.media.utils.ExecutorFactory;
import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

public final class UploadEngine {
    public final ExecutorService mService;
    public final Context mContext;
    /**
     * Starts empty for each engine and is a plain HashMap, so this class does no locking around
     * it.
     */
    public final HashMap<String, UploadTaskImpl> mTasks;
    public final Cache<byte[]> mCache;
    public TokenGenerator mTokenGenerator;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    public UploadEngine(Builder builder) {
        mContext = builder.mContext;
        mService = builder.mService;
        mTasks = new HashMap<>();
        // The cache name is lower-cased with the default locale, so "MediaService" becomes
        // "mediaservice".
        mCache = new Cache.DiskBasedCache(mContext, "MediaService".toLowerCase(Locale.getDefault()));
        mTokenGenerator = builder.mTokenGenerator;
        SidTokenManager.init(mContext);
    }

    public void submit(Runnable task) {
        // The Future returned by submit is dropped, so an exception thrown by the task stays
        // inside that Future and is not reported here.
        mService.submit(task);
    }

    public static class Builder {
        private Context mContext;
        private int mThreadPriority = Config.UPLOAD_THREAD_PRIORITY;
        private int mThreadPoolSize = Config.UPLOAD_THREAD_POOL_SIZE;
        private ExecutorService mService;
        private TokenGenerator mTokenGenerator;

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }

        public Builder(Context mContext, TokenGenerator tokenGenerator) {
            // Only the application context is kept, so the engine outlives no Activity. A null
            // context throws NullPointerException here.
            this.mContext = mContext.getApplicationContext();
            this.mTokenGenerator = tokenGenerator;
        }

        public UploadEngine build() {
            initEmptyFieldsWithDefaultValues();
            return new UploadEngine(this);
        }

        /**
         * Unlike the priority, the pool size is not range-checked here; it goes to ExecutorFactory
         * as given.
         */
        public Builder threadPoolSize(int threadPoolSize) {
            mThreadPoolSize = threadPoolSize;
            return this;
        }

        public Builder threadPriority(int threadPriority) {
            // Clamps to the Thread priority range: 12 becomes 10 and 0 becomes 1.
            threadPriority = Math.max(Thread.MIN_PRIORITY, threadPriority);
            threadPriority = Math.min(Thread.MAX_PRIORITY, threadPriority);
            this.mThreadPriority = threadPriority;
            return this;
        }

        private void initEmptyFieldsWithDefaultValues() {
            // A default executor is created only while mService is still null.
            if (this.mService == null) {
                mService = ExecutorFactory.createExecutor(mThreadPoolSize, mThreadPriority);
            }
        }
    }
}
