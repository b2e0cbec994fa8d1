package com.alibaba.wireless.livecore.event;

/**
 * One live-room event: a numeric type (5001 chat message, 40000 live started, 50005 view count
 * ...) and the data that goes with it. Posted through LiveEventCenter.
 */
public class InteractiveEvent<T> {

    private final int type;
    private final T data;

    public InteractiveEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
