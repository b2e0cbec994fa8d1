/*
 * Signs a seller in through a development login and drives the chat reminder switch on the
 * PC-login setting page, with backend answers taken from files in a temporary folder named by the
 * mtop.mock.dir property. One test writes a success answer for the profile gateway and expects the
 * main account's mobile IM notice value to become 2 and the notice text to appear. The other
 * writes no answer and expects the switch to flip at once and flip back, leaving the stored value
 * as it was. Both poll the main looper because the save completes asynchronously.
 */
package com.alibaba.wireless.im.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.wireless.im.service.account.MultiAccountManager;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.LoginController;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The PC-login reminder setting: turning chat reminders off is kept on the account once saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PCLoginSettingActivityTest {

    /**
     * A fresh folder for each test, so an answer written by one test is never seen by the other.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // The tests write canned answers into this folder and expect the request layer to find
        // them there.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        Login.init(RuntimeEnvironment.getApplication(), "ttid", "1.0", LoginEnvType.DEV, null);
        // Both tests read the main account from MultiAccountManager, so a user is signed in before
        // any page is built.
        LoginController.getInstance().loginWithPassword(RuntimeEnvironment.getApplication(), "seller", "secret");
    }

    @After
    public void tearDown() {
        // Cleared so that tests later in the same JVM do not pick up this folder.
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void chatReminderOffIsKeptOnceSaved() throws Exception {
        // The file name is the API name with "_1.0.json" appended. Its body is a success ret with
        // result true.
        Files.write(new File(responses.getRoot(), "mtop.ali.ww.cbu.profile.large.gateway_1.0.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":true}}".getBytes(StandardCharsets.UTF_8));
        PCLoginSettingActivity activity = Robolectric.buildActivity(PCLoginSettingActivity.class).setup().visible().get();
        // The notice text starts hidden, the state in which chat reminders are on.
        assertEquals(View.GONE, activity.findViewById(R.id.chat_msg_notify).getVisibility());
        // Each switch sits in a row that says which reminder it turns.
        ViewGroup row = (ViewGroup) activity.findViewById(R.id.chat_button).getParent();
        assertEquals("聊天消息提醒", ((TextView) row.getChildAt(0)).getText().toString());

        activity.findViewById(R.id.chat_button).performClick();
        // Polls at most 40 times at 50 ms, about 2 s, and stops as soon as the account holds 2.
        // Each idle runs callbacks the answer posted to the main looper.
        for (int i = 0; i < 40 && MultiAccountManager.getInstance().getMainAccount().getMobileImNotice() != 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(View.VISIBLE, activity.findViewById(R.id.chat_msg_notify).getVisibility());
        assertEquals(2, MultiAccountManager.getInstance().getMainAccount().getMobileImNotice());
    }

    @Test
    public void chatReminderSwitchTurnsBackWhenTheSaveFails() throws Exception {
        PCLoginSettingActivity activity = Robolectric.buildActivity(PCLoginSettingActivity.class).setup().visible().get();
        View notify = activity.findViewById(R.id.chat_msg_notify);
        // Captured before the click, so the rollback can be compared against whatever state the
        // page started in.
        int stored = MultiAccountManager.getInstance().getMainAccount().getMobileImNotice();
        int shown = notify.getVisibility();

        // No answer for the save: the switch flips, then turns back.
        activity.findViewById(R.id.chat_button).performClick();
        // Checked right after the click and before the looper is idled, so the flip happens before
        // any answer is handled.
        assertNotEquals(shown, notify.getVisibility());
        // Waits up to about 2 s for the failed save to restore the original visibility.
        for (int i = 0; i < 40 && notify.getVisibility() != shown; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(shown, notify.getVisibility());
        // The failed save leaves the account's stored value untouched.
        assertEquals(stored, MultiAccountManager.getInstance().getMainAccount().getMobileImNotice());
    }
}
