/*
 * Wraps a native recognition-scene object created from an engine handle, passing it float
 * parameters and receiving results as JSON strings through the listener.
 */
package com.taobao.android.librace;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

public class AlgRecognizeScene extends BaseHandle {
    public interface CallBackListener {
        @Keep
        void onCallBack(String jsonString);
    }

    private CallBackListener mListener;

    static {
        Dog.watch(350, "com.taobao.android:librace");
    }

    public AlgRecognizeScene(long engineHandle, CallBackListener listener) {
        mEngineHandle = engineHandle;
        mListener = listener;
        // mEngineHandle is stored first so that isValid, which requires both handles to be
        // positive, reflects the handle nInit returns.
        mHandle = nInit(engineHandle, listener);
    }

    public void setParams(int type, float value, int tagId){
        nSetParams(mHandle, type, value, tagId);
    }

    @Override
    public void release() {
        // The guard plus super.release resetting mHandle to -1 means a second release, such as one
        // from finalize, skips nRelease.
        if (isValid()) {
            nRelease(mHandle);
        }
        super.release();
    }



    private native long nInit(long engineHandle, Object listener);
    private native void nRelease(long handle);
    private native void nSetParams(long handle, int type, float value, int tagId);
}
