/*
 * Runs every submitted task on one background thread that the constructor starts, so tasks run one
 * after another in the order they were posted.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature.executor;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

public class DefaultExecutor implements Executor {
    private final Handler mHandler;

    public DefaultExecutor(){
        HandlerThread handlerThread = new HandlerThread("PoseidonDefaultExecutor");
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void execute(Runnable command) {
        mHandler.post(command);
    }
}
