/*
 * One-time launch task that sets up the ACCS channel. It reads MI and OPPO push credentials from
 * LauncherParam, passing the class constants as the second argument. It wraps them in a PhoneKey
 * and initializes SellerAccsInit with the current environment key. It then registers four service
 * names against receiver class names on the same instance.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.alibaba.wireless.im.init.BaseAccsInit;
import com.alibaba.wireless.im.init.SellerAccsInit;
import com.alibaba.wireless.msg.init.PhoneKey;
import com.alibaba.wireless.util.AliConfig;
import com.taobao.android.launcher.biz.task.OneTimeTask;
import com.taobao.android.launcher.common.LauncherParam;

import java.util.HashMap;

public class InitAccsTask extends OneTimeTask {
    /**
     * 小米的appid和appkey
     */
    public static final String MI_ID = "YOUR_MI_APP_ID";
    public static final String MI_KEY = "YOUR_MI_APP_KEY";

    /**
     * OPPO 配置信息;  提供 OPPO 服务的 AppKey 与 AppSecret
     */
    private static final String OPPO_APPKEY = "YOUR_OPPO_APP_KEY";
    private static final String OPPO_APPSECRET = "YOUR_OPPO_APP_SECRET";

    public InitAccsTask(String id) {
        super(id);
    }

    @Override
    public void run(Application app, HashMap<String, Object> params) {
        // Each lookup uses its own key (mi_id, mi_key, oppo_appkey, oppo_appsecret) with the
        // matching constant as the second argument.
        String mi_id = LauncherParam.getParam("mi_id", MI_ID);
        String mi_key = LauncherParam.getParam("mi_key", MI_KEY);
        String oppo_appkey = LauncherParam.getParam("oppo_appkey", OPPO_APPKEY);
        String oppo_appsecret = LauncherParam.getParam("oppo_appsecret", OPPO_APPSECRET);

        PhoneKey phoneKey = new PhoneKey();
        phoneKey.MI= new PhoneKey.MI(mi_id, mi_key);
        phoneKey.OPPO = new PhoneKey.OPPO(oppo_appkey, oppo_appsecret);

        // Held as BaseAccsInit, so only init and registerService from the base type are used here.
        BaseAccsInit accsInit = new SellerAccsInit();
        accsInit.init(AliConfig.getENV_KEY(), phoneKey);
        // Registrations come after init on the same instance; powermsg and pmmonitor both name the
        // same AccsReceiverService class.
        accsInit.registerService(app, "powermsg", "com.alibaba.wireless.livecore.AccsReceiverService");
        accsInit.registerService(app, "pmmonitor", "com.alibaba.wireless.livecore.AccsReceiverService");
        accsInit.registerService(app, "motu-remote", "com.alibaba.wireless.v5.service.AccsTlogService");
        accsInit.registerService(app, "orange", "com.taobao.orange.accssupport.OrangeAccsService");
    }

}
