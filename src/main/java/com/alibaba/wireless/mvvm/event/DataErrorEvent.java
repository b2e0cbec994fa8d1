package com.alibaba.wireless.mvvm.event;

/**
 * Posted on a view model's event bus when loading its data failed.
 */
public class DataErrorEvent {

    private final String errorCode;
    private final String errorMessage;

    public DataErrorEvent(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
