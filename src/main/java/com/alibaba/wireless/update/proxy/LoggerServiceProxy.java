/*
 * Serves the app's Log as an ILogger under the name "common_logger" to code that asks this proxy
 * for services.
 */
package com.alibaba.wireless.update.proxy;

import android.content.Context;

import com.alibaba.android.common.ILogger;
import com.alibaba.android.common.IServiceProxy;
import com.alibaba.wireless.core.util.Log;

/**
 * Gives the update SDK the app's logger as its "common_logger" service.
 */
public class LoggerServiceProxy implements IServiceProxy {

    public static final String COMMON_LOGGER = "common_logger";

    private final ILogger mLogger = new ILogger() {
        @Override
        public void logd(String tag, String msg) {
            Log.d(tag, msg);
        }

        @Override
        public void loge(String tag, String msg) {
            Log.e(tag, msg);
        }
    };

    /**
     * The context is not used.
     */
    public LoggerServiceProxy(Context context) {
    }

    @Override
    public Object getService(String name) {
        // The same logger object is returned on every lookup; any other name gives null.
        if (COMMON_LOGGER.equals(name)) {
            return mLogger;
        }
        return null;
    }
}
