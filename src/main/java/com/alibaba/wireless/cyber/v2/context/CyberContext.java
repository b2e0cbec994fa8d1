package com.alibaba.wireless.cyber.v2.context;

import de.greenrobot.event.EventBus;

/**
 * The context of one page rendered by the cyber framework: its business name and the event bus
 * its components and handlers talk over (one per page).
 */
public class CyberContext {

    private final String biz;
    private final EventBus eventBus = new EventBus();

    public CyberContext(String biz) {
        this.biz = biz;
    }

    public String getBiz() {
        return biz;
    }

    public EventBus getEventBus() {
        return eventBus;
    }
}
