/*
 * Static entry points that turn parameter objects into string maps and forward them, with a
 * callback, to matching native methods. Every method returns void, so any result has to come back
 * through the callback or the passed map.
 */
package com.alibaba.marvel.toolbox;

import androidx.annotation.Keep;

import com.alibaba.marvel.java.OnFrameCallback;
import com.alibaba.marvel.java.OnNativeDataCallback;
import com.alibaba.wireless.depdog.Dog;

import java.util.Map;

@Keep
public class ToolBox {
    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }

    public static void generateVideoFrame(FrameParam param, OnFrameCallback callback) {
        // A null param throws NullPointerException here, before any native call is made.
        cGenerateVideoFrame(param.toMap(), callback);
    }

    public static void generateProjectFrame(FrameParam param, OnFrameCallback callback) {
        cGenerateProjectFrame(param.toMap(), callback);
    }

    public static void getResourceInfo(String path, Map<String, String> out) {
        // The caller's map is passed by reference rather than copied, so any entries the native
        // side puts into it are visible to the caller afterwards.
        cGetResourceInfo(path, out);
    }

    public static void separateAudio(SeparateParam param, OnNativeDataCallback callback) {
        cSeparateAudio(param.toMap(), callback);
    }

    private static native void cGenerateVideoFrame(Map<String, String> param, OnFrameCallback callback);
    private static native void cGenerateProjectFrame(Map<String, String> param, OnFrameCallback callback);
    private static native void cGetResourceInfo(String path, Map<String, String> out);
    private static native void cSeparateAudio(Map<String, String> param, OnNativeDataCallback callback);
}
