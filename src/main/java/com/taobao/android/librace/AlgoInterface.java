/*
 * Wraps a native algorithm interface bound to an engine handle. Algorithms are opened by
 * configuration names, set up with string or integer parameters, fed camera frames and run.
 * Results reach the listener as a JSON string, an error code and a data object. Each public method
 * forwards its arguments to a native method together with mHandle.
 */
package com.taobao.android.librace;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlgoInterface extends BaseHandle{
    public interface CallBackListener {
        @Keep
        void onCallBack(String jsonString, int errCode, Object data);
    }

    private CallBackListener mListener;

    static {
        Dog.watch(350, "com.taobao.android:librace");
    }

    public AlgoInterface(long engineHandle, CallBackListener listener) {
        mEngineHandle = engineHandle;
        mListener = listener;
        mHandle = nInit(engineHandle, listener);
    }

    /**
     * Each map entry becomes a separate native call under the same algName, in HashMap iteration
     * order, which is unspecified; an empty map sends nothing and a null map throws
     * NullPointerException.
     */
    public void setParams(String algName, HashMap<String, String> params){
        for (Map.Entry<String, String> entry : params.entrySet()) {
            nSetParams(mHandle,algName,entry.getKey(),entry.getValue());
        }
    }

    public void setIntParams(String algName, HashMap<Integer, Integer> params){
        for (Map.Entry<Integer, Integer> entry : params.entrySet()) {
            // Keys and values are unboxed to int for the native call, so a null key or value
            // throws NullPointerException.
            nSetIntParams(mHandle,algName,entry.getKey(),entry.getValue());
        }
    }

    public void setConfig(String algName, int configType, int configValue){
        nSetConfig(mHandle,algName,configType,configValue);
    }

    @Override
    public void release() {
        // Native memory is freed only while both handles are positive; super.release then sets
        // mHandle to -1, so a later call, including one from finalize, does not free it again.
        if (isValid()) {
            nRelease(mHandle);
        }
        super.release();
    }

    private native long nInit(long engineHandle, Object listener);
    private native int nOpen(long handle, List<String> algName);
    private native int nClose(long handle, int algId);
    private native void nRelease(long handle);
    private native void nSetIntParams(long handle,String algName,int type, int value);
    private native void nSetParams(long handle, String algName, String key, String value);
    private native void nSetConfig(long handle, String name, int key, int value);
    private native void nRunAlg(long handle, int algId);
    private native void nUpdateAlgInputData(long handle, int algId, byte[] yuvData, int dataOffset,
                                            int dataLength, int rotation, int rgbWidth, int rgbHeight,
                                            String cameraParams, int cameraRotation, int mirror, int outputRotation);

    public int Open(List<String> configs){
        return nOpen(mHandle, configs);
    }
    public int Close(int algId){
        return nClose(mHandle, algId);
    }

    public void updateAlgInputData(int algId, byte[] yuvData, int dataOffset, int dataLength,
                            int rotation, int rgbWidth, int rgbHeight, String cameraParams,
                            int cameraRotation, int mirror, int outputRotation){
        // The frame is a slice of yuvData given by dataOffset and dataLength, sent with its
        // rotation, size, camera and mirror settings unchanged by Java.
        nUpdateAlgInputData(mHandle, algId, yuvData, dataOffset, dataLength, rotation, rgbWidth, rgbHeight,
                cameraParams, cameraRotation, mirror, outputRotation);
    }

    public void runAlg(int algId){
        nRunAlg(mHandle, algId);
    }
}
