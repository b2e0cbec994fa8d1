package com.taobao.messagesdkwrapper.messagesdk.profile.common;

/**
 * Callback that the native message SDK calls through the wrapper.
 */
public interface DataCallbackInt {
    void onData(int count);
}
