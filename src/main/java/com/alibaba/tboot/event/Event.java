/*
 * Carries an event's name, which EventCenter uses to pick handlers, and optional data. Both are
 * fixed at construction, and the data may be null.
 */
package com.alibaba.tboot.event;

/**
 * A named event with its optional data.
 */
public class Event {

    private final String name;
    private final Object data;

    public Event(String name, Object data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public Object getData() {
        return data;
    }
}
