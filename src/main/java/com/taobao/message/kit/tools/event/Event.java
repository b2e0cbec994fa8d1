package com.taobao.message.kit.tools.event;

/**
 * An event of the message SDK: its type code and, for some types, a detail in arg2 (a login
 * failure's ErrorInfo).
 */
public class Event<T> {

    public String type;
    public Object arg2;

    public Event(String type) {
        this.type = type;
    }
}
