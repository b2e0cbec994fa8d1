package com.taobao.message.kit.apmmonitor.business.base.thread;

/**
 * A thread of the message SDK, named after the module it works for and its task.
 */
public class CMThread extends Thread {

    public CMThread(Runnable runnable, String name, String module) {
        super(runnable, module + "-" + name);
    }
}
