/*
 * Logs account 2200001 in to the IM SDK on the im_bc channel through LoginInit, checks the login
 * state and the expression service under the identifier derived from that id, then logs out. The
 * callback's result is asserted right after loginBc returns, so the test relies on the callback
 * having run by then.
 */
package com.alibaba.wireless.im.init.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.wireless.util.AppUtil;
import com.taobao.message.chat.component.expression.IExpressionService;
import com.taobao.message.kit.core.GlobalContainer;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.message.launcher.api.MsgSdkAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An account logs in to the IM SDK and out again; its expression service is set up at login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginInitTest {

    @Test
    public void loginThenLogout() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // A one-element array, because the lambda cannot assign a local variable.
        final boolean[] result = {false};
        LoginInit.getInstance().loginBc("2200001", "seller", ok -> result[0] = ok);

        String identifier = TaoIdentifierProvider.getIdentifier("2200001");
        assertTrue(result[0]);
        assertTrue(MsgSdkAPI.getInstance().getLoginService(identifier, "im_bc").isLogin());
        assertNotNull(GlobalContainer.getInstance().get(IExpressionService.class, identifier, "im_bc"));

        // Logout takes the user id alone; the same identifier's login service must then report not
        // logged in.
        LoginInit.getInstance().logoutBc("2200001");
        assertFalse(MsgSdkAPI.getInstance().getLoginService(identifier, "im_bc").isLogin());
    }
}
