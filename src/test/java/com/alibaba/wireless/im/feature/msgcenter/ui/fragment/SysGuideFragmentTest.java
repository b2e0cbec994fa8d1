/*
 * Shows the system-message guide in a FragmentActivity, taps its confirm button, and checks the
 * stored notification preference and that the guide has been removed.
 */
package com.alibaba.wireless.im.feature.msgcenter.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.wangwang.ui2.talking.SharePreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The system-message guide: confirming turns message notifications on and closes the guide. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SysGuideFragmentTest {

    @Test
    public void confirmTurnsNotificationsOnAndCloses() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SysGuideFragment guide = new SysGuideFragment();
        // Idling after show lets the fragment transaction commit, so getView() is not null below.
        guide.show(activity.getSupportFragmentManager(), "sys_guide");
        shadowOf(Looper.getMainLooper()).idle();

        guide.getView().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Read with a default of false, so the value is true only if confirm stored it.
        assertEquals(true, SharePreferenceHelper.getValueWithKey(activity, "openNotification", false));
        assertFalse(guide.isAdded());
    }
}
