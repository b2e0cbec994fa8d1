/*
 * Same bridge as the message-list callback, here for send progress. Each DataCallback event is
 * forwarded to a native method together with the stored handle, and is ignored while that handle
 * is 0. onComplete reaches native onSuccess.
 */
package com.taobao.messagesdkwrapper.messagesdk.msg.internal;

import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.model.ResultCode;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.SendMessageProgress;

import java.util.List;

class DataCallbackSendMessageProgress implements DataCallback<List<SendMessageProgress>> {
    private long mNativeObject = 0;
    /**
     * Destroys the previous non-zero peer before storing the new handle, so only one peer is held
     * at a time.
     */
    private void setNativeObject(long nativeObject) {
        if(0 != mNativeObject) destroy(mNativeObject);
        mNativeObject = nativeObject;
    }

    @Override
    public void onData(List<SendMessageProgress> data) {
        if(0 != mNativeObject) this.onData(mNativeObject, data);
    }

    @Override
    public void onComplete() {
        if(0 != mNativeObject) this.onSuccess(mNativeObject);
    }

    @Override
    public void onError(String errorMessage, String errorCode, Object context) {
        // The error text becomes passthroughError of a fixed ResultCode(1, 1); errorCode and
        // context are not passed on.
        if(0 != mNativeObject) {
            ResultCode resultCode = new ResultCode(1, 1);
            resultCode.passthroughError = errorMessage;
            this.onError(mNativeObject, resultCode);
        }
    }

    private native void destroy(long mNativeObject);
    private native void onData(long mNativeObject, List<SendMessageProgress> data);
    private native void onSuccess(long mNativeObject);
    private native void onError(long mNativeObject, ResultCode resultCode);

    @Override
    protected void finalize() throws Throwable {
        // Runs the superclass hook, then destroys the peer at most once and zeroes the handle
        // afterwards.
        super.finalize();

        if(0 != mNativeObject) {
            destroy(mNativeObject);
            this.mNativeObject = 0;
        }
    }
}
