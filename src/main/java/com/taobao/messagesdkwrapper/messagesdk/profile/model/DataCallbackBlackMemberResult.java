package com.taobao.messagesdkwrapper.messagesdk.profile.model;

/**
 * Callback that the native message SDK calls through the wrapper.
 */
public interface DataCallbackBlackMemberResult {
    void onData(BlackMemberResult result);
}
