package com.alibaba.triver.kit.api.event;

/**
 * An event of the mini-app kit: its type, data and the thread its listeners run on.
 */
public interface Event {
    String getType();

    ThreadMode getThreadMode();

    Object getParam();
}
