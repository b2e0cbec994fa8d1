package com.taobao.message.kit.tools.callback;

/**
 * The answer of an asynchronous request, of type T.
 */
public interface RequestCallbackWrapper<T> {
}
