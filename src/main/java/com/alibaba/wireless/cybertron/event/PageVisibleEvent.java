package com.alibaba.wireless.cybertron.event;

/**
 * Posted on the event bus when the page of a url becomes the visible one (a tab selected).
 */
public class PageVisibleEvent {

    public final String url;

    public PageVisibleEvent(String url) {
        this.url = url;
    }
}
