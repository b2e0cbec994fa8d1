/*
 * Registers a URL white-list interceptor built from the raw "urlWList" string of the seller URL
 * rules group, in non-debug builds only.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;
import android.util.Log;

import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.launcher.biz.Utils;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.nav.support.WhiteListInterceptor;
import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

public class InitNavWhiteListInterceptorTask extends TaggedTask {
    private static final String TAG = "InitNavWhiteListInterceptorTask";

    public InitNavWhiteListInterceptorTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application context, HashMap<String, Object> extraInfo) {
        //debug包不注册白名单拦截
        if (Global.isDebug()) {
            // Returning here means debug builds have no white-list interceptor on the navigator at
            // all.
            Log.d(TAG, "run: isDebug, return");
            return;
        }

        Navn mainNav = Navn.from();

        String urlWLConfig = Utils.getNavConfig(
                "com.alibaba.seller.urlRules",
                "urlWList"
        );
        WhiteListInterceptor interceptor = new WhiteListInterceptor();
        // Unlike the other nav tasks, the config is passed through setConfig as the raw string
        // from getNavConfig, not as parsed JSON.
        interceptor.setConfig(urlWLConfig);
        interceptor.init("com.alibaba.seller.urlRules", "urlWList");
        mainNav.registeInterceptor(interceptor.getKey(), interceptor);
    }
}
