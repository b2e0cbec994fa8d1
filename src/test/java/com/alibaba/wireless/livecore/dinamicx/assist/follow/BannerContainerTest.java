/*
 * Builds the follow banner in a Robolectric activity and checks its pager and indicator dots
 * against the bean list. The first test counts pages and dots for three beans, then moves the
 * pager to see which dot takes the highlight colour. The second test covers a single bean and a
 * banner built on an Application context. colorOf reads a dot's colour from its GradientDrawable
 * background.
 */
package com.alibaba.wireless.livecore.dinamicx.assist.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.wireless.seller.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The follow banner shows a page and an indicator bar for each bean; the bar of the page showing
 * is highlighted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerContainerTest {

    /**
     * The opaque colour expected on the highlighted dot, compared with the solid colour of that
     * dot's background.
     */
    private static final int SELECTED = 0xFFFF4000;

    @Test
    public void pagesAndIndicatorFollowTheSelectedPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BannerContainer banner = new BannerContainer(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(banner);
        // Three beans are expected to give three pages and three dots; the url is passed alongside
        // the list.
        banner.setData(Arrays.asList(new StaticBannerBean(), new StaticBannerBean(), new StaticBannerBean()),
                "https://example.com/follow");

        ViewPager2 pager = banner.findViewById(R.id.view_pager);
        LinearLayout indicator = banner.findViewById(R.id.bvp_layout_indicator);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(3, indicator.getChildCount());
        assertEquals(SELECTED, colorOf(indicator.getChildAt(0)));

        // Passing false switches pages without a smooth scroll, so the check on the next line
        // already sees the new selection.
        pager.setCurrentItem(2, false);
        assertEquals(SELECTED, colorOf(indicator.getChildAt(2)));
        // The previously selected dot goes back to the plain colour, which is white with alpha
        // 0x66.
        assertEquals(0x66FFFFFF, colorOf(indicator.getChildAt(0)));
    }

    @Test
    public void oneBeanHasNoIndicatorAndNoActivityNoPager() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BannerContainer banner = new BannerContainer(activity);
        // With a single bean no dot is added, and null is accepted for the url.
        banner.setData(Collections.singletonList(new StaticBannerBean()), null);
        assertEquals(0, ((LinearLayout) banner.findViewById(R.id.bvp_layout_indicator)).getChildCount());

        Application app = RuntimeEnvironment.getApplication();
        // A banner built on an Application rather than an activity has no child views, and setData
        // then throws NullPointerException.
        BannerContainer noActivity = new BannerContainer(app);
        assertEquals(0, noActivity.getChildCount());
        assertThrows(NullPointerException.class,
                () -> noActivity.setData(Collections.singletonList(new StaticBannerBean()), null));
    }

    /**
     * Assumes every dot's background is a GradientDrawable. getColor returns its ColorStateList,
     * and the default colour of that list is the value compared.
     */
    private static int colorOf(View dot) {
        return ((GradientDrawable) dot.getBackground()).getColor().getDefaultColor();
    }
}
