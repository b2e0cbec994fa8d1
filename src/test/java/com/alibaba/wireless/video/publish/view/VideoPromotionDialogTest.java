/*
 * Writes an answer for the user-interest check into the response folder, calls the offer chooser
 * that runs that check from a plain activity, and waits for the promotion dialog that answer is
 * expected to bring up.
 */
package com.alibaba.wireless.video.publish.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.video.publish.impl.TaopaiCenter;
import com.alibaba.wireless.video.shortvideo.R;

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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The video-service check that answers "trial package" offers it in a dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPromotionDialogTest {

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

    @Test
    public void trialAnswerShowsThePromotionDialog() throws Exception {
        // An answer with success true and state 2 is expected to lead to the promotion dialog, and
        // promotion.rest supplies the count shown in its text.
        Files.write(new File(responses.getRoot(), "mtop.alibaba.wireless.live.aliwood.user.checkuserinterest_1.0.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"success\":true,\"state\":2,\"promotion\":{\"rest\":\"3\"}}}"
                        .getBytes(StandardCharsets.UTF_8));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TaopaiCenter.chooseOfferWithCheck(activity, null);
        // Polls up to 100 times, 20 ms apart, until any dialog has been shown. getLatestDialog
        // reports the most recently shown dialog in the app, whatever its type.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The type is checked as well, so a different dialog that happens to be showing fails the
        // test.
        assertTrue(dialog instanceof VideoPromotionDialog && dialog.isShowing());
        // The content text embeds the rest value from the answer, here 3, as the number of trials.
        assertEquals("您有3次免费试用机会", ((TextView) dialog.findViewById(R.id.promotion_content)).getText().toString());
    }
}
