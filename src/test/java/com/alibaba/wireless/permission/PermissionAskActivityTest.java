/*
 * Builds a camera permission task from the application context, with a description and a callback,
 * runs it, and follows the request into the ask activity it starts. The test builds that activity
 * from the captured intent, takes the dialog it shows, checks the description text and presses the
 * negative button. It then expects one failure report for the camera permission and the activity
 * finishing.
 */
package com.alibaba.wireless.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.wireless.seller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** A permission request made without an activity asks through PermissionAskActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionAskActivityTest {

    @Test
    public void cancelInTheAskScreenReportsTheRefusedPermission() {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> failed = new ArrayList<>();
        // The task is given an Application, not an activity, which is the case handled through
        // PermissionAskActivity.
        PermissionHelper.buildPermissionTask(app, new String[]{"android.permission.CAMERA"})
                .setDescStr("拍摄商品")
                .setCancellable(true)
                .setAcePermissionRequestCallback(new AcePermissionRequestCallback() {
                    @Override
                    public void onPermissionFail(String permission) {
                        failed.add(permission);
                    }

                    @Override
                    public void onPermissionDisable(String permission) {
                    }

                    @Override
                    public void onPermissionSuccess(String permission) {
                    }
                })
                .execute();

        // execute only starts an activity here; its intent is read back from the application's
        // shadow.
        Intent ask = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionAskActivity.class.getName(), ask.getComponent().getClassName());
        // Robolectric does not launch started activities by itself, so the test builds this one
        // from the captured intent.
        PermissionAskActivity activity = Robolectric.buildActivity(PermissionAskActivity.class, ask).setup().get();

        // getLatestDialog returns the dialog shown most recently, cast here to the appcompat
        // AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("拍摄商品", ((TextView) dialog.findViewById(R.id.per_text)).getText().toString());
        dialog.findViewById(R.id.negtive_btn).performClick();

        // Exactly one failure callback, for the single permission requested.
        assertEquals(1, failed.size());
        assertEquals("android.permission.CAMERA", failed.get(0));
        // The ask activity closes itself after reporting the refusal.
        assertTrue(activity.isFinishing());
    }
}
