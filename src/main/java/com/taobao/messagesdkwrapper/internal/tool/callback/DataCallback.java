/*
 * Receives asynchronous data, an error with code, info and payload, or completion.
 */
package com.taobao.messagesdkwrapper.internal.tool.callback;

public interface DataCallback<T> {
	void onData(T data);

    void onError(String errorCode, String errorInfo, Object errorData);

    void onComplete();
}
