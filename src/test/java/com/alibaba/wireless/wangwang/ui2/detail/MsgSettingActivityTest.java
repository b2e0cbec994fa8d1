/*
 * Checks that flipping the system-message vibration switch on the message settings screen changes
 * the stored vibration setting only when a success response is found for the gateway request. Each
 * test starts with vibration stored as on and a fresh temporary folder whose path is published in
 * the mtop.mock.dir system property. One test writes a success response file there first, and the
 * other leaves the folder empty. The shared helper opens the screen, taps the switch, then pumps
 * the main looper so the reply can be handled before the stored value is read.
 */
package com.alibaba.wireless.wangwang.ui2.detail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.wireless.im.service.message.MessageServiceImpl;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.wangwang.R;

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

/** The message reminder settings: a switch is stored only once the backend has taken it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MsgSettingActivityTest {

    /**
     * A fresh folder per test, so a response written by one test never reaches the other.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Published before any screen is built, so the request reads its responses from this
        // test's folder.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // Starting value true: the first test expects it to flip to false, and the second expects
        // it to stay true.
        MessageServiceImpl.getInstance().setMessageNotificationVibrate(true);
    }

    @After
    public void tearDown() {
        // Cleared so later tests in the same JVM do not look in a folder the rule has already
        // deleted.
        System.clearProperty("mtop.mock.dir");
    }

    private void switchSystemVibration() throws InterruptedException {
        MsgSettingActivity activity = Robolectric.buildActivity(MsgSettingActivity.class).setup().visible().get();
        assertNotNull(activity.findViewById(R.id.wave_system_msg_shake_icon));
        // The chat message switches are on screen below the permission row.
        assertTrue(activity.findViewById(R.id.wave_ding_icon).getHeight() > 0);
        activity.findViewById(R.id.wave_system_msg_shake_config).performClick();
        // Forty rounds of a 50 ms sleep, each followed by a main-looper idle, give work posted
        // from other threads about two seconds to reach and run on the main thread.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void switchTakenByBackendIsStored() throws Exception {
        // Response body with a SUCCESS ret entry and data.result.success set to true, the case in
        // which the switch is expected to be stored.
        Files.write(new File(responses.getRoot(), "mtop.ali.ww.cbu.merchant.gateway_1.0.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":{\"success\":true}}}".getBytes(StandardCharsets.UTF_8));
        switchSystemVibration();
        assertFalse(MessageServiceImpl.getInstance().getMessageNotificationVibrate());
    }

    @Test
    public void switchWithoutBackendAnswerKeepsTheStoredValue() throws Exception {
        // No response file is written, so the request gets no answer and the stored value must
        // stay on.
        switchSystemVibration();
        assertTrue(MessageServiceImpl.getInstance().getMessageNotificationVibrate());
    }
}
