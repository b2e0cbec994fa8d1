/*
 * Drives the loop banner's auto scroll on Robolectric's paused main looper, where time passes only
 * when the test idles it. idleFor moves the clock forward three seconds at a time, and each step
 * must advance the pager by one page, wrapping to 0 after the last. After cancelAutoScroll, nine
 * more seconds must leave the pager on the page it was on.
 */
package com.alibaba.wireless.livecore.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.livecore.dinamicx.assist.LoopBannerBean;
import com.alibaba.wireless.seller.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The loop banner shows a page for each bean and moves on every three seconds, from the last page
 * back to the first, until its loop is cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkLoopBannerViewTest {

    @Test
    public void pagesLoopEveryThreeSecondsUntilCancelled() {
        // Built on the Application context, and the pager is looked up before any data is set.
        WorkLoopBannerView banner = new WorkLoopBannerView(RuntimeEnvironment.getApplication());
        ViewPager pager = banner.findViewById(R.id.loop_view);
        banner.setData(Arrays.asList(new LoopBannerBean(), new LoopBannerBean(), new LoopBannerBean()));
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        // With three beans and a start on page 0, the three-second steps give pages 1, 2 and then
        // 0, which is the wrap back to the first page.
        int[] expected = {1, 2, 0};
        for (int page : expected) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(page, pager.getCurrentItem());
        }

        banner.cancelAutoScroll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void emptyDataLeavesThePagerWithoutPages() {
        WorkLoopBannerView banner = new WorkLoopBannerView(RuntimeEnvironment.getApplication());
        // With an empty list no adapter is set, so getAdapter must still return null.
        banner.setData(Collections.<LoopBannerBean>emptyList());
        assertNull(((ViewPager) banner.findViewById(R.id.loop_view)).getAdapter());
    }
}
