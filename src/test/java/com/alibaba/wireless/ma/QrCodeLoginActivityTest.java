/*
 * Opens the QR sign-in activity with a token, clicks confirm and reads the result code the
 * activity finishes with. Replies come from a temporary folder named by a system property that
 * setUp sets and tearDown clears. One test writes a success reply for the confirm API and the
 * other writes none. Both tests use confirm(), which waits until the activity finishes and returns
 * it for the result-code check.
 */
package com.alibaba.wireless.ma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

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

/** Confirming a sign-in on another device from its scanned code: the account server's answer decides the result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QrCodeLoginActivityTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    private Activity confirm() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrCodeLoginActivity.class).putExtra("token", "t-1");
        Activity activity = Robolectric.buildActivity(QrCodeLoginActivity.class, intent).setup().get();
        // The click starts the confirm request, and the activity is expected to finish only once
        // the answer, or the lack of one, has been handled.
        activity.findViewById(R.id.qr_login_confirm).performClick();
        // Polls up to 40 times, 50 ms apart, for about two seconds, idling the main looper on each
        // pass so the reply's callback can finish the activity.
        for (int i = 0; i < 40 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // In both tests, this fails if about two seconds pass without the activity finishing.
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void confirmedSignInEndsOk() throws Exception {
        Files.write(new File(responses.getRoot(), "com.taobao.mtop.login.scan.confirm_1.0.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{}}".getBytes(StandardCharsets.UTF_8));
        // A success reply with empty data must end the activity with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(confirm()).getResultCode());
    }

    @Test
    public void unansweredConfirmEndsCancelled() throws Exception {
        // No reply file is written, so the request gets no answer, and the activity must still
        // finish, with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(confirm()).getResultCode());
    }
}
