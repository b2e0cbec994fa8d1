/*
 * Builds a SellerLeedsInterceptor from the remote "seller_need_leeds_url" entry of the seller URL
 * rules group and registers it on the navigator under the key the interceptor reports.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.launcher.biz.Utils;
import com.alibaba.wireless.launcher.biz.nav.SellerLeedsInterceptor;
import com.alibaba.wireless.nav.Navn;
import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

public class InitNavSellerLeedsInterceptorTask extends TaggedTask {
    private static final String TAG = "InitNavSellerLeedsInterceptorTask";

    public InitNavSellerLeedsInterceptorTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application context, HashMap<String, Object> extraInfo) {
        Navn mainNav = Navn.from();

        JSON leedsConf = Utils.getNavConfJSON(
                "com.alibaba.seller.urlRules",
                "seller_need_leeds_url"
        );

        SellerLeedsInterceptor leedsInterceptor = new SellerLeedsInterceptor();
        // There is no local fallback, so the config is null when the remote entry is absent. The
        // same group and key are then passed to init.
        leedsInterceptor.setJSONConfig(leedsConf);
        leedsInterceptor.init(
                "com.alibaba.seller.urlRules",
                "seller_need_leeds_url"
        );
        mainNav.registeInterceptor(leedsInterceptor.getKey(), leedsInterceptor);
    }
}
