/*
 * Static entry point to the native engine. initSDK runs RaceLoader first, then loads the MarvelJni
 * library, records whether the app is debuggable, and initializes native code with an EngineParam
 * built from the context. hasInit records whether that sequence succeeded. The other methods
 * create Project objects or forward version queries to native methods. Those native methods can
 * only be linked after initSDK has loaded MarvelJni.
 */
package com.alibaba.marvel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.annotation.Keep;

import com.alibaba.marvel.java.EngineParam;
import com.alibaba.marvel.java.JString;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.librace.RaceLoader;

import java.io.File;

@Keep
public class Marvel {
    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }

    /**
     * Resource type codes, numbered from 1; the seek state codes below follow the same numbering.
     */
    public static int RES_TYPE_IMAGE = 1;
    public static int RES_TYPE_MEDIA = 2;
    public static int RES_TYPE_TEX_EFFECT  = 3;

    public static int SEEK_GOING = 1;
    public static int SEEK_START = 2;
    public static int SEEK_END   = 3;

    private static boolean hasInit = false;
    private static boolean isDebug = false;

    /**
     * Returns 0 on success, or -1 if System.loadLibrary throws UnsatisfiedLinkError. On failure it
     * logs the expected file path and whether the file exists; for MarvelJni that is
     * nativeLibraryDir/libMarvelJni.so. This tells a missing file apart from a library that is
     * present but fails to link. It also clears hasInit.
     */
    private static int load(Context context, String name) {
        int val = 0;
        try {
            System.loadLibrary(name);
        } catch (UnsatisfiedLinkError e) {
            val = -1;
            e.printStackTrace();
            File libFile = new File(context.getApplicationInfo().nativeLibraryDir + "/lib" + name + ".so");
            Log.d("Marvel", " " + libFile.getAbsolutePath() + " exists=" + libFile.exists());
            hasInit = false;
            return val;
        }
        return val;
    }

    /**
     * SDK 初始化
     *
     * @param context Application的Context
     */
    public static int initSDK(Context context) {
        int val = 0;
        // hasInit is set before any step that can fail. Any failed step clears it
        // again.
        hasInit = true;

        // RaceLoader is initialized before MarvelJni is loaded. If it reports false, hasInit is
        // cleared, -1 is returned and nothing else runs.
        boolean enabled = RaceLoader.initialize();
        if (!enabled) {
            hasInit = false;
            return -1;
        }

        val = load(context, "MarvelJni");

        // A non-zero value here is -1 from load, which has already cleared hasInit.
        if (val != 0) {
            return val;
        }

        // Tests the FLAG_DEBUGGABLE bit; any exception falls back to false.
        try {
            isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            isDebug = false;
        }

        // A non-zero native result clears hasInit and is returned unchanged.
        val = cInitSDK(new EngineParam(context));
        if (val != 0) {
            hasInit = false;
        }
        return val;
    }

    /**
     * 反初始化SDK
     */
    public static void unInitSDK() {
        cUnInitSDK();
    }

    /**
     * 创建工程
     *
     * @param path 工程文件路径
     * @return 返回工程
     */
    @Deprecated
    public static Project createProject(final String path) {
        Project p = new Project();
        p.load(path, null);
        return p;
    }

    /**
     * 创建空工程
     *
     * @return Project
     */
    public static Project createProject() {
        return new Project();
    }

    /**
     * 版本号
     */
    public static int getVersionCode() {
        return cGetVersionCode();
    }

    /**
     * 版本名
     */
    public static String getVersionName() {
        // The JString is an out-parameter filled by the native call.
        JString version = new JString();
        cGetVersionName(version);
        return version.toString();
    }

    /**
     * 获取唯一码
     */
    public static String getUniqueId() {
        return "37db094ce";
    }

    /**
     * sdk是否初始化过了
     */
    public static boolean isInit() {
        // Holds the outcome of the last initSDK call: true after success, false after any failed
        // step. unInitSDK does not reset it.
        return hasInit;
    }

    /**
     * 是否是debug模式
     */
    public static boolean isDebug() {
        return isDebug;
    }

    private static native int cGetVersionCode();

    private static native int cGetVersionName(JString v);

    // 引擎初始化
    private static native int cInitSDK(EngineParam engine);

    // 引擎退出
    private static native void cUnInitSDK();

}
