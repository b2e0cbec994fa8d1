/*
 * Bridges a Java DataCallback for message lists to a native callback object. onData, onComplete
 * and onError each forward to a native method together with the stored handle, and do nothing
 * while the handle is 0. onComplete maps to native onSuccess, and errors are wrapped in a
 * ResultCode.
 */
package com.taobao.messagesdkwrapper.messagesdk.msg.internal;

import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.model.ResultCode;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;

import java.util.List;

class DataCallbackMessageList implements DataCallback<List<Message>> {
    private long mNativeObject = 0;
    /**
     * Replacing the handle destroys any earlier non-zero peer first.
     */
    private void setNativeObject(long nativeObject) {
        if(0 != mNativeObject) destroy(mNativeObject);
        mNativeObject = nativeObject;
    }

    @Override
    public void onData(List<Message> data) {
        if(0 != mNativeObject) this.onData(mNativeObject, data);
    }

    @Override
    public void onComplete() {
        if(0 != mNativeObject) this.onSuccess(mNativeObject);
    }

    @Override
    public void onError(String errorMessage, String errorCode, Object context) {
        // Only the message text is kept: it goes into passthroughError of a fixed ResultCode(1,
        // 1), while errorCode and context are dropped.
        if(0 != mNativeObject) {
            ResultCode resultCode = new ResultCode(1, 1);
            resultCode.passthroughError = errorMessage;
            this.onError(mNativeObject, resultCode);
        }
    }

    private native void destroy(long mNativeObject);
    private native void onData(long mNativeObject, List<Message> data);
    private native void onSuccess(long mNativeObject);
    private native void onError(long mNativeObject, ResultCode resultCode);

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        if(0 != mNativeObject) {
            destroy(mNativeObject);
            this.mNativeObject = 0;
        }
    }
}
