/*
 * Opens the push-settings guide under a HUAWEI brand and checks two things: its layout, and the
 * dialog that confirms leaving. The first test resolves the guide's web link to an activity inside
 * this app and checks that the steps are laid out from top to bottom. The second test presses back
 * and works through the dialog that appears. Both tests set the brand through ShadowBuild before
 * the activity is built.
 */
package com.alibaba.wireless.msg.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

/** The new-message reminder guide, opened by its link on a phone brand it has steps for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewMsgPushSettingsActivityTest {

    @Test
    public void guideShowsItsStepsInOrderBelowTheTitleBar() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // Set before the activity is built, so the brand is already in place during creation.
        ShadowBuild.setBrand("HUAWEI");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.1688.com/page/msgsettingguide/index.html")).setPackage(app.getPackageName());
        // The class name comes from resolving the link within this package, so the test also fails
        // if no activity here takes the link.
        intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // The activity is laid out once it is visible, so the heights and window positions read
        // below are real.
        NewMsgPushSettingsActivity activity = Robolectric.buildActivity(NewMsgPushSettingsActivity.class, intent).setup().visible().get();
        assertFalse(activity.isFinishing());

        // Starts at -1 so the first view only needs a top of 0 or more; a title bar at y 0 passes,
        // because 0 > -1.
        int last = -1;
        // Listed in the expected top-to-bottom order: the title bar, then the guide steps, then
        // the questions section.
        for (int id : new int[]{R.id.msg_setting_title_bar, R.id.open_back, R.id.open_power_net, R.id.open_nofify, R.id.open_power, R.id.message_qa}) {
            View step = activity.findViewById(id);
            int[] at = new int[2];
            step.getLocationInWindow(at);
            // Each step must have a height and sit strictly lower than the one before; two views
            // with the same top fail.
            assertTrue(step.getHeight() > 0 && at[1] > last);
            last = at[1];
        }
    }

    @Test
    public void backAsksToConfirmInADialogThatCloseLeavesThePage() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        ShadowBuild.setBrand("HUAWEI");
        NewMsgPushSettingsActivity activity = Robolectric.buildActivity(NewMsgPushSettingsActivity.class).setup().visible().get();
        // Back must not close the page straight away; the next assertions expect a dialog with the
        // activity still open.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && !activity.isFinishing());
        assertEquals("请确认是否按示意图正确设置", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("继续设置", ((TextView) dialog.findViewById(R.id.positive_btn)).getText().toString());
        // The same ordering check inside the dialog: close button, title, content, then the
        // confirm button.
        int last = -1;
        for (int id : new int[]{R.id.wave_resend_close, R.id.tv_title, R.id.wave_resend_content, R.id.positive_btn}) {
            View view = dialog.findViewById(id);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(view.isShown() && view.getHeight() > 0 && view.getWidth() > 0 && at[1] > last);
            last = at[1];
        }
        // The two buttons must match in height.
        assertEquals(dialog.findViewById(R.id.nag_btn).getHeight(), dialog.findViewById(R.id.positive_btn).getHeight());

        // Clicking close is expected both to dismiss the dialog and to finish the activity.
        dialog.findViewById(R.id.wave_resend_close).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
