package com.alibaba.wireless.floatcell.interceptor;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps of showing a window, in the order they were added. Each call runs the next step; a
 * step goes on by calling the chain again.
 */
public class InterceptorChain<T> {

    private final List<Interceptor<T>> mInterceptors = new ArrayList<>();
    private int mIndex;

    public void addInterceptor(Interceptor<T> interceptor) {
        if (interceptor != null) {
            mInterceptors.add(interceptor);
        }
    }

    public void onInterceptor(Activity activity, T target, InterceptorChain chain) {
        if (mIndex >= mInterceptors.size()) {
            // Every step has run: a later showing starts from the first step again.
            mIndex = 0;
            return;
        }
        int index = mIndex++;
        Interceptor<T> next = mInterceptors.get(index);
        next.onInterceptor(activity, target, chain);
        if (mIndex == index + 1) {
            // This step ended the showing without going on: a later showing starts from the first step.
            mIndex = 0;
        }
    }
}
