/*
 * Drives the lottery dialog inside a Robolectric activity, finding views by id, clicking or
 * filling them, and idling the main looper so posted work runs before each check. The first test
 * points the mock-response directory property at a temporary folder and writes a success reply
 * named after the deploy API. It then sends a filled form and polls until the dialog closes. The
 * second test leaves the property unset and stops at the quantity check. Toasts are read back
 * through ShadowToast.
 */
package com.alibaba.wireless.anchor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The anchor's lottery form: with the agreement ticked, an empty prize name is toasted; a full form
 * sends the deploy call and the dialog closes once the backend accepts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnchorLotteryDialogTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @After
    public void tearDown() {
        // The property is process-wide, so it is cleared after each test to keep later tests from
        // reading this folder's replies.
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void emptyNameIsToastedAndAFullFormIsDeployed() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // The reply file must exist before the send tap; its name joins the API name with version
        // 1.0, and its data marks the deploy as successful.
        Files.write(new File(responses.getRoot(), "mtop.alibaba.wireless.live.lottery.deploy_1.0.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"id\":\"L1\",\"success\":true}}".getBytes(StandardCharsets.UTF_8));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnchorLotteryDialog dialog = new AnchorLotteryDialog(activity);
        dialog.show();
        // Running the pending main-thread tasks lets the dialog finish showing before any view is
        // touched.
        shadowOf(Looper.getMainLooper()).idle();

        dialog.findViewById(R.id.lottery_protcol_agree_cb).performClick();
        dialog.findViewById(R.id.sendBtn).performClick();
        // Only the agreement box is ticked at this point, so the empty prize name is the check
        // that stops this first send.
        assertEquals("奖品名称为空", ShadowToast.getTextOfLatestToast());

        ((TextView) dialog.findViewById(R.id.prizeName)).setText("保温杯");
        ((TextView) dialog.findViewById(R.id.prizeNo)).setText("3");
        ((TextView) dialog.findViewById(R.id.prizePwd)).setText("抽我");
        dialog.findViewById(R.id.fans_crowd).performClick();
        Thread.sleep(1100); // send() drops a second tap within a second
        dialog.findViewById(R.id.sendBtn).performClick();
        // Polls at most 50 times at 100 ms, about five seconds, and idles the main looper each
        // round so a reply handed back to the main thread can close the dialog.
        for (int i = 0; i < 50 && dialog.isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
        // The one toast counted is the empty-name toast from the first tap, so the successful
        // deploy adds none.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aQuantityThatIsNoWholeNumberIsToasted() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnchorLotteryDialog dialog = new AnchorLotteryDialog(activity);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        dialog.findViewById(R.id.lottery_protcol_agree_cb).performClick();
        ((TextView) dialog.findViewById(R.id.prizeName)).setText("保温杯");
        ((TextView) dialog.findViewById(R.id.prizeNo)).setText("3个");
        ((TextView) dialog.findViewById(R.id.prizePwd)).setText("抽我");
        dialog.findViewById(R.id.fans_crowd).performClick();
        dialog.findViewById(R.id.sendBtn).performClick();

        assertEquals("数量格式不正确", ShadowToast.getTextOfLatestToast());
        // The failed check leaves the dialog open so the form can be corrected.
        assertTrue(dialog.isShowing());
    }
}
