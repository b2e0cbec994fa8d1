/*
 * Checks two things about the developer settings screen: that it is the activity this package
 * resolves for the developer action, and what it shows when started in a debug build. The app
 * instance is given to AppUtil and Global debug mode is switched on before the activity is built,
 * so the screen starts under those settings.
 */
package com.alibaba.wireless.seller.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AliConfig;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The developer screen opens from the debug float's action and, in a debug build, shows its panel at once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeveloperSettingActivityTest {

    @Test
    public void opensFromTheDeveloperActionWithItsPanel() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        Global.setDebug(true);

        // setPackage limits resolution to this app, so the match has to come from the app's own
        // manifest rather than from another installed package.
        Intent intent = new Intent("android.intent.action.developer").setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull(info);
        assertEquals(DeveloperSettingActivity.class.getName(), info.activityInfo.name);

        DeveloperSettingActivity activity = Robolectric.buildActivity(DeveloperSettingActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dev).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bar).getVisibility());
        RecyclerView list = activity.findViewById(R.id.d_setting_list);
        // In this setup the settings list is expected to hold exactly two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        int[] envButtons = {R.id.optionOnline, R.id.optionPre, R.id.optionTest};
        // The three environment buttons are listed in the order online, pre, test. Only the button
        // whose index equals AliConfig.getENV_KEY() may be selected. For example, a key of 1 means
        // only optionPre is selected and the other two are not.
        for (int i = 0; i < envButtons.length; i++) {
            assertEquals(i == AliConfig.getENV_KEY(), activity.findViewById(envButtons[i]).isSelected());
        }
    }
}
