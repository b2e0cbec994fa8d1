/*
 * Launch task that wires the member login service at startup. run registers this object on the
 * default EventBus and installs an account handler that cleans the ETag cache before a
 * login-success notification. It also sets a pre-login hook that sets the login AB config to 1,
 * then calls autoLogin. autoLogin adds a single LoginListener and calls login(false) only when no
 * user is logged in. onEvent receives LoginEvent posts on a background thread and re-injects
 * cookies for every handled status.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;
import android.content.Intent;

import com.alibaba.wireless.InitDataPre;
import com.alibaba.wireless.common.user.mobile.AliMemberServiceSupport;
import com.alibaba.wireless.common.user.mobile.OnPreLoginListener;
import com.alibaba.wireless.cookie.CookieInjector;
import com.alibaba.wireless.net.support.etag.AliEtagCacheSupport;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.user.AliMemberService;
import com.alibaba.wireless.user.IAliMemberAccountHandler;
import com.alibaba.wireless.user.LoginEvent;
import com.alibaba.wireless.user.LoginListener;
import com.alibaba.wireless.ut.extra.cps.CpsHelper;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.timestamp.TimeStampManager;
import com.alibaba.wireless.workbench.BuyerRetDotManager;
import com.taobao.android.launcher.biz.task.TaggedTask;
import com.taobao.login4android.session.SessionManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;

import mtopsdk.mtop.global.SDKConfig;
import mtopsdk.mtop.intf.Mtop;

public class InitAliMemberTask extends TaggedTask {

    /**
     * InitDataPre key for the server time of the most recent successful login.
     */
    public static final String LOGIN_SUCCESS_TIME = "login_success_time_stamp";

    /**
     * Created at most once; the null check in autoLogin keeps repeated calls from adding a second
     * listener.
     */
    private LoginListener mLoginListener;
    private AliMemberService mAliMemberService;

    public InitAliMemberTask(String id) {
        super(id);
        shouldRunImmediately(true);
    }

    @Override
    public void run(Application app, HashMap<String, Object> params) {
        // Registering before autoLogin means onEvent is already subscribed when the login it
        // starts posts its LoginEvent.
        EventBus.getDefault().register(this);

        mAliMemberService = AliMemberHelper.getService();
        mAliMemberService.setAccountHandler(new IAliMemberAccountHandler() {
            @Override
            public void before(String action, Intent intent) {
                // Only the NOTIFY_LOGIN_SUCCESS action triggers the clean, and only when a cache
                // exists; after does nothing.
                if ("NOTIFY_LOGIN_SUCCESS".equals(action)) {
                    if (AliEtagCacheSupport.instance().getCache() != null) {
                        AliEtagCacheSupport.instance().getCache().clean();
                    }
                }
            }

            @Override
            public void after(String action, Intent intent) {

            }
        });
        ((AliMemberServiceSupport)mAliMemberService).setPreLoginListener(new OnPreLoginListener() {
            @Override
            public void onPreLogin() {
                // The pre-login hook and initLoginABConfig both cast the service to
                // AliMemberServiceSupport, so a service of another type would throw
                // ClassCastException.
                initLoginABConfig();
            }
        });

        autoLogin();
    }


    private void autoLogin() {

        if (mLoginListener == null) {
            mLoginListener = new LoginListener() {
                @Override
                public void success() {
                    // Stores server time from TimeStampManager rather than the device clock under
                    // LOGIN_SUCCESS_TIME.
                    InitDataPre.getInstance().setLong(LOGIN_SUCCESS_TIME, TimeStampManager.getServerTime());
                    BuyerRetDotManager.getInstance().sendRedDotRequest();
                    Mtop instance = Mtop.instance(SDKConfig.getInstance().getGlobalContext());
                    // Passes the SessionManager user id as both the first and third arguments,
                    // with the sid between them.
                    instance.registerMultiAccountSession(SessionManager.getInstance(AppUtil.getApplication()).getUserId(),
                        SessionManager.getInstance(AppUtil.getApplication()).getSid(),
                        SessionManager.getInstance(AppUtil.getApplication()).getUserId());
                }

                @Override
                public void cancel() {

                }

                @Override
                public void failured() {

                }

                @Override
                public boolean isOnlyCallback() {
                    return false;
                }

                @Override
                public void weedout() {
                }
            };

            mAliMemberService.addLoginListener(mLoginListener);
        }

        // An already logged-in user gets only the listener; login is requested only when isLogin
        // is false.
        if (!mAliMemberService.isLogin()) {
            mAliMemberService.login(false);
        }
    }

    /**
     * Called from the pre-login hook, so the AB config is set to 1 each time that hook fires.
     */
    private void initLoginABConfig() {
        ((AliMemberServiceSupport)mAliMemberService).setLoginABConfig(1);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onEvent(LoginEvent loginEvent) {
        // Every listed status re-injects cookies, and only SUCCESS also uploads the CPS login
        // record; statuses not listed do nothing.
        switch (loginEvent.getLoginStatus()) {
            case SUCCESS:
                CookieInjector.getInstance().injectorCookie();
                CpsHelper.uploadLogin();
                break;
            case WEEDOUT:
                CookieInjector.getInstance().injectorCookie();
                break;
            case CANCEL:
                CookieInjector.getInstance().injectorCookie();
                break;
            case FAIL:
                CookieInjector.getInstance().injectorCookie();
                break;
        }
    }

}
