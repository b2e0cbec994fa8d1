/*
 * Signs a seller in through a development login, then hands InitAliMemberTask a success LoginEvent
 * directly. It checks that a "DataTrack" log line contains both "cps_login" and the signed-in
 * user's id.
 */
package com.alibaba.wireless.launcher.biz.task;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.wireless.user.LoginEvent;
import com.alibaba.wireless.user.LoginStatus;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.LoginController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * A successful sign-in seen by the member task is reported to the tracking for sales attribution.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitAliMemberTaskTest {

    @Test
    public void loginSuccessIsReportedWithTheUser() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // The login library is initialised before signing in, so LoginStorage has a user id to
        // read afterwards.
        Login.init(app, "ttid", "1.0", LoginEnvType.DEV, null);
        LoginController.getInstance().loginWithPassword(app, "seller", "secret");

        // The event is passed straight to onEvent instead of through a bus, so the task's handling
        // runs synchronously here.
        new InitAliMemberTask("InitAliMemberTask").onEvent(new LoginEvent(LoginStatus.SUCCESS));

        String userId = LoginStorage.getInstance().getUserId();
        // ShadowLog captures android.util.Log output. Both strings must appear in the same line.
        assertTrue(ShadowLog.getLogsForTag("DataTrack").stream()
                .anyMatch(l -> l.msg.contains("cps_login") && l.msg.contains("userId=" + userId)));
    }
}
