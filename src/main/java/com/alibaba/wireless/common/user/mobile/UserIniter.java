/*
 * Configures the login SDK for one environment code. It registers a broadcast receiver for login
 * events and builds a B2BAppProvider with the app key, environment, site and an SSO key name
 * chosen by package name. It then initialises both the identity SDK and Login for that
 * environment. Afterwards it installs custom login screens and fragments and registers the login
 * URL interceptor with the navigator. Finally it asks SubAccountLoginManager to fetch its config.
 * AliMemberServiceSupport.doLazyInit calls it with the code derived in its init.
 */
package com.alibaba.wireless.common.user.mobile;

import android.content.Context;

import com.ali.user.mobile.common.api.AliUserLogin;
import com.ali.user.mobile.common.api.LoginApprearanceExtensions;
import com.alibaba.security.rp.RPSDK;
import com.alibaba.wireless.TranslucentLoginActivity;
import com.alibaba.wireless.common.user.mobile.data.b2b.B2BActionReceiver;
import com.alibaba.wireless.common.user.mobile.data.b2b.B2BAliUserMobileRegisterFragment;
import com.alibaba.wireless.common.user.mobile.data.b2b.B2BAppProvider;
import com.alibaba.wireless.common.user.mobile.data.b2b.B2BLoginV2Fragment;
import com.alibaba.wireless.common.user.mobile.data.b2b.B2BMobileLoginFragment;
import com.alibaba.wireless.common.user.mobile.data.b2b.B2BOneKeyLoginFragment;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.utils.SubAccountLoginManager;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.DefaultTaobaoAppProvider;

public class UserIniter {

    public void init(Context context, int envType) {
        String appkey = AppUtil.getAppKey();
        // Registered first, and a failure is only printed, so setup continues without the
        // receiver.
        registerAliuserActionReceiver(context);
        DefaultTaobaoAppProvider taobaoAppProvider = new B2BAppProvider();
        taobaoAppProvider.setAppkey(appkey);
        taobaoAppProvider.setEnvType(envType);
        // No previous accounts are kept in the SDK's account history.
        taobaoAppProvider.setMaxHistoryAccount(0);
        taobaoAppProvider.setSite(3);
        // 按包名选择支付宝免登使用的密钥名
        if ("com.alibaba.wireless.microsupply".equals(AppUtil.getApplication().getPackageName())) {
            taobaoAppProvider.setAlipaySsoDesKey("authlogin_caiyuanbao2_ios_aes128");
        } else if ("com.alibaba.wireless.seller".equals(AppUtil
                .getApplication().getPackageName())) {
            taobaoAppProvider.setAlipaySsoDesKey("authlogin_seller_android_aes128");
        } else {
            taobaoAppProvider.setAlipaySsoDesKey("authlogin_1688_android_aes128");
        }
        taobaoAppProvider.setAlipaySSOEnable(true);
        taobaoAppProvider.setIsTaobaoApp(false);
        // Codes 1, 2 and 3 select the daily or development, prepare and online setups for both
        // SDKs. Any other value skips both init calls while the rest of the setup still runs. For
        // example, AliMemberServiceSupport passes 3 only when env_mode matches the online mode.
        switch (envType) {
            case 1:
                RPSDK.initialize(RPSDK.RPSDKEnv.RPSDKEnv_DAILY, context);
                Login.init(AppUtil.getApplication(), AppUtil.getTTID(), AppUtil.getVersionName(),
                        LoginEnvType.DEV, taobaoAppProvider);
                break;
            case 2:
                RPSDK.initialize(RPSDK.RPSDKEnv.RPSDKEnv_PRE, context);
                Login.init(AppUtil.getApplication(), AppUtil.getTTID(), AppUtil.getVersionName(),
                        LoginEnvType.PRE, taobaoAppProvider);
                break;
            case 3:
                RPSDK.initialize(RPSDK.RPSDKEnv.RPSDKEnv_ONLINE, context);
                Login.init(AppUtil.getApplication(), AppUtil.getTTID(), AppUtil.getVersionName(),
                        LoginEnvType.ONLINE, taobaoAppProvider);
                break;
        }

        // Anonymous subclass that keeps the default enter animation and turns off the toolbar.
        LoginApprearanceExtensions loginApprearanceExtensions =
                new LoginApprearanceExtensions() {
                    @Override
                    public int getActivityEnterAnimation() {
                        return super.getActivityEnterAnimation();
                    }

                    @Override
                    public boolean isNeedToolbar() {
                        return false;
                    }
                };
        loginApprearanceExtensions
                .setUserLoginActivity(TranslucentLoginActivity.class);
        loginApprearanceExtensions
                .setFullyCustomizeLoginFragment(B2BLoginV2Fragment.class);
        // The same one-key fragment class serves both the half-screen and the fully customised
        // one-key screens.
        loginApprearanceExtensions
                .setFullyCustomizeHalfOneKeyFragment(B2BOneKeyLoginFragment.class);
        loginApprearanceExtensions
                .setFullyCustomizedOneKeyLoginFragment(B2BOneKeyLoginFragment.class);
        loginApprearanceExtensions
                .setFullyCustomizeMobileLoginFragment(B2BMobileLoginFragment.class);
        loginApprearanceExtensions
                .setFullyCustomizeMobileRegisterFragment(B2BAliUserMobileRegisterFragment.class);

        // Installed through a static setter, so a later call to init replaces these screen
        // classes.
        AliUserLogin.setLoginAppreanceExtions(loginApprearanceExtensions);

        Navn navn = Navn.from();
        LoginInterceptor interceptor = new LoginInterceptor();
        // After this, navigating to the login URL is turned into the member service's login flow.
        navn.registeInterceptor(interceptor.getKey(), interceptor);
        SubAccountLoginManager.getInstance().fetchConfig();
    }

    private void registerAliuserActionReceiver(Context context) {
        try {
            // Exceptions of any kind, errors included, are caught here so that login setup is
            // never aborted by the receiver.
            LoginBroadcastHelper.registerLoginReceiver(context, new B2BActionReceiver());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
