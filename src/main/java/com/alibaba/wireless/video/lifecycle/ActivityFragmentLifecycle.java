package com.alibaba.wireless.video.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the listeners of one page and hands the page's enter, leave and destroy on to each of
 * them; destroy also forgets them.
 */
public class ActivityFragmentLifecycle {
    private final List<LifecycleListener> listeners = new ArrayList<>();

    public void addListener(LifecycleListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void onPageLeave() {
        for (LifecycleListener listener : new ArrayList<>(listeners)) {
            listener.onPageLeave();
        }
    }

    public void onPageEnter() {
        for (LifecycleListener listener : new ArrayList<>(listeners)) {
            listener.onPageEnter();
        }
    }

    public void onDestroy() {
        for (LifecycleListener listener : new ArrayList<>(listeners)) {
            listener.onDestroy();
        }
        listeners.clear();
    }
}
