/*
 * Keeps a list of items for display and tells registered listeners each time it changes. Writes
 * (addItem and clear) run on the main thread: called there they run at once, and from any other
 * thread they are posted to a shared main-looper Handler, so listeners are only notified on the
 * main thread. Reads (size, getItem) are not routed through the Handler and go straight to the
 * list.
 */
package com.taobao.android.muise_sdk.tool.log;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.muise_sdk.util.RunnableEx;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Base Data Source for list data.
 */
abstract class BaseDataSource<TYPE> {

    private AutoRemoveList<TYPE> dataList;
    private Set<OnDataChangeListener> changeListeners;

    static {
        Dog.watch(191, "com.taobao.android:muise_sdk");
    }

    /**
     * Shared by all data sources. A posted write takes effect only when the main looper runs it,
     * so size and getItem do not see a background write until then.
     */
    private final static Handler mainHandler = new Handler(Looper.getMainLooper());

    public BaseDataSource(int maxCount) {
        dataList = new AutoRemoveList<>(maxCount);
        // A HashSet, so registering the same listener twice keeps one entry, and that listener is
        // called once per change.
        changeListeners = new HashSet<>();
    }

    public void addItem(final TYPE item) {
        Runnable runnable = new RunnableEx() {
            @Override
            public void safeRun() throws Exception {
                dataList.add(item);
                notifyDataChange();
            }
        };
        // Comparing loopers tells whether the caller is already on the main thread; running inline
        // there applies the add and its notification before addItem returns.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public int size() {
        return dataList.size();
    }

    public TYPE getItem(int pos) {
        return dataList.get(pos);
    }

    /**
     * Add a observer to observe data change.
     *
     * @param listener
     */
    public void addOnDataChangeListener(OnDataChangeListener listener) {
        changeListeners.add(listener);
    }

    /**
     * Remove the observer.
     *
     * @param listener
     */
    public void removeDataChangeListener(OnDataChangeListener listener) {
        changeListeners.remove(listener);
    }

    private void notifyDataChange() {
        // Iterating a copy lets a listener add or remove listeners inside onChange without a
        // ConcurrentModificationException on the live set.
        Set<OnDataChangeListener> safeSet = new HashSet<>(changeListeners);
        for (OnDataChangeListener listener : safeSet) {
            listener.onChange();
        }
    }

    public void clear() {
        Runnable runnable = new RunnableEx() {
            @Override
            public void safeRun() throws Exception {
                dataList.clear();
                notifyDataChange();
            }
        };
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public interface OnDataChangeListener {
        void onChange();
    }
}
