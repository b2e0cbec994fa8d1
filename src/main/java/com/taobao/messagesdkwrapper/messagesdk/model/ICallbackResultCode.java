package com.taobao.messagesdkwrapper.messagesdk.model;

/**
 * One-shot result of a message SDK call: the outcome and, on success, its value.
 */
public interface ICallbackResultCode<T> {
    void run(ResultCode resultCode, T t);
}
