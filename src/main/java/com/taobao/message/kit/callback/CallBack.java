package com.taobao.message.kit.callback;

/**
 * Answer of a plugin call: success with a result text, or failure with a code and a message.
 */
public interface CallBack {

    void onSuccess(String result);

    void onFail(String code, String message);
}
