/*
 * Calls the static no-argument init method of the private domain class by reflection; the class is
 * named only by a string.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.taobao.android.launcher.biz.task.TaggedTask;

import java.lang.reflect.Method;
import java.util.HashMap;

public class InitPrivateDomainTask extends TaggedTask {

    public InitPrivateDomainTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application context, HashMap<String, Object> extraInfo) {
        try{
            Method init = Class.forName("com.alibaba.wireless.privatedomain.PrivateDomain")
                    .getDeclaredMethod("init");
            init.setAccessible(true);
            init.invoke(null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
