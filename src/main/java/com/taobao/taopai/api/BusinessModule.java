/*
 * Supplies Dagger with a PublishManager built from the given Android Context and one shared
 * tracker.
 */
package com.taobao.taopai.api;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.api.publish.PublishManager;
import com.taobao.taopai.business.ut.PublishModuleTracker;
import com.taobao.taopai.publish.DefaultPublishManager;

import dagger.Provides;

public class BusinessModule
{
    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * Static, so Dagger needs no module instance; each call builds a new DefaultPublishManager.
     */
    @Provides
    public static PublishManager getPublishManager(Context context){
        return new DefaultPublishManager(context, PublishModuleTracker.TRACKER);
    }
}
