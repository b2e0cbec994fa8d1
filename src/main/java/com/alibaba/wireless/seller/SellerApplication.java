/*
 * Application subclass that supplies the seller app's settings to its base class. initParams hands
 * this application to AppConfigIniter, and putInitParams writes shared static configuration fields
 * in other classes, registers launcher parameters and configures the login screen brand.
 */
package com.alibaba.wireless.seller;

import com.alibaba.wireless.anchor.util.LiveUtil;
import com.alibaba.wireless.config.LoginUIConfig;
import com.alibaba.wireless.im.init.MsgInit;
import com.alibaba.wireless.seller.init.AliBridgeApplication;
import com.alibaba.wireless.seller.init.AppConfigIniter;
import com.alibaba.wireless.user.AliMemberUIHelper;
import com.alibaba.wireless.util.AliOnLineSettings;
import com.taobao.android.launcher.common.LauncherParam;
import com.taobao.android.launcher.common.LauncherRuntime;

public class SellerApplication extends AliBridgeApplication {

    /**
     * One-element public array; nothing in this file reads it.
     */
    public static final String[] TB_UC_SDK_APP_KEY_SEC = new String[]{
            "YOUR_TB_UC_SDK_APP_KEY_SECRET"
    };

    @Override
    public void initParams() {

        AppConfigIniter.init(this);
    }

    @Override
    public void putInitParams() {
        // These assignments change static fields owned by other classes, so code that reads them
        // before this method runs sees their earlier values.
        MsgInit.CHANEL_DEFINE_BIZ_GROUP = "com.alibaba.seller.common.configcenter.channelDefine";

        LiveUtil.bizGroupName = "com.alibaba.seller.common.androidlive";

        // The channel process name is the main package name plus a ":channel" suffix, the Android
        // naming form for a secondary process of the same app.
        LauncherRuntime.PROCESS_MAIN = "com.alibaba.wireless.seller";
        LauncherRuntime.PROCESS_CHANNEL = "com.alibaba.wireless.seller:channel";
        AliOnLineSettings.ONLINE_SETTINGS = "seller.configcenter.settings";
        //base
        LauncherParam.putParam("ua", "ALI-SELLER");
        // Parameters are stored by string key, so each key must match exactly what the code
        // reading it looks up.
        LauncherParam.putParam("update_app_name", "alibaba_seller");
        //spacex
        LauncherParam.putParam("spacex_app_name", "1688seller");
        LauncherParam.putParam("spacex_app_config", "seller__sync_config");
        LauncherParam.putParam("spacex_image_strategy_biz_group", "com.alibaba.seller.QualityStrategy");
        LauncherParam.putParam("spacex_ut_biz_group", "com.alibaba.seller.SpmInfo");
        LauncherParam.putParam("spacex_nav_biz_group", "com.alibaba.seller.urlRules");
        LauncherParam.putParam("spacex_quality_biz_group", "seller.quality");
        //push
        LauncherParam.putParam("dai_app_name", "alibaba_seller");
        // Push channel credentials, one key or id per vendor channel.
        LauncherParam.putParam("paas_key", "YOUR_PAAS_KEY");
        LauncherParam.putParam("mi_id", "YOUR_MI_APP_ID");
        LauncherParam.putParam("mi_key", "YOUR_MI_APP_KEY");
        LauncherParam.putParam("oppo_appkey", "YOUR_OPPO_APP_KEY");
        LauncherParam.putParam("oppo_appsecret", "YOUR_OPPO_APP_SECRET");

        // The brand drawable is set on the config before configUI, so the helper receives the
        // finished config.
        LoginUIConfig loginConfig = new LoginUIConfig();
        loginConfig.setLoginBrand(R.drawable.login_logo_white);
        AliMemberUIHelper.getInstance().configUI(loginConfig);
    }
}
