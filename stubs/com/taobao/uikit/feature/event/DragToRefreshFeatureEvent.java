// Stand-in for the UI kit's pull event: the user pulled to refresh or reached the end of the list.
package com.taobao.uikit.feature.event;

public class DragToRefreshFeatureEvent {

    public enum Action {
        REFRESH,
        LOAD_MORE
    }

    private final Action action;

    public DragToRefreshFeatureEvent(Action action) {
        this.action = action;
    }

    public Action getAction() {
        return action;
    }
}
