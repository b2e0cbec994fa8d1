package com.taobao.message.kit.apmmonitor.business.base.thread;

import android.os.HandlerThread;

/**
 * A looper thread of the message SDK.
 */
public class CMHandlerThread extends HandlerThread {

    public CMHandlerThread(String name) {
        super(name);
    }
}
