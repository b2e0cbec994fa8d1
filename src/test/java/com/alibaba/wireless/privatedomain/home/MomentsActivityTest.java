package com.alibaba.wireless.privatedomain.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.privatedomain.moments.HostFragment;
import com.alibaba.wireless.privatedomain.moments.MomentsFragment;
import com.alibaba.wireless.privatedomain.moments.tab.MomentsTabLayout;
import com.alibaba.wireless.privatedomain.moments.tab.MomentsViewPagerAdapter;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The moments screen opened from its link: the host shows the shop and moments tabs and opens
 * the tab the link asks for, and the moments feed page carries the link's passed-on parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentsActivityTest {

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void opensTheTabTheLinkAsksForWithItsParameters() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentsActivity.class);
        intent.putExtra("URL", "https://m.example/moments/index.htm?spm=a1.b2&foo=bar&empty=");
        intent.putExtra("selectedType", "moments");
        MomentsActivity activity = Robolectric.buildActivity(MomentsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("moments", activity.getParams_2().get("selectedType"));
        assertTrue(!activity.getParams_2().containsKey("empty"));
        Fragment host = activity.getSupportFragmentManager().findFragmentByTag("privateDomain");
        assertTrue(host instanceof HostFragment);
        MomentsTabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("动态", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_textview)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());

        Fragment moments = ((MomentsViewPagerAdapter) pager.getAdapter()).getCurrentFragment();
        assertTrue(moments instanceof MomentsFragment);
        String url = moments.getArguments().getString("URL");
        assertTrue(url, url.contains("spm=a1.b2"));
        assertTrue(url, !url.contains("foo=bar"));
        assertEquals("bar", moments.getArguments().getString("foo"));

        activity.changeTab("supplier");
        assertEquals(0, pager.getCurrentItem());
    }
}
