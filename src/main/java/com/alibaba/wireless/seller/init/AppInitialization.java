/*
 * Holds the launcher AppDelegate statically and forwards to it, running its attachBaseContext and
 * onCreate at most once each per process. setAppDelegate must come before attach, init or
 * schemaWaked, since they dereference the delegate without a null check. It also keeps an init
 * event listener for other code to read and replace.
 */
package com.alibaba.wireless.seller.init;

import com.alibaba.wireless.init.InitEventListener;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.yasuo.launcher.bootstrap.AppDelegate;

public class AppInitialization {

    static private AppInitialization mV5AppUtils;

    static private boolean inited;
    static private boolean attached;

    static private AppDelegate sAppDelegate;
    static private InitEventListener sInitEventListener;

    public static AppInitialization getInstance() {
        if(mV5AppUtils == null) {
            mV5AppUtils = new AppInitialization();
        }

        return mV5AppUtils;
    }

    /**
     * init方式直接启动App
     */
    public static void init() {
        if(!inited) {
            // The flag is set before the delegate is called, so if onCreate throws, later calls do
            // not retry.
            inited = true;
            sAppDelegate.onCreate();
        }
    }

    /**
     * 在attach阶段进行初始化，只执行一次
     */
    public static void attach() {
        if(!attached) {
            attached = true;
            sAppDelegate.attachBaseContext(AppUtil.getApplication());
        }
    }

    public static void schemaWaked() {
        // Unlike attach and init, this has no guard and forwards every call.
        sAppDelegate.onSchemaWaked();
    }


    public static InitEventListener getsInitEventListener() {
        return sInitEventListener;
    }

    public static void setsInitEventListener(InitEventListener sInitEventListener) {
        AppInitialization.sInitEventListener = sInitEventListener;
    }

    public static void setAppDelegate(AppDelegate appDelegate) {
        sAppDelegate = appDelegate;
    }
}
