/*
 * Opens the settings activity built for the seller app and checks what it shows: the settings view
 * visible, the expected seller title, the freight item visible and the Alipay item gone. Calling
 * success on the activity, the path a login takes, must finish it.
 */
package com.alibaba.wireless.workbench.myali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.workbench.myali.homepage.view.MyAliSettingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The my-page settings screen in the seller app: seller title, freight item shown, Alipay hidden; a login closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyAliSettingActivityTest {

    @Test
    public void opensWithTheSellerSettingsAndClosesOnLogin() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);

        // setup runs create, start and resume, so the views exist before the lookups below.
        ActivityController<MyAliSettingActivity> controller = Robolectric.buildActivity(MyAliSettingActivity.class).setup();
        MyAliSettingActivity activity = controller.get();
        MyAliSettingView settings = activity.findViewById(R.id.v5_myali_settingview);
        assertEquals(View.VISIBLE, settings.getVisibility());
        assertEquals("卖家设置", activity.getCommonTitle());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.myali_setting_freight).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.myali_setting_alipay).getVisibility());

        // Called directly, as a login result would be, after which the activity must be finishing.
        activity.success();
        assertTrue(activity.isFinishing());
    }
}
