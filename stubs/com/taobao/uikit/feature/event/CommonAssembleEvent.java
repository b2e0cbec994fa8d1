// Stand-in for the UI kit's page-state event, posted on an EventBus to the CommonAssembleFeature.
package com.taobao.uikit.feature.event;

public class CommonAssembleEvent {

    public enum Action {
        LOADING,
        NO_DATA,
        NO_NET,
        ON_DATA_LOAD,
        ON_DATA_LOAD_MORE,
        RETRY,
        DISMISS
    }

    private final Action action;

    public CommonAssembleEvent(Action action) {
        this.action = action;
    }

    public Action getAction() {
        return action;
    }
}
