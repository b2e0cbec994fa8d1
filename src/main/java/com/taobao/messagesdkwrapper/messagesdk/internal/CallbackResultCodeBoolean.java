package com.taobao.messagesdkwrapper.messagesdk.internal;

import com.taobao.messagesdkwrapper.messagesdk.model.ICallbackResultCode;
import com.taobao.messagesdkwrapper.messagesdk.model.ResultCode;

/**
 * Boolean result callback that forwards to a native object held as a long handle. setNativeObject
 * stores a handle, first destroying any earlier one. run passes the result code and value to the
 * native run only while the handle is nonzero, so results that arrive before a handle is set are
 * dropped. finalize destroys the handle and zeroes it when the object is collected.
 */
public class CallbackResultCodeBoolean implements ICallbackResultCode<Boolean> {
    private long mNativeObject = 0;

    private void setNativeObject(long nativeObject) {
        if (0 != mNativeObject) {
            destroy(mNativeObject);
            mNativeObject = 0;
        }
        mNativeObject = nativeObject;
    }

    @Override
    public void run(ResultCode resultCode, Boolean aBoolean) {
        if (0 != mNativeObject) {
            run(mNativeObject, resultCode, aBoolean);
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

    private native void run(long thisObject, ResultCode resultCode, Boolean  aBoolean);
    private native void destroy(long thisObject);
}
