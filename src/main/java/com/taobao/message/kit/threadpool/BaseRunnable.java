package com.taobao.message.kit.threadpool;

import com.taobao.message.kit.util.MessageLog;

/**
 * A task of the message SDK's pools: execute() does the work; a failure is logged, so it does not
 * end the pool thread.
 */
public abstract class BaseRunnable implements Runnable {

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable e) {
            MessageLog.e("BaseRunnable", e);
        }
    }
}
