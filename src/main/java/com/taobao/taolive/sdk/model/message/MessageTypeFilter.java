package com.taobao.taolive.sdk.model.message;

/**
 * Chooses which message types a room message listener receives.
 */
public interface MessageTypeFilter {

    boolean filter(int type);
}
