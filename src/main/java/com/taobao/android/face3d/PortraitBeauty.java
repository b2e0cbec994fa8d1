/*
 * Wraps a native beauty object. The static block loads the facebeauty library, the constructor
 * creates the native object, init loads its data from a path, and beautyInterface passes landmark
 * points together with a PortraitBeautyModel to native code. Face shape parameters are set one at
 * a time by id or reset to defaults. Every call uses the handle, which destroy and finalization
 * free and set to zero.
 */
package com.taobao.android.face3d;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class PortraitBeauty implements Serializable {


    static {
        Dog.watch(110, "com.taobao.android:face3dsdk");
        // Because the library loads here, constructing this class needs no separate initialize
        // call.
        FaceEngine.loadLibrary();
    }
    private long nativePtr = 0;

    public boolean init(String path){
        return nInit(nativePtr,path);
    }

    public void destroy(){
        destroyNativePortraitBeauty(nativePtr);
        nativePtr = 0;
    }

    public native long initNativePortraitBeauty();

    public native boolean nInit(long nativePtr, String path);

    public native void destroyNativePortraitBeauty(long nativePtr);

    public PortraitBeauty(){
        nativePtr = initNativePortraitBeauty();
    }

    @Override
    public void finalize() throws Throwable {
        destroyNativePortraitBeauty(nativePtr);
        nativePtr = 0;
    }

    public void beautyInterface(float[] point_in, PortraitBeautyModel model){
        nBeautyInterface(nativePtr,point_in,model);
    }

    private native void nBeautyInterface(long nativePtr, float[] point_in, PortraitBeautyModel model);

    public void SetFaceParam(float face_param, int id){
        SetFaceParamNative(nativePtr,face_param,id);
    }

    public void SetDefaultFaceShapeParams(){
        SetDefaultFaceShapeParamsNative(nativePtr);
    }

    private static native void SetFaceParamNative(long nativePtr, float face_param, int id);

    private static native void SetDefaultFaceShapeParamsNative(long nativePtr);

}
