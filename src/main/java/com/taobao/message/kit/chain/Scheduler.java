package com.taobao.message.kit.chain;

/**
 * Where the message SDK runs a callback.
 */
public interface Scheduler {

    void run(Runnable runnable);
}
