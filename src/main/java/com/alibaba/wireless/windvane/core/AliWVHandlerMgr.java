package com.alibaba.wireless.windvane.core;

import android.os.Handler;

/**
 * Holds the handler of the web screen in front, which the web container sends its page messages to.
 */
public class AliWVHandlerMgr {
    private static final AliWVHandlerMgr INSTANCE = new AliWVHandlerMgr();
    private volatile Handler mHandler;

    public static AliWVHandlerMgr getInstance() {
        return INSTANCE;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public Handler getHandler() {
        return mHandler;
    }
}
