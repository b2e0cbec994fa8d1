package com.alibaba.wireless.nav;

import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The filters an intent passes in the order they were added; an intent that passes them all is
 * started.
 */
public class FilterChain {

    private static final FilterChain sInstance = new FilterChain();

    private final List<Filter> mFilters = new CopyOnWriteArrayList<Filter>();
    /** The filter the intent of this thread is at. */
    private final ThreadLocal<Integer> mPosition = new ThreadLocal<Integer>() {
        @Override
        protected Integer initialValue() {
            return 0;
        }
    };

    public static FilterChain getInstance() {
        return sInstance;
    }

    public void addFilter(Filter filter) {
        mFilters.add(filter);
    }

    public int getFilterChainSize() {
        return mFilters.size();
    }

    /**
     * Hands the intent to the next filter; after the last one the intent is started.
     */
    public void doFilter(Context context, Intent intent, FilterChain chain) {
        int position = mPosition.get();
        if (position >= mFilters.size()) {
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return;
        }
        mPosition.set(position + 1);
        try {
            mFilters.get(position).doFilter(context, intent, chain);
        } finally {
            mPosition.set(position);
        }
    }
}
