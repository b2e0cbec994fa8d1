package com.alibaba.wireless.msg.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

/** The new-message reminder guide, opened by its link on a phone brand it has steps for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewMsgPushSettingsActivityTest {

    @Test
    public void guideShowsItsStepsInOrderBelowTheTitleBar() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        ShadowBuild.setBrand("HUAWEI");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.1688.com/page/msgsettingguide/index.html")).setPackage(app.getPackageName());
        intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        NewMsgPushSettingsActivity activity = Robolectric.buildActivity(NewMsgPushSettingsActivity.class, intent).setup().visible().get();
        assertFalse(activity.isFinishing());

        int last = -1;
        for (int id : new int[]{R.id.msg_setting_title_bar, R.id.open_back, R.id.open_power_net, R.id.open_nofify, R.id.open_power, R.id.message_qa}) {
            View step = activity.findViewById(id);
            int[] at = new int[2];
            step.getLocationInWindow(at);
            assertTrue(step.getHeight() > 0 && at[1] > last);
            last = at[1];
        }
    }
}
