/*
 * String result callback backed by a native handle. setNativeObject replaces the handle after
 * destroying any earlier one, run forwards to native code, and finalize destroys whatever handle
 * remains.
 */
package com.taobao.messagesdkwrapper.messagesdk.internal;

import com.taobao.messagesdkwrapper.messagesdk.model.ICallbackResultCode;
import com.taobao.messagesdkwrapper.messagesdk.model.ResultCode;

class CallbackResultCodeString implements ICallbackResultCode<String> {
    private long mNativeObject = 0;

    private void setNativeObject(long nativeObject) {
        if (0 != mNativeObject) {
            destroy(mNativeObject);
            mNativeObject = 0;
        }
        mNativeObject = nativeObject;
    }

    @Override
    public void run(ResultCode resultCode, String value) {
        if (0 != mNativeObject) {
            run(mNativeObject, resultCode, value);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        if (0 != mNativeObject) {
            destroy(mNativeObject);
            mNativeObject = 0;
        }
    }

    private native void run(long thisObject, ResultCode resultCode, String value);
    private native void destroy(long thisObject);
}
