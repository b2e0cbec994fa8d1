/*
 * Registers the seller app's implementations and settings with shared libraries. These cover the
 * IApp service, the AliConfig delegate, an AliAppInfo with application, TTID and online app key,
 * global navigation and database configuration, the relogin navigation action, two front/back
 * lifecycle callbacks, four Navn interceptors keyed by their own getKey, and the assistant ACCS
 * channel. Every call of init runs the whole sequence again.
 */
package com.alibaba.wireless.seller.init;

import android.content.Intent;

import com.alibaba.wireless.AliBaseApplication;
import com.alibaba.wireless.AppAnimManager;
import com.alibaba.wireless.AppUtils;
import com.alibaba.wireless.im.feature.msgcenter.util.MsgFrontBackCallback;
import com.alibaba.wireless.im.util.ReloginDialogManager;
import com.alibaba.wireless.launcher.biz.GlobalConfig;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.seller.GlobalConfig_;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.db.AlibabaDBProvider;
import com.alibaba.wireless.seller.launch.LandingActivity;
import com.alibaba.wireless.seller.nav.BossHireInterceptor;
import com.alibaba.wireless.seller.nav.FactoryOnlineInterceptor;
import com.alibaba.wireless.seller.nav.MyPageInterceptor;
import com.alibaba.wireless.seller.nav.StudyInterceptor;
import com.alibaba.wireless.sharelibrary.ApplicationBundleContext;
import com.alibaba.wireless.sharelibrary.app.IApp;
import com.alibaba.wireless.util.AliConfig;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.application.common.ApmManager;
import com.taobao.message.kit.util.Env;

public class AppConfigIniter {

    public static void init(final AliBaseApplication application) {
        ApplicationBundleContext.getInstance().addService(IApp.class, new AppImpl());
        AliConfig.init(new MyAliConfig());
        AliAppInfo aliAppInfo = new AliAppInfo();
        // AppUtil keeps the same object that the following lines fill in.
        AppUtil.setAppInfo(aliAppInfo);
        aliAppInfo.setApplication(application);
        aliAppInfo.setTTID(getTTID());
        aliAppInfo.setAppKey(application.getString(R.string.appkey_online));

        AppAnimManager.instance().setShouldOverrideAnim(true);

        GlobalConfig.setDBAuthority(AlibabaDBProvider.DB_PROVIDER_AUTHORITY);
        GlobalConfig.setNavJSonData(GlobalConfig_.JSON_DATA);
        GlobalConfig.setSpaceToOriginJsonData(GlobalConfig_.JSON_CONF);
        GlobalConfig.setAppKeyOnline(AppUtil.getAppKey());
        // Online and pre-release keys are both set to the same value.
        GlobalConfig.setAppKeyPre(AppUtil.getAppKey());
        // set application global app context
        Env.setGlobalAppContext(application);

        ReloginDialogManager.getInstance().setAction(new ReloginDialogManager.NavAction() {
            @Override
            public void goMainActivity() {
                // Starts LandingActivity from whichever activity is on top when the relogin action
                // fires; getTopActivity is queried twice, once as starter and once as the Intent
                // context.
                ApmManager.getTopActivity().startActivity(new Intent(ApmManager.getTopActivity(), LandingActivity.class));
            }
        });

        // Registered on each call of init, alongside any callbacks the application registers
        // itself.
        application.registerActivityLifecycleCallbacks(new MsgFrontBackCallback());
        application.registerActivityLifecycleCallbacks(new AIBubbleFrontBackCallback());
        Navn navn = Navn.from();
        BossHireInterceptor bossHireInterceptor = new BossHireInterceptor();
        navn.registeInterceptor(bossHireInterceptor.getKey(), bossHireInterceptor);
        StudyInterceptor studyInterceptor = new StudyInterceptor();
        navn.registeInterceptor(studyInterceptor.getKey(), studyInterceptor);
        MyPageInterceptor myPageInterceptor = new MyPageInterceptor();
        navn.registeInterceptor(myPageInterceptor.getKey(), myPageInterceptor);
        FactoryOnlineInterceptor factoryOnlineInterceptor = new FactoryOnlineInterceptor();
        navn.registeInterceptor(factoryOnlineInterceptor.getKey(), factoryOnlineInterceptor);
        CbuAccsChannelServiceManager.getInstance().registerCbuAccsChannelService();
    }

    private static String getTTID() {
        return AppUtils.getChannelCode(AppUtil.getApplication()) + "@seller_android_"
                + AliBaseApplication.getInstance().getV5Version();
    }
}
