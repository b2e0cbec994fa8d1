package com.alibaba.wireless.compute.runtime.ui;

import java.util.Map;

/**
 * What a ShowUICallBack receives: the container that showed the URL, the kind of UI, the event
 * (show or close) and its parameters ("type", "dismissType" on close).
 */
public class ShowUIEvent {

    public static final String TOUCH = "touch";

    public static final String UIEVENT_SHOW = "show";

    public static final String UIEVENT_CLOSE = "close";

    private String container;
    private String type;
    private String url;
    private String eventType;
    private Map<String, String> params;

    public String getContainer() {
        return container;
    }

    public void setContainer(String container) {
        this.container = container;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
