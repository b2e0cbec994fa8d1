/*
 * Implements the member service on top of the login SDK. init stores the context, derives an
 * environment code from the service config and copies device and product settings into
 * B2BAppProvider; doLazyInit later passes the context and that code to UserIniter. The login entry
 * points choose among an account-switch page, a unified login page, phone login or the SDK login.
 * The choice depends on saved accounts, single-sign-on support, session validity and config flags.
 * Login listeners and the account handler are forwarded to the B2BCallback singleton, and saved
 * accounts are read from the SDK's session list file.
 */
package com.alibaba.wireless.common.user.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ali.user.mobile.rpc.login.model.SessionList;
import com.ali.user.mobile.rpc.login.model.SessionModel;
import com.ali.user.mobile.security.SecurityGuardManagerWraper;
import com.ali.user.mobile.utils.NetworkUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.abtest.DefaultBucket;
import com.alibaba.wireless.abtest.NewBucket;
import com.alibaba.wireless.abtest.OldBucket;
import com.alibaba.wireless.common.user.mobile.data.b2b.B2BAppProvider;
import com.alibaba.wireless.common.user.mobile.data.b2b.B2BCallback;
import com.alibaba.wireless.common.user.mobile.data.b2b.B2BMemberModel;
import com.alibaba.wireless.config.LoginConfig;
import com.alibaba.wireless.container.lifecycle.ActivityLifecycleManager;
import com.alibaba.wireless.core.EnvEnum;
import com.alibaba.wireless.core.LazyInitService;
import com.alibaba.wireless.core.ServiceConfig;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.login.AlibabaLogin;
import com.alibaba.wireless.login.TaobaoLogin;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.user.AliMemberService;
import com.alibaba.wireless.user.IAliMemberAccountHandler;
import com.alibaba.wireless.user.LoginListener;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.util.AppBaseUtil;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.MapUtil;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.utils.CommonUtil;
import com.alibaba.wireless.utils.LoginUtil;
import com.alibaba.wireless.utils.SubAccountLoginManager;
import com.alibaba.wireless.valve.Valve;
import com.taobao.android.sso.v2.launch.SsoLogin;
import com.taobao.android.sso.v2.launch.exception.SSOException;
import com.taobao.login4android.Login;
import com.taobao.login4android.biz.logout.LogoutBusiness;
import com.taobao.login4android.login.LoginController;
import com.taobao.login4android.membercenter.account.AccountListComponent;
import com.taobao.login4android.session.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AliMemberServiceSupport extends LazyInitService implements
        AliMemberService {
    private Context context;
    /**
     * Environment code handed to UserIniter: it stays 1 unless init sees the online mode (3) or
     * the prepare mode (2).
     */
    private int envType = 1;
    /**
     * Set through setLoginABConfig; only the value 0 lets login(boolean) take the direct SDK
     * branch when LoginConfig.loginUI is 1 or 4.
     */
    private int mLoginType = 0;
    /**
     * Set by logout and read through isHasLogout; only setHasLogout clears it again.
     */
    private boolean hasLogout;
    /**
     * Set by logoutAll; only setHasAllLogout clears it again.
     */
    private boolean hasAllLogout;
    private LogoutBusiness logoutBusiness;
    /**
     * Class name of the unified login screen started by login(boolean); it can be replaced through
     * setUnifyLoginActivity.
     */
    private String mUnifyLoginActivity = "com.alibaba.wireless.SellerUnifyLoginActivity";
    private String mIMAccountSwitchActivity = "com.alibaba.wireless.im.ui.account.IMAccountSwitchActivity";
    /**
     * Optional hook that runs at the start of every login(boolean) call.
     */
    private OnPreLoginListener mPreLoginListener;

    public boolean isHasLogout() {
        return hasLogout;
    }

    public void setHasLogout(boolean hasLogout) {
        this.hasLogout = hasLogout;
    }

    public boolean isHasAllLogout() {
        return hasAllLogout;
    }

    public void setHasAllLogout(boolean hasAllLogout) {
        this.hasAllLogout = hasAllLogout;
    }

    public AliMemberServiceSupport() {
        Valve.put(new NewBucket());
        Valve.put(new OldBucket());
        Valve.put(new DefaultBucket());
    }

    @Override
    public void addLoginListener(LoginListener loginListener) {
        B2BCallback.getInstance().addLoginListener(loginListener);
    }

    @Override
    public void removeLoginListener(LoginListener loginListener) {
        B2BCallback.getInstance().removeLoginListener(loginListener);
    }

    /**
     * 登录显示UI
     */
    @Override
    public synchronized void login(boolean handleCancel) {
        // The hook runs before any branch is chosen, including the branches that start an activity
        // and return early.
        if (mPreLoginListener != null) {
            mPreLoginListener.onPreLogin();
        }

        // 已有保存的账号时，跳转到账号切换页
        if (handleCancel && !AliMemberHelper.getService().getAllAccountIds().isEmpty()) {
            // Built from the context stored by init, so init must have run before this method.
            Intent intent = new Intent();
            intent.setClassName(context, mIMAccountSwitchActivity);
            // A non-activity context, such as an application context, cannot start an activity
            // without FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return;
        }

        // 支持淘宝或支付宝免登且会话无效时，打开统一登录界面
        if (handleCancel && (SsoLogin.isSupportTBSsoV2(AppBaseUtil.getApplication()) || SsoLogin.isSupportAliaySso()) && !SessionManager.getInstance(context).checkSessionValid()) {
            Intent intent = new Intent();
            intent.setClassName(context, mUnifyLoginActivity);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return;
        }

        // 有SIM卡且没有子账号登录时，走手机号登录
        if (handleCancel && NetworkUtil.hasSimCard(AppUtil.getApplication()) && !SubAccountLoginManager.getInstance().isHasSubAccountLogin()) {
            // Reached only when handleCancel is true, a SIM card is present and no sub-account
            // login is active. With handleCancel false, this branch and both branches above are
            // skipped.
            LoginUtil.loginPhone();
        }
        else if (mLoginType == 0 && (1 == LoginConfig.loginUI  || 4 == LoginConfig.loginUI)) {
            Login.login(handleCancel);
        }
        else {
            // 本地没有sid或token时
            if (LoginStorage.getInstance().getSid() == null || LoginStorage.getInstance().getToken() == null) {
                // 支持免登时仅在会话有效时调用SDK登录，否则直接走SDK登录流程
                if (handleCancel && (SsoLogin.isSupportTBSsoV2(AppBaseUtil.getApplication()) || SsoLogin.isSupportAliaySso())) {
                    // With handleCancel true and single sign-on supported, an invalid session was
                    // already sent to the unified login page above. This recheck guards the SDK
                    // call, and nothing is started when the session is not valid.
                    if (SessionManager.getInstance(context).checkSessionValid()) {
                        Login.login(true);
                    }
                } else {
                    Login.login(handleCancel);
                }
            } else {
                Login.login(handleCancel);
            }
        }
    }

    @Override
    public void loginWithParams(boolean handleCancel, Map<String, String> params) {
        Login.login(handleCancel);
    }

    @Override
    public void showLoginUI(Context context) {
        // The shared B2BCallback lock makes checking and setting isLogining one atomic step, so
        // only one caller opens the page while the flag is set; nothing here clears it.
        synchronized (B2BCallback.lock) {
            if (B2BCallback.isLogining) {
                return;
            }
            B2BCallback.isLogining = true;
        }
        LoginController.getInstance().openLoginPage(context);
    }

    @Override
    public synchronized void logout() {
        // Created on the first logout and kept for later calls.
        if (logoutBusiness == null) {
            logoutBusiness = new LogoutBusiness();
        }
        Login.logout();
        hasLogout = true;
    }

    /**
     * 判断是否登录
     */
    @Override
    public boolean isLogin() {
        // Login state comes from the SDK session rather than the stored sid; a valid session also
        // triggers a cookie check.
        boolean isLoged = SessionManager.getInstance(AppBaseUtil.getApplication()).checkSessionValid();
        if (isLoged) {
            CommonUtil.checkCookie();
        }
        return isLoged;
    }

    @Override
    public String getUserId() {
        return LoginStorage.getInstance().getUserId();
    }

    /**
     * 外部可以直接调用该方法获取sid信息。
     */
    @Override
    public String getSid() {
        return LoginStorage.getInstance().getSid();
    }

    /**
     * 获取登录ID，登录ID为空时返回nick
     */
    @Override
    public String getLoginId() {
        // TextUtils.isEmpty treats null and zero-length values alike, so both fall back to the
        // nick.
        if (TextUtils.isEmpty(LoginStorage.getInstance().getLoginId())) {
            return LoginStorage.getInstance().getNick();
        } else {
            return LoginStorage.getInstance().getLoginId();
        }
    }

    /**
     * 登陆
     */
    @Override
    public void login(Activity activity, int loginType) {
        // Type 1 needs no activity, types 2 and 4 return silently when the activity is null, and
        // any other value does nothing.
        switch (loginType) {
            case 1:
                AlibabaLogin alibabaLogin = new AlibabaLogin();
                //如果后续不需要在处理登录的回调，传空即可
                alibabaLogin.login(null);
                break;
            case 2:
                if (activity == null) {
                    return;
                }
                TaobaoLogin taobaoLogin = new TaobaoLogin();
                taobaoLogin.login(activity);
                break;
            case 4:
                if (activity == null) {
                    return;
                }
                try {
                    // A launch failure is printed and swallowed, so the caller gets no signal.
                    SsoLogin.launchAlipay(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public boolean isSupportTaobao() {
        return SsoLogin.isSupportTBSsoV2(AppBaseUtil.getApplication());
    }

    @Override
    public boolean loginTaobao() {
        // Uses the activity on top of the lifecycle manager's stack; with none, the method returns
        // false and shows no toast.
        Activity activity = ActivityLifecycleManager.peekTopActivity();
        if (activity == null) {
            return false;
        }
        if (SsoLogin.isSupportTBSsoV2(AppUtil.getApplication())) {
            try {
                // Returns true only when the launch call did not throw; an unsupported client
                // version gets a toast and false instead.
                SsoLogin.launchTao(activity, SsoLogin.getSsoRemoteParam());
                return true;
            } catch (SSOException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.showToast("该手机淘宝版本不支持免登操作,请升级最近的淘宝客户端");
        }
        return false;
    }

    @Override
    public boolean loginAliPay() {
        Activity activity = ActivityLifecycleManager.peekTopActivity();
        if (activity == null) {
            return false;
        }
        if (SsoLogin.isSupportAliaySso()) {
            try {
                // Same contract as loginTaobao, but here any exception is caught rather than only
                // SSOException.
                SsoLogin.launchAlipay(activity);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.showToast("该手机支付宝版本不支持免登操作,请升级最近的支付宝客户端");
        }
        return false;
    }

    @Override
    public void init(Context context, ServiceConfig serviceConfig) {
        this.context = context;
        // Any env_mode other than the online or prepare value keeps envType at 1, which UserIniter
        // maps to the development setup.
        String envmode = serviceConfig.get("env_mode");
        if (EnvEnum.ONLINE.getEnvMode().equals(envmode)) {
            envType = 3;
        } else if (EnvEnum.PREPARE.getEnvMode().equals(envmode)) {
            envType = 2;
        }

        B2BAppProvider.deviceId = serviceConfig.get("DEVICEID");
        B2BAppProvider.productVersion = serviceConfig.get("PRODUCT_VERSION");
        // Boolean.parseBoolean returns false for null or any text other than "true" in any letter
        // case, so a missing key leaves the flag off.
        B2BAppProvider.isDebug = Boolean.parseBoolean(serviceConfig.get("IS_DEBUG"));
        B2BAppProvider.ttid = serviceConfig.get("ttid");
        B2BAppProvider.showRegister = Boolean.parseBoolean(serviceConfig.get("showRegister"));

        String showUIConfig = serviceConfig.get("com.alibaba.wireless.user.AliMemberService");
        if (!TextUtils.isEmpty(showUIConfig)) {
            // The config entry under this service's interface name is a JSON object; its boolean
            // login-UI flag selects loginUI 2 when true and 1 when false.
            JSONObject showUIConfigJson = JSON.parseObject(showUIConfig);
            boolean showUI = (Boolean) showUIConfigJson.get("show_1688_login");
            if (showUI) {
                LoginConfig.loginUI = 2;
            } else {
                LoginConfig.loginUI = 1;
            }
        }
    }

    @Override
    public void doLazyInit() {
        // Runs at lazy initialisation and relies on the context and envType stored by init, so
        // init must come first.
        UserIniter user = new UserIniter();
        user.init(context, envType);
    }

    @Override
    public void destory() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void openMultiLogin(Activity activity) {
        AccountListComponent.openMultiAccountPage(activity);
    }

    @Override
    public void logoutAll() {
        // Passes the current site, sid, token and user ID to the SDK logout, then records the call
        // in hasAllLogout.
        Login.logout(context, Login.getLoginSite(),
                Login.getSid(), Login.getLoginToken(), getUserId(), true);
        hasAllLogout = true;
    }

    @Override
    public List<String> getAllAccountIds() {
        List<String> accountIds = new ArrayList<String>();
        try {
            // Any failure while reading or walking the sessions is printed, and whatever IDs were
            // gathered up to that point are returned.
            SessionList sessionList = SecurityGuardManagerWraper.getSessionListFromFile();

            if (sessionList != null && sessionList.sessionModels != null
                    && sessionList.sessionModels.size() > 0) {
                for (int index = 0; index < sessionList.sessionModels.size(); index++) {
                    SessionModel sessionModel = sessionList.sessionModels.get(index);
                    if (sessionModel == null) {
                        continue;
                    }
                    Map<String, String> loginServiceExt = sessionModel.loginServiceExt;
                    if (loginServiceExt == null) {
                        continue;
                    }
                    // Only sessions with a non-empty ext entry under this key produce an account;
                    // that JSON is parsed into B2BMemberModel and its login ID is collected.
                    String extValue = loginServiceExt.get("1688ext");
                    if (TextUtils.isEmpty(extValue)) {
                        continue;
                    }
                    B2BMemberModel b2bMemberModel = null;
                    try {
                        // A parse failure is logged and only that session is skipped, so one bad
                        // entry does not drop the others.
                        b2bMemberModel = JSON.parseObject(extValue, B2BMemberModel.class);
                    } catch (JSONException e) {
                        Log.e("AliMemberServiceSupport",
                                "getAllAccountIds JSONException");
                    } catch (Exception e) {
                        Log.e("AliMemberServiceSupport",
                                "getAllAccountIds Exception");
                    }
                    if (b2bMemberModel != null) {
                        accountIds.add(b2bMemberModel.getLoginId());
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return accountIds;
    }

    @Override
    public List<String> getAllAccountUserIds() {
        List<String> userIds = new ArrayList<String>();
        try {
            SessionList sessionList = SecurityGuardManagerWraper.getSessionListFromFile();

            if (sessionList != null && sessionList.sessionModels != null
                    && sessionList.sessionModels.size() > 0) {
                for (int index = 0; index < sessionList.sessionModels.size(); index++) {
                    SessionModel sessionModel = sessionList.sessionModels.get(index);
                    // Unlike getAllAccountIds, every session model is taken with no null or ext
                    // checks. An exception ends the loop inside the try, and the method returns
                    // the IDs gathered so far.
                    userIds.add(sessionModel.userId);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return userIds;
    }

    @Override
    public void setAccountHandler(IAliMemberAccountHandler accountHandler) {
        B2BCallback.getInstance().setAccountHandler(accountHandler);
    }

    @Override
    public boolean isLoginUrl(String url) {
        return Login.isLoginUrl(url);
    }

    @Override
    public void loginBySDK(boolean handleCancel) {
        Login.login(handleCancel);
    }

    public void setLoginABConfig(int loginType) {
        // Any nonzero value routes login(boolean) past the loginUI check to the sid and token
        // branch.
        mLoginType = loginType;
    }

    public void setUnifyLoginActivity(String unifyLoginActivity){
        mUnifyLoginActivity = unifyLoginActivity;
    }

    public void setPreLoginListener(OnPreLoginListener onPreLoginListener){
        mPreLoginListener = onPreLoginListener;
    }

    public void setTitleAndProtocolItems(String title, Map<String, String> protocolItems) {
        // An empty title or an empty map leaves the matching CommonUtil setting unchanged.
        if (!TextUtils.isEmpty(title)) {
            CommonUtil.setTitle(title);
        }
        if (!MapUtil.isEmpty(protocolItems)) {
            CommonUtil.setProtocolItems(protocolItems);
        }
    }
}
