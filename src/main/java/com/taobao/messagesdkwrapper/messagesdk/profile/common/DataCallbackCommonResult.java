package com.taobao.messagesdkwrapper.messagesdk.profile.common;

import com.taobao.messagesdkwrapper.messagesdk.model.ResultCode;

/**
 * Callback that the native message SDK calls through the wrapper.
 */
public interface DataCallbackCommonResult {
    void onError(ResultCode result);

    void onSuccess();
}
