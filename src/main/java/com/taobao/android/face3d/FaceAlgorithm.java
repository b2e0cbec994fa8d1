/*
 * Wraps a native object whose handle is made in the constructor and passed into every native call,
 * and returns pose values computed from landmark points. initialize loads the shared native
 * library through FaceEngine and must come before construction, because the constructor itself
 * calls native code. After destroy or finalization the handle is zero.
 */
package com.taobao.android.face3d;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class FaceAlgorithm implements Serializable {

    static {
        Dog.watch(110, "com.taobao.android:face3dsdk");
    }
    public static void initialize() throws UnsatisfiedLinkError {
        FaceEngine.loadLibrary();
    }
    private long nativePtr = 0;

    public long getNativePtr() {
        return nativePtr;
    }
    public native long initNativeFaceAlgorithm();

    public native boolean initNativeData(long nativePtr, String path);

    public native void destroyNativeFaceAlgorithm(long nativePtr);

    public FaceAlgorithm(){
        nativePtr = initNativeFaceAlgorithm();
    }

    public boolean initPoseData(String path){
        return initNativeData(nativePtr, path);
    }

    /**
     * Frees the native object and zeroes the handle. finalize runs the same two steps when the
     * object is collected.
     */
    public void destroy(){
        destroyNativeFaceAlgorithm(nativePtr);
        nativePtr = 0;
    }

    @Override
    public void finalize() throws Throwable {
        destroyNativeFaceAlgorithm(nativePtr);
        nativePtr = 0;
    }

    public float[] GetPose(float[] point_in, int width,int height,int orientation){
        return ReturnPose(nativePtr,point_in,width,height,orientation);
    }

    public float[] GetSmilePose(float[] point_in, int width,int height,int orientation){
        return ReturnSmilePose(nativePtr,point_in,width,height,orientation);
    }


    private static native float[] ReturnPose(long nativePtr, float[] point_in, int width,int height,int orientation);

    private static native float[] ReturnSmilePose(long nativePtr, float[] point_in, int width,int height,int orientation);
}
