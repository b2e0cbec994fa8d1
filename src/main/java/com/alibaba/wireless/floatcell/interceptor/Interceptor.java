package com.alibaba.wireless.floatcell.interceptor;

import android.app.Activity;

/**
 * One step of showing a window: it shows the target, or passes on to the next step through the
 * chain, or stops the showing by doing neither.
 */
public interface Interceptor<T> {

    void onInterceptor(Activity activity, T target, InterceptorChain chain);
}
