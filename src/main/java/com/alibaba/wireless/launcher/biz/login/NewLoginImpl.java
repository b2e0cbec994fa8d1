/*
 * Connects a remote-request layer's login hooks (IRemoteLogin) to the app's member service. login
 * registers a LoginListener that passes each outcome to the caller's onLoginListener, then starts
 * the member service's login. The session and login-in-progress checks ask the member service and
 * LoginStatus on each call. getLoginContext refills one shared LoginContext from SessionManager
 * each time it is called.
 */
package com.alibaba.wireless.launcher.biz.login;

import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.user.LoginListener;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.login4android.constants.LoginStatus;
import com.taobao.login4android.session.SessionManager;
import com.taobao.tao.remotebusiness.login.IRemoteLogin;
import com.taobao.tao.remotebusiness.login.LoginContext;
import com.taobao.tao.remotebusiness.login.onLoginListener;

public class NewLoginImpl implements IRemoteLogin {
    /**
     * A single instance is reused: every getLoginContext call overwrites its fields, so callers
     * holding an earlier result see them change.
     */
    private LoginContext loginContext = new LoginContext();

    @Override
    public void login(final onLoginListener listener, boolean isForce) {
        // The listener is registered before login(false) is started so the outcome callbacks have
        // somewhere to go.
        AliMemberHelper.getService().addLoginListener(new LoginListener() {
            @Override
            public void success() {
                listener.onLoginSuccess();
                // After success is passed on, reads of the stored login ID, nick, user ID and sid
                // are handed to AliThreadPool.runNow; their return values are discarded.
                AliThreadPool.runNow(new Runnable() {
                    @Override
                    public void run() {
                        // touch the stored login info once after a successful login
                        LoginStorage.getInstance().getLoginId();
                        LoginStorage.getInstance().getNick();
                        LoginStorage.getInstance().getUserId();
                        LoginStorage.getInstance().getSid();
                    }
                });
            }

            @Override
            public void cancel() {
                listener.onLoginCancel();
            }

            @Override
            public void failured() {
                listener.onLoginFail();
            }

            @Override
            public void weedout() {
                // A weed-out reaches the caller as a login failure, the same as failured.
                listener.onLoginFail();
            }

            @Override
            public boolean isOnlyCallback() {
                return true;
            }
        });
        // The member service is always called with false, whatever isForce holds.
        AliMemberHelper.getService().login(false);
    }

    @Override
    public boolean isSessionValid() {
        return AliMemberHelper.getService().isLogin();
    }

    @Override
    public boolean isLogining() {
        return LoginStatus.isLogining();
    }

    @Override
    public LoginContext getLoginContext() {
        // Each field is read fresh from the application-scoped SessionManager, so the context
        // reflects the session at call time.
        loginContext.sid = SessionManager.getInstance(AppUtil.getApplication()).getSid();
        loginContext.userId = SessionManager.getInstance(AppUtil.getApplication()).getUserId();
        loginContext.nickname = SessionManager.getInstance(AppUtil.getApplication()).getNick();
        return loginContext;
    }

}
