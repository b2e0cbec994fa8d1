package com.alibaba.wireless.core;

import android.content.Context;

/**
 * A service kept by ServiceManager: created once, then initialised with the application context
 * and its settings, lazily initialised on first use, and told when the app resumes, stops or ends.
 */
public interface Service {

    void init(Context context, ServiceConfig config);

    void lazyInit();

    void resume();

    void stop();

    void destory();
}
