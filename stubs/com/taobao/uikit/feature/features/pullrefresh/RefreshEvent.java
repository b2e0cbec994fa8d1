// Stand-in for the UI kit's refresh-state event, posted by the page to the DragToRefreshFeature.
package com.taobao.uikit.feature.features.pullrefresh;

public class RefreshEvent {

    /** Loading finished; the list may be pulled again. */
    public static final int RESET = 0;
    /** The list has no more pages; reaching the end loads nothing more. */
    public static final int NO_MORE_DATA = 1;

    private final int type;

    public RefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
