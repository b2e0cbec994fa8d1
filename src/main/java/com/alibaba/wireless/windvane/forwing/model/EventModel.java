package com.alibaba.wireless.windvane.forwing.model;

/**
 * An event a page sends to the native screen that hosts it: its name, its data (JSON text) and
 * the key (hash code) of the web view it came from.
 */
public class EventModel {
    private final String name;
    private final String dataString;
    private final int webKey;

    public EventModel(String name, String dataString, int webKey) {
        this.name = name;
        this.dataString = dataString;
        this.webKey = webKey;
    }

    public String getName() {
        return name;
    }

    public String getDataString() {
        return dataString;
    }

    public int getWebKey() {
        return webKey;
    }
}
