/*
 * Wraps a native pose estimation object. The constructor creates it and keeps its handle,
 * getPoseEsmition passes landmark points in and receives the pose in pose_out, and destroy or
 * finalization frees it. initialize loads the library through FaceEngine and has to come before
 * construction.
 */
package com.taobao.android.face3d;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class FacePoseEsmiton implements Serializable {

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
    public native long initNativeFacePoseEsmiton();

    public native int returnNativePoseEsmition(long nativePtr, float[] point_in, float[] pose_out);

    public native void destroyNativeFacePoseEsmiton(long nativePtr);

    public FacePoseEsmiton(){
        nativePtr = initNativeFacePoseEsmiton();
    }

    public void getPoseEsmition(@NonNull float[] point_in, @NonNull float[] pose_out){
        // The native int result is dropped, so callers see only what is written into pose_out.
        returnNativePoseEsmition(nativePtr,point_in,pose_out);
    }

    public void destroy(){
        destroyNativeFacePoseEsmiton(nativePtr);
        nativePtr = 0;
    }

    @Override
    public void finalize() throws Throwable {
        destroyNativeFacePoseEsmiton(nativePtr);
        nativePtr = 0;
    }
}
