package com.alibaba.wireless.dpl.component.tab.listener;

/**
 * Told, on each scroll of a DPLTabLayoutV2, whether its tab strip touches the left and right edges.
 */
public interface DPLTabLayoutEdgeCallback {

    void arriveLeftEdge();

    void leaveLeftEdge();

    void arriveRightEdge();

    void leaveRightEdge();
}
