package com.taobao.message.kit.chain;

/**
 * Runs the callback at once, on the thread that delivers it.
 */
public class CurrentThreadScheduler implements Scheduler {

    @Override
    public void run(Runnable runnable) {
        runnable.run();
    }
}
