package com.taobao.message.container.common.event;

import java.util.Map;

/**
 * An event passed between the components and features of a page: a name, an optional object, a
 * map of data and a few plain arguments.
 */
public class Event<T> {

    public String name;
    public T object;
    public Map<String, Object> data;
    public int intArg0;
    public int intArg1;
    public boolean boolArg0;
    public String strArg0;

    public Event(String name) {
        this.name = name;
    }

    public Event(String name, T object) {
        this.name = name;
        this.object = object;
    }
}
