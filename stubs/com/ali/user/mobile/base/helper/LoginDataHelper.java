// Stand-in for the account SDK's sign-in data step: a signed-in account's saved session becomes the current
// session (SessionManager).
package com.ali.user.mobile.base.helper;

import com.ali.user.mobile.model.LoginParam;
import com.ali.user.mobile.rpc.login.model.SessionModel;
import com.taobao.login4android.session.SessionManager;

public class LoginDataHelper {

    public static void onLoginSuccess(LoginParam loginParam, SessionModel session, SessionManager sessionManager) {
        if (session == null || sessionManager == null) {
            return;
        }
        sessionManager.createSession(session.userId, session.nick, session.sid, session.autoLoginToken, session.site);
    }
}
