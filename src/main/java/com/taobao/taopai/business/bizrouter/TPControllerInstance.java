/*
 * Holds one process-wide ITPControllerAdapter, built as a TPControllerGraph from the first
 * requesting activity's intent. Each later getInstance passes the caller's activity to update.
 * relase destroys and drops the adapter, and isDestroyed then reports true until another
 * getInstance rebuilds it.
 */
package com.taobao.taopai.business.bizrouter;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.bizrouter.grap.TPControllerGraph;

/**
 * description: 获取单例，release()
 */
public class TPControllerInstance {

    private static ITPControllerAdapter instance;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public static ITPControllerAdapter getInstance(@NonNull Activity context){
        if(instance==null){
            synchronized (TPControllerInstance.class){
                instance = new TPControllerGraph(context);
                Intent intent = context.getIntent();
                instance.initParams(intent);
            }
        }
        instance.update(context);
        return instance;
    }

    public static void relase(){
        if (instance!=null){
            instance.destroySelf();
            instance=null;
        }
    }

    /**
     * 是否已经死掉
     */
    public static boolean isDestroyed(){
        // A missing instance counts as destroyed, as does one whose own isDestroyed returns true.
        return instance==null||instance.isDestroyed();
    }

}
