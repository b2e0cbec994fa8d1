/*
 * Drives the pay settings screen under Robolectric with canned backend answers. Each test signs a
 * user in, points the system property mtop.mock.dir at a temporary folder of JSON answer files,
 * builds the activity, then runs the main looper until the expected row text shows or the poll
 * gives out. The first test writes answers for the member lookup and the identity check; the
 * second writes none. tearDown clears the property so a later test does not start with the
 * previous test's folder.
 */
package com.alibaba.wireless.workbench.myali;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.LoginController;

import org.junit.After;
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

/** The pay settings screen: the biological payment row shows the text the backend answers for the signed-in user; a failed bind check shows no account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaySettingActivityTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * Writes one canned answer named after the API in lower case with version 1.0, wrapping the
     * given data in a success envelope; for example mtop.alibaba.member.findMemberByUserId becomes
     * mtop.alibaba.member.findmemberbyuserid_1.0.json. The data string is pasted in as raw JSON,
     * so it must already be a valid JSON value.
     */
    private void answer(String api, String data) throws Exception {
        Files.write(new File(responses.getRoot(), api.toLowerCase() + "_1.0.json").toPath(),
                ("{\"api\":\"" + api + "\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}")
                        .getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void showsTheBiologicalPaymentRowFromTheBackend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        Login.init(app, "ttid", "1.0", LoginEnvType.DEV, null);
        LoginController.getInstance().loginWithPassword(app, "seller", "secret");
        answer("mtop.alibaba.member.findMemberByUserId", "{\"alipayAccount\":\"pay@example.com\"}");
        answer("mtop.1688.trade.MtopAlipayBiopayService.VerifyIdentity",
                "{\"data\":{\"text\":\"已开通\",\"targetURL\":\"https://example.com/biopay\"}}");
        // The folder is named only after both answers are written and before the activity is
        // built.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());

        PaySettingActivity activity = Robolectric.buildActivity(PaySettingActivity.class).setup().get();
        View row = activity.findViewById(R.id.myali_setting_biological_payment);
        // Each round runs the pending main-looper tasks then sleeps 30 ms to let other threads
        // deliver; after 100 rounds (about 3 seconds) the loop stops and the assertions report
        // whatever state was reached.
        for (int i = 0; i < 100 && row.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals("已开通", ((TextView) row.findViewById(R.id.setting_item_description)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_side_view).getVisibility());
    }

    /** The bind check fails (no answer): the account row says it is not bound. */
    @Test
    public void failedBindCheckShowsTheAccountNotBound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        Login.init(app, "ttid", "1.0", LoginEnvType.DEV, null);
        LoginController.getInstance().loginWithPassword(app, "seller", "secret");
        // Unlike the first test, the folder stays empty.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());

        PaySettingActivity activity = Robolectric.buildActivity(PaySettingActivity.class).setup().get();
        TextView account = activity.findViewById(R.id.myali_bindpay_account).findViewById(R.id.setting_item_description);
        // Polls on this row's text rather than its visibility; contentEquals compares the String
        // with the CharSequence without converting it first.
        for (int i = 0; i < 100 && !"未绑定".contentEquals(account.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        assertEquals("未绑定", account.getText().toString());
    }
}
