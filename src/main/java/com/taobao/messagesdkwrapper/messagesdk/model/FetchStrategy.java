/*
 * Each constant carries the number the native side takes, equal to its ordinal here.
 */
package com.taobao.messagesdkwrapper.messagesdk.model;

/**
 * Where a read is answered from.
 */
public enum FetchStrategy {
    FORCE_LOCAL(0),
    FORCE_REMOTE(1),
    /**
     * FetchStrategyConvert uses this for null.
     */
    REMOTE_WHILE_INVALID_LOCAL(2);

    private final int value;

    FetchStrategy(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
