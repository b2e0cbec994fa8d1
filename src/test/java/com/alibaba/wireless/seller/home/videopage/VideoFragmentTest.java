/*
 * Attaches VideoFragment to a bare FragmentActivity and checks its view pager and tab layout. The
 * pager's adapter must have one page titled "短视频", and the tab layout must show exactly one tab.
 */
package com.alibaba.wireless.seller.home.videopage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The short-video tab shows one page and one tab per video tab of its list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoFragmentTest {

    @Test
    public void showsTheTabsOfItsList() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoFragment fragment = VideoFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs main-thread work the fragment posted while setting up, so the pager and tabs are
        // filled before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        VideoViewPager pager = fragment.getView().findViewById(R.id.view_pager);
        VideoTabLayout tabs = fragment.getView().findViewById(R.id.tab_layout);
        assertEquals(1, pager.getAdapter().getCount());
        // The page title is read from the adapter, which is also the source of the single page
        // counted above.
        assertEquals("短视频", pager.getAdapter().getPageTitle(0));
        assertEquals(1, tabs.getTabCount());
    }
}
