/*
 * Builds an IM configuration map from launcher parameters with fixed fallback values. It then
 * creates a SellerIMInit and calls init with the application and the incoming param map, followed
 * by initSetting.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.alibaba.wireless.im.init.BaseIMInit;
import com.alibaba.wireless.im.init.SellerIMInit;
import com.taobao.android.launcher.biz.task.OneTimeTask;
import com.taobao.android.launcher.common.LauncherParam;

import java.util.HashMap;

public class InitWangwangTask extends OneTimeTask {

    public InitWangwangTask(String name) {
        super(name);
    }

    @Override
    public void run(Application application, HashMap<String, Object> param) {
        HashMap<String, Object> config = new HashMap<String, Object>();
        // Each lookup names a launcher parameter key and a fallback value for it.
        String miID = LauncherParam.getParam("mi_id", "YOUR_MI_PUSH_APP_ID");
        String miKey = LauncherParam.getParam("mi_key", "YOUR_MI_PUSH_APP_KEY");
        config.put("key_mi_push_app_key", miKey);
        config.put("key_mi_push_app_id", miID);
//        配置应用信息
        {
            String yueliaoAppkey = LauncherParam.getParam("paas_key", "YOUR_PAAS_APP_KEY");
            String appKey = "YOUR_APP_KEY";
            int sdkAppid = 0;
            config.put("appkey", appKey);
            config.put("appid", sdkAppid);
            config.put("paasAppkey", yueliaoAppkey);
            config.put("accessKey", "YOUR_ACCESS_KEY");
            config.put("accessSecret", "YOUR_ACCESS_SECRET");
        }

        // init runs before initSetting; the instance is held only in this local variable, so no
        // reference to it remains after run returns.
        BaseIMInit mWWInit = new SellerIMInit();
        mWWInit.init(application, param);
        mWWInit.initSetting();
    }
}
