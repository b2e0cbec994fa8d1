package com.alibaba.wireless.mvvm.event;

import android.view.View;

/**
 * Posted on a view model's event bus when a bound view is clicked: the clicked view, the event
 * name bound to it and the data of the row (or page) it shows.
 */
public class ClickEvent {

    private final View source;
    private final String event;
    private final Object itemData;

    public ClickEvent(View source, String event, Object itemData) {
        this.source = source;
        this.event = event;
        this.itemData = itemData;
    }

    public View getSource() {
        return source;
    }

    public String getEvent() {
        return event;
    }

    public Object getItemData() {
        return itemData;
    }
}
