/*
 * Builds ResultActivity with a sign-in answer in its intent and checks that the screen finishes.
 * Only create runs, not start or resume.
 */
package com.alibaba.wireless.seller;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.wireless.util.AppUtil;
import com.taobao.android.sso.v2.launch.SsoLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The single-sign-on return screen hands the other app's answer to sign-in and closes when sign-in ends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResultActivityTest {

    @Test
    public void closesOnceTheSignInWithTheReturnedTokenEnds() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // A successful result under the single-sign-on key.
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra(SsoLogin.SSO_RESULT, SsoLogin.RESULT_SUCCESS);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, answer).create().get();
        // Runs the work posted to the main thread, so a finish that comes after the sign-in ends
        // has happened before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closesWhenTheAlipayAuthorisationIsCancelled() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // A cancelled result under the authorisation key.
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra(SsoLogin.ALIPAY_AUTH_RESULT, SsoLogin.RESULT_CANCEL);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, answer).create().get();
        // Checked right after create with no looper idling, so this finish happens during create
        // itself.
        assertTrue(activity.isFinishing());
    }
}
