/*
 * Bridges a Java DataCallback of send-progress events back to a native peer. onData, onComplete
 * and onError forward to native methods keyed by the stored handle, and each returns without doing
 * anything while the handle is 0. setNativeObject swaps the handle, destroying any previous one,
 * and finalize destroys the last one.
 */
package com.taobao.messagesdkwrapper.messagesdk.group.internal;

import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.group.model.SendGroupMessageProgress;
import com.taobao.messagesdkwrapper.messagesdk.model.ResultCode;

/**
 * 回调
 */
class DataCallbackSendGroupMessageProgress implements DataCallback<SendGroupMessageProgress> {

    // Handle of the native peer object
    private long mNativeObject = 0;

    private void setNativeObject(long nativeObject) {
        if (0L == mNativeObject) {
            mNativeObject = nativeObject;
        } else {
            destroy(mNativeObject);
            mNativeObject = nativeObject;
        }
    }

    @Override
    public void onData(final SendGroupMessageProgress data) {
        // Events that arrive before a handle is set, or after finalize has reset it to 0, are
        // dropped silently.
        if (0L == mNativeObject) {
            return;
        }

        onData(mNativeObject, data);
    }

    @Override
    public void onComplete() {
        if (0L == mNativeObject) {
            return;
        }

        // Completion is reported to native code as success.
        onSuccess(mNativeObject);
    }

    @Override
    public void onError(final String code, final String information, final Object error) {
        if (0L == mNativeObject) {
            return;
        }
        // Only code is carried over, as passthroughError; information and error are not passed on.
        ResultCode resultCode = new ResultCode(1, 1);
        resultCode.passthroughError = code;
        onError(mNativeObject, resultCode);
    }


    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (0L != mNativeObject) {
            destroy(mNativeObject);
            mNativeObject = 0L;
        }
    }

    private native void destroy(final long nativeObject);
    private native void onData(final long nativeObject, final SendGroupMessageProgress data);
    private native void onError(final long object, final ResultCode error);
    private native void onSuccess(final long nativeObject);

}
