/*
 * Signs two accounts in, opens the delete page for the first one and confirms. The test expects
 * the manager to drop that account, the page to finish and the remaining session to stay valid.
 * Removal may complete after the click, so the test polls the account count while running
 * main-thread work.
 */
package com.alibaba.wireless.im.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.wireless.im.service.account.MultiAccountManager;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.LoginController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Signing another account out of the device removes it from the accounts to switch to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMAccountDeleteActivityTest {

    @Test
    public void confirmRemovesTheOtherAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // Clears accounts left by other tests; the manager is a shared singleton and the count of
        // 2 below depends on exactly these two logins.
        MultiAccountManager.getInstance().reset();
        Login.init(app, "ttid", "1.0", LoginEnvType.DEV, null);
        LoginController.getInstance().loginWithPassword(app, "seller", "secret");
        // Captured before the second login, after which Login.getUserId refers to the buyer.
        String sellerId = Login.getUserId();
        LoginController.getInstance().loginWithPassword(app, "buyer", "secret");
        assertEquals(2, MultiAccountManager.getInstance().getAllAccount().size());

        // visible() attaches the window, so views are measured and the height checks have real
        // numbers.
        IMAccountDeleteActivity activity = Robolectric.buildActivity(IMAccountDeleteActivity.class,
                new Intent(app, IMAccountDeleteActivity.class).putExtra("userId", sellerId)).setup().visible().get();
        // The card asks on top of the dimmed layer, its buttons side by side.
        View cancel = activity.findViewById(R.id.cancel);
        View confirm = activity.findViewById(R.id.confirm);
        assertTrue(confirm.getHeight() > 0 && confirm.getTop() == cancel.getTop() && activity.findViewById(R.id.layer).getHeight() > confirm.getHeight());
        confirm.performClick();
        // Up to 40 rounds of 50 ms, about 2 s, running main-thread work each time until one
        // account is left.
        for (int i = 0; i < 40 && MultiAccountManager.getInstance().getAllAccount().size() != 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, MultiAccountManager.getInstance().getAllAccount().size());
        assertNull(MultiAccountManager.getInstance().getAccount(sellerId));
        assertTrue(activity.isFinishing());
        // The session still valid is the remaining account's.
        assertTrue(Login.checkSessionValid());
    }
}
