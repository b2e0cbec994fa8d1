/*
 * Navigation interceptor base whose beforeOpenNative forwards the target uri and intent to
 * ScheduleTriggerManager's native-start trigger.
 */
package com.alibaba.wireless.container.prefetch.nav;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.schedule.trigger.ScheduleTriggerManager;

public abstract class PrefetchInterceptor implements Interceptor {
    static {
        Dog.watch(6, "com.alibaba.wireless:divine_diamond");
        Dog.watch(214, "com.alibaba.wireless:divine_container_base");
    }

    /**
     * The context is not used; only the uri and extras are passed on.
     */
    protected void beforeOpenNative(Context context, Uri uri, Intent extras){
        ScheduleTriggerManager.navNativeStartTrigger( uri, extras);
    }
}
