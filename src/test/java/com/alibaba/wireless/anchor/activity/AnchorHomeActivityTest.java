/*
 * Opens AnchorHomeActivity and checks that the pager and the tab view agree on three entries, that
 * the middle tab carries the message label, and that a click on the last tab moves the pager to
 * page 2.
 */
package com.alibaba.wireless.anchor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.anchor.assistant.home.CustomTabView;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The anchor home opens with its bottom tabs (home, message, my) bound to its pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnchorHomeActivityTest {

    @Test
    public void opensWithItsBottomTabs() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        AnchorHomeActivity activity = Robolectric.buildActivity(AnchorHomeActivity.class).setup().get();
        // Runs the work the activity posted during setup, so it is done before the views are read.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        CustomTabView tabs = activity.findViewById(R.id.anchor_home_list_tab);
        assertEquals(3, tabs.getChildCount());
        assertEquals("消息", ((TextView) tabs.getChildAt(1)).getText().toString());

        // Tabs and pages share indexes: child 2 is both the third tab and the third page.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
    }
}
