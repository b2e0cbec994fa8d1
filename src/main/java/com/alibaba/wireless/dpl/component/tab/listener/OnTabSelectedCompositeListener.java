/*
 * Fans each of the four tab events out to a list of listeners, in the order they were added.
 * Adding ignores null and any listener already in the list, so one listener gets each event once.
 * Removing or clearing takes effect from the next event.
 */
package com.alibaba.wireless.dpl.component.tab.listener;

import com.alibaba.wireless.dpl.component.tab.biz.Tab;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands every tab event on to each listener added, in the order they were added.
 */
public class OnTabSelectedCompositeListener implements OnTabSelectedListener {

    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();

    public void addTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.remove(listener);
    }

    public void clearTabSelectedListeners() {
        mListeners.clear();
    }

    @Override
    public void onTabSelected(Tab tab) {
        // The loop runs over a copy, so a listener that adds or removes listeners during the
        // callback causes no ConcurrentModificationException. The change applies from the next
        // event, and a listener removed mid-dispatch still gets this one.
        for (OnTabSelectedListener listener : new ArrayList<>(mListeners)) {
            listener.onTabSelected(tab);
        }
    }

    @Override
    public void onTabUnselected(Tab tab) {
        for (OnTabSelectedListener listener : new ArrayList<>(mListeners)) {
            listener.onTabUnselected(tab);
        }
    }

    @Override
    public void onTabReselected(Tab tab) {
        for (OnTabSelectedListener listener : new ArrayList<>(mListeners)) {
            listener.onTabReselected(tab);
        }
    }

    @Override
    public void onTabClicked(Tab tab) {
        for (OnTabSelectedListener listener : new ArrayList<>(mListeners)) {
            listener.onTabClicked(tab);
        }
    }
}
