package com.alibaba.wireless.im.util.input;

import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the views shown above the chat input. The IM init registers the header names in the order
 * they are shown; chat features add a view under a name, and the open chat page's callback gets
 * the whole list each time one is added: registered names first in their order, then the others
 * in the order they were added.
 */
public class ChatInputHeaderManager {

    private static final ChatInputHeaderManager INSTANCE = new ChatInputHeaderManager();

    private final List<String> headerNames = new ArrayList<>();
    private final Map<String, View> headerViews = new LinkedHashMap<>();
    private AddInputHeaderFinishedCallback callback;

    public interface AddInputHeaderFinishedCallback {
        void onFinished(List<View> viewList);
    }

    public static ChatInputHeaderManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerInputHeader(String name) {
        if (!headerNames.contains(name)) {
            headerNames.add(name);
        }
    }

    public void addInputHeader(String name, View view) {
        List<View> viewList = new ArrayList<>();
        AddInputHeaderFinishedCallback current;
        synchronized (this) {
            headerViews.put(name, view);
            for (String headerName : headerNames) {
                View headerView = headerViews.get(headerName);
                if (headerView != null) {
                    viewList.add(headerView);
                }
            }
            for (Map.Entry<String, View> entry : headerViews.entrySet()) {
                if (!headerNames.contains(entry.getKey()) && entry.getValue() != null) {
                    viewList.add(entry.getValue());
                }
            }
            current = callback;
        }
        if (current != null) {
            current.onFinished(viewList);
        }
    }

    public synchronized void registerCallback(AddInputHeaderFinishedCallback callback) {
        this.callback = callback;
    }

    public synchronized void unRegisterCallback() {
        callback = null;
    }

    public synchronized void cleanInputHeaderView() {
        headerViews.clear();
    }
}
