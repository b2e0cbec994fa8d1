package com.alibaba.wireless.roc.event;

import com.alibaba.wireless.roc.component.RocUIComponent;

/**
 * An event a component posts on its page's event bus: a name, optional data and the UI component
 * it concerns.
 */
public class ComponentEvent {

    private final String eventName;
    private final Object data;
    private final RocUIComponent uiComponent;

    public ComponentEvent(String eventName) {
        this(eventName, null, null);
    }

    public ComponentEvent(String eventName, Object data, RocUIComponent uiComponent) {
        this.eventName = eventName;
        this.data = data;
        this.uiComponent = uiComponent;
    }

    public String getEventName() {
        return eventName;
    }

    public Object getData() {
        return data;
    }

    public RocUIComponent getUiComponent() {
        return uiComponent;
    }
}
