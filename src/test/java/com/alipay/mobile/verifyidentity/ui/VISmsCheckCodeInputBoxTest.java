/*
 * Puts the code box into a plain Robolectric activity, sets a 10-second count, starts it, and
 * reads the resend button straight away and again after the main looper's clock has moved on. The
 * button's text, clickable and enabled states are read directly from its field.
 */
package com.alipay.mobile.verifyidentity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The code box counts the resend button down from the full count and gives it back when the count
 * ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VISmsCheckCodeInputBoxTest {

    @Test
    public void resendCountsDownThenComesBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VISmsCheckCodeInputBox box = new VISmsCheckCodeInputBox(activity);
        activity.setContentView(box);
        box.setCountDown(10);

        box.startCountDown();
        assertEquals("10秒后重新获取", box.resendButton.getText().toString());
        assertFalse(box.resendButton.isClickable());

        // Moves the paused main looper's clock 11 seconds, one past the count, running every task
        // due by then so the last step of the countdown has fired.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals("重新获取", box.resendButton.getText().toString());
        assertTrue(box.resendButton.isEnabled());
        assertTrue(box.resendButton.isClickable());
    }
}
