package com.taobao.messagesdkwrapper.messagesdk.model;

/**
 * FetchStrategy as the number the native side takes; null reads as REMOTE_WHILE_INVALID_LOCAL.
 */
public class FetchStrategyConvert {

    public static int convert(FetchStrategy fetchStrategy) {
        return fetchStrategy == null ? FetchStrategy.REMOTE_WHILE_INVALID_LOCAL.getValue() : fetchStrategy.getValue();
    }
}
