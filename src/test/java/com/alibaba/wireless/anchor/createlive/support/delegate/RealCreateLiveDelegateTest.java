/*
 * Checks that opening create-live while the account is already live ends in a dialog naming that
 * account. The test writes three canned mtop answers: the spacex config pull, the online-feed
 * lookup and the feed detail. It commits the config pull synchronously, calls checkInfo on a plain
 * activity, then polls the main looper until a dialog appears and reads its message.
 */
package com.alibaba.wireless.anchor.createlive.support.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.wireless.anchor.util.LiveUtil;
import com.alibaba.wireless.spacex.transaction.impl.PullSingleTransaction;
import com.alibaba.wireless.util.AppUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Opening create-live while the account is on air: the check finds the running live and asks to
 * end it, naming the account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealCreateLiveDelegateTest {

    /**
     * A fresh folder per test keeps answers from leaking between tests.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * Wraps data in a success envelope ({"ret":["SUCCESS::ok"],"data":...}) and writes it under
     * the given file name, which the mock layer matches to a request.
     */
    private void answer(String file, String data) throws Exception {
        Files.write(new File(responses.getRoot(), file).toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void runningLiveDialogNamesTheAccount() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        answer("mtop.1688.spacex.config.pull_1.0.json", "{\"base\":{\"recoverySwitch\":false}}");
        // Gateway answers are keyed by API, version and method name. The first returns the online
        // feed F1; the second returns its detail with loginId anchor, which the dialog message
        // quotes.
        answer("mtop.mbox.fc.common.gateway_2.0_findOnlineFeedModelByUserId.json", "{\"model\":{\"feedId\":\"F1\"}}");
        answer("mtop.mbox.fc.common.gateway_2.0_getFeedDetail.json", "{\"model\":{\"feedId\":\"F1\",\"loginId\":\"anchor\"}}");
        HashMap<String, String> args = new HashMap<>();
        args.put("bizGroup", LiveUtil.bizGroupName);
        // The pull is committed before checkInfo so the config it stores is already in place; the
        // assertion makes sure the commit succeeded.
        assertTrue(new PullSingleTransaction(args).commitTransaction());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before checkInfo so the dialog it builds inflates with an AppCompat
        // theme.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);

        RealCreateLiveDelegate.create(null).checkInfo(activity);
        // Polls up to 50 times, idling then sleeping 100 ms (about 5 s), because the check's
        // requests finish off the main thread and post the dialog back.
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        // android.R.id.message is the standard alert dialog message view.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("账号anchor正在直播中，请勿重复创建直播", message.getText().toString());
    }
}
