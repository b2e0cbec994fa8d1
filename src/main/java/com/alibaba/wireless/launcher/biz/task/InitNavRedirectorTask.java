/*
 * Builds a NavRedirector from the remote "urlMapping" entry of the seller URL rules group and
 * registers it on the navigator under the key it reports.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.launcher.biz.Utils;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.nav.support.NavRedirector;
import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

public class InitNavRedirectorTask extends TaggedTask {
    private static final String TAG = "InitNavRedirectorTask";

    public InitNavRedirectorTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application context, HashMap<String, Object> extraInfo) {
        JSON redirectors = Utils.getNavConfJSON(
                "com.alibaba.seller.urlRules",
                "urlMapping"
        );

        Navn mainNav = Navn.from();

        NavRedirector redirector = new NavRedirector();
        // Unlike the native trigger task, there is no local fallback here, so a missing remote
        // entry passes null.
        redirector.setJSONConfig(redirectors);
        redirector.init("com.alibaba.seller.urlRules", "urlMapping");
        mainNav.registeRedirector(redirector.getKey(), redirector);
    }
}
