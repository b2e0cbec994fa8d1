/*
 * Builds a HomeContentContainer on the empty FrameLayout view of a host fragment and gives it two
 * headers in turn. A header with only homeUrl must add a child fragment tagged "seller_home" whose
 * "URL" argument is that URL. A header with a tabList must leave a single ViewPager2 in
 * R.id.content, with one page per tab. Because the same container takes both updates, the test
 * also checks the switch from a single page to tabs; onDestroy is called at the end.
 */
package com.alibaba.wireless.seller.home.homepage.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.home.homepage.mtop.HeaderResponse;
import com.alibaba.wireless.seller.home.homepage.strategy.HomeDisplayConfig;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The home content area shows the account's page, or a pager of its tabs when the header has tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeContentContainerTest {

    /** Stands for the home tab whose view holds the content area. */
    public static class Host extends Fragment {
        /**
         * Returns an empty FrameLayout; the container gets it as its root and the host as its
         * owner, so its child fragments go into the host's child manager.
         */
        @Override
        public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle state) {
            return new FrameLayout(inflater.getContext());
        }
    }

    @Test
    public void rendersThePageOrTheTabsOfTheHeader() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment host = new Host();
        // commitNow creates the view at once, so host.getView() below is not null.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        FrameLayout root = (FrameLayout) host.getView();
        HomeContentContainer container = new HomeContentContainer(activity, root, host);

        HeaderResponse.HeaderResult page = new HeaderResponse.HeaderResult();
        page.homeUrl = "https://pages.example/seller/home/index.html?pageId=7";
        // The single-page path is given no display config.
        container.updateData(page, null);
        // Idling runs the pending child-fragment transaction before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment inner = host.getChildFragmentManager().findFragmentByTag("seller_home");
        assertEquals(page.homeUrl, inner.getArguments().getString("URL"));

        HeaderResponse.HeaderResult tabbed = new HeaderResponse.HeaderResult();
        HeaderResponse.HeaderTabModel first = new HeaderResponse.HeaderTabModel();
        first.homeName = "Sell";
        first.homeUrl = "https://pages.example/sell.html";
        HeaderResponse.HeaderTabModel second = new HeaderResponse.HeaderTabModel();
        second.homeName = "Buy";
        second.homeUrl = "https://pages.example/buy.html";
        tabbed.tabList = Arrays.asList(first, second);
        // Only needed so the tab path has a config; the test asserts nothing about its flags or
        // drawables.
        HomeDisplayConfig config = new HomeDisplayConfig(false, true,
                activity.getDrawable(R.drawable.icon_calender), activity.getDrawable(R.drawable.icon_msg_setting));
        container.updateData(tabbed, config);
        // R.id.content is looked up under root, so the container places its views inside the
        // host's view.
        FrameLayout content = root.findViewById(R.id.content);
        // A single child shows the tab pager replaced the earlier content instead of stacking on
        // top of it.
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof ViewPager2);
        // Two tabs in the header give two pages, for example "Sell" and "Buy".
        assertEquals(2, ((ViewPager2) content.getChildAt(0)).getAdapter().getItemCount());
        container.onDestroy();
    }
}
