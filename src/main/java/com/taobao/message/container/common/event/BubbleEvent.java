package com.taobao.message.container.common.event;

/**
 * An event that bubbles up from a view or component to the features of its page (clicks, input).
 */
public class BubbleEvent<T> extends Event<T> {

    public BubbleEvent(String name) {
        super(name);
    }

    public BubbleEvent(String name, T object) {
        super(name, object);
    }
}
