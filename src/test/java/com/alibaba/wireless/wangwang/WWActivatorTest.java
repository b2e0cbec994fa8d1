/*
 * The first test starts WWActivator, fetches IWW from the shared ApplicationBundleContext, and
 * expects no alert dialog when a force-out dialog is asked for an unknown account. The second test
 * installs an action on ReloginDialogManager. A null activity must make showWWNeedLoginDialog
 * return false, and a real activity must make it return true and show a dialog. The dialog's
 * negative button must run the action once the main looper is idled.
 */
package com.alibaba.wireless.wangwang;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;

import com.alibaba.wireless.im.util.ReloginDialogManager;
import com.alibaba.wireless.sharelibrary.ApplicationBundleContext;
import com.alibaba.wireless.sharelibrary.wwbundle.IWW;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The IM bundle registers its IWW service at start; a forced-out account is told by a dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WWActivatorTest {

    @Test
    public void startRegistersTheServiceAndUnknownAccountsGetNoDialog() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        new WWActivator().start();
        IWW iww = ApplicationBundleContext.getInstance().getService(IWW.class);
        assertNotNull(iww);

        iww.showForceOutDialog("no-such-account");
        // Robolectric resets shadow state between tests, so null means this call created no alert
        // dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void needLoginDialogLeadsHome() {
        final boolean[] home = {false};
        // A one-element array, so the lambda can set the flag.
        ReloginDialogManager.getInstance().setAction(() -> home[0] = true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertFalse(ReloginDialogManager.getInstance().showWWNeedLoginDialog(null, "1", "seller"));
        assertTrue(ReloginDialogManager.getInstance().showWWNeedLoginDialog(activity, "1", "seller"));

        // Cast to AlertDialog to reach its buttons.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs anything the click posted before the flag is read.
        ShadowLooper.idleMainLooper();
        assertTrue(home[0]);
    }
}
