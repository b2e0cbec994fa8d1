/*
 * Checks that the SystemMessageTabActivity action resolves to SystemMessageTabActivity inside this
 * app, then starts the activity with an index extra and inspects its tab strip, pager and
 * fragments. Robolectric drives the activity through its lifecycle, and the main looper is idled
 * so work posted to it, such as the pager attaching its pages, is done before any view is read.
 */
package com.alibaba.wireless.msg.im.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import androidx.fragment.app.Fragment;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.wireless.im.feature.msgcenter.ui.fragment.FirstMessageFragment;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The message centre's first page, opened by its action: four category tabs, opened on the trade reminders page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SystemMessageTabActivityTest {

    @Test
    public void opensOnTheRequestedTab() {
        // The application is handed to AppUtil before anything resolves or builds the activity.
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Intent intent = new Intent("android.alibaba.action.SystemMessageTabActivity");
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setPackage limits resolution to this app's own activities; a null result would mean no
        // activity in this package declares the action.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull(info);
        assertEquals(SystemMessageTabActivity.class.getName(), info.activityInfo.name);
        // Index 1 asks for the second tab; the pager and the tab strip are both expected on
        // position 1 below.
        intent.putExtra("index", 1);

        // setup() runs create, start, postCreate, resume and visible in that order.
        SystemMessageTabActivity activity = Robolectric.buildActivity(SystemMessageTabActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Four tabs are expected, but only the labels of the first and last are checked.
        assertEquals(4, tabs.getTabCount());
        assertEquals("重要通知", tabs.getTabAt(0).getText().toString());
        assertEquals("其他", tabs.getTabAt(3).getText().toString());
        ViewPager2 pager = activity.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getSelectedTabPosition());
        boolean tradePageShown = false;
        // The expected page is picked from all attached fragments by type, resumed state and an id
        // argument of "13", since other FirstMessageFragment pages may also be attached.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof FirstMessageFragment && page.isResumed()
                    && "13".equals(page.getArguments().getString("id"))) {
                // True only if that page's view exists and contains the category list; a later
                // matching fragment would overwrite an earlier result.
                tradePageShown = page.getView().findViewById(R.id.category_list) != null;
            }
        }
        assertTrue(tradePageShown);
    }
}
