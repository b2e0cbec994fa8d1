/*
 * Drives the offer-list tab component through a Robolectric activity and checks what binding a tab
 * list does to the data and to the tab bar. Both tests build the same chain: an activity, an added
 * fragment held weakly by a PageContext, a ComponentContext, and the component with a RocComponent
 * around an empty ComponentDO. Three pieces of static state are shared across tests:
 * UTCoreTypes.mUriQuery, the default LiveEventCenter and the mock-reply directory property.
 * tearDown resets all three after every test. The second test points replies at a temporary folder
 * that is empty at first and later holds one reply, which drives the pull-to-refresh reload.
 */
package com.alibaba.wireless.livecore.component.bottom.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.cybertron.model.CTTabListDO;
import com.alibaba.wireless.dpl.component.tab.biz.DPLTabLayout;
import com.alibaba.wireless.livecore.common.UTCoreTypes;
import com.alibaba.wireless.livecore.event.InteractiveEvent;
import com.alibaba.wireless.livecore.event.LiveEventCenter;
import com.alibaba.wireless.roc.component.ComponentContext;
import com.alibaba.wireless.roc.component.RocComponent;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.roc.model.ComponentDO;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The room's offer-list tabs (no file registers the component; it is built as the page renders a
 * tab component): each tab's page address gets the room's tracking query, untitled styles get the
 * defaults, the selected tab is marked, and the search area posts the search event (5046).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveBottomPopTabComponentTest {

    /**
     * Serves as the reply directory in the second test. JUnit creates it before each test and
     * deletes it afterwards, so no reply file is carried from one test into the next.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    private final List<InteractiveEvent> events = new ArrayList<>();
    /**
     * The method reference adds each InteractiveEvent the centre delivers to the events list, in
     * arrival order.
     */
    private final LiveEventCenter.IEventObserver observer = events::add;

    @After
    public void tearDown() {
        // Resets the static query so the next test's bound urls carry no room query from this one.
        UTCoreTypes.mUriQuery = "";
        // The event centre is the process-wide default, so an observer left registered would keep
        // collecting into this test's list after the test ends.
        LiveEventCenter.getDefault().unregister(observer);
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void tabsCarryTheRoomQueryAndMarkTheSelectedTab() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = new Fragment();
        // commitNow attaches the fragment synchronously, so it already belongs to the activity
        // when the page context takes its reference.
        activity.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        PageContext pageContext = new PageContext(activity);
        // Only a weak reference is stored, so the local variable page is what keeps the fragment
        // reachable for the whole test.
        pageContext.setFragmentWeakRef(new WeakReference<>(page));
        ComponentContext context = new ComponentContext(pageContext);
        LiveBottomPopTabComponent component = new LiveBottomPopTabComponent(context);
        component.setRocComponent(new RocComponent(context, new ComponentDO()));
        // Set before bindData because the expected url below carries this value, percent-encoded,
        // in its urlQuery parameter: feedId=f1 becomes feedId%3Df1.
        UTCoreTypes.mUriQuery = "feedId=f1";
        // The first tab has no titleColor and the second has one, so the colour checks cover both
        // the default and a colour that is kept.
        CTTabListDO tabs = JSON.parseObject("{\"tabs\":[{\"title\":\"All\",\"url\":\"https://m.example/offers?tab=all\"},"
                + "{\"title\":\"Hot\",\"url\":\"https://m.example/offers?tab=hot\",\"titleColor\":\"#123456\"}]}", CTTabListDO.class);

        component.bindData(tabs);
        // Runs the main-looper work queued by binding, so the tab views exist before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        // Worked example: the url already has ?tab=all, so the room query is appended after & as
        // urlQuery, with its = encoded as %3D.
        assertEquals("https://m.example/offers?tab=all&urlQuery=feedId%3Df1", tabs.tabs.get(0).url);
        assertEquals("#666666", tabs.tabs.get(0).titleColor);
        assertEquals("#123456", tabs.tabs.get(1).titleColor);
        // Each tab's custom view holds its title TextView as its first child and also holds a
        // tab_select marker.
        DPLTabLayout tabBar = component.getView().findViewById(R.id.tab_layout);
        View first = tabBar.getTabAt(0).getCustomView();
        View second = tabBar.getTabAt(1).getCustomView();
        assertEquals("All", ((TextView) ((ViewGroup) first).getChildAt(0)).getText().toString());
        // After binding, tab 0 is the selected tab. Its marker is VISIBLE, while the other tab's
        // marker is INVISIBLE rather than GONE, so it still takes up its space.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tab_select).getVisibility());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.tab_select).getVisibility());

        // Registered only after binding, so the list holds just what the search click posts.
        LiveEventCenter.getDefault().register(observer);
        component.getView().findViewById(R.id.search_area).performClick();
        assertEquals(5046, events.get(0).getType());
    }

    /**
     * Checks that a pull-to-refresh returns quickly on the calling thread, and that a reply
     * arriving later rebuilds the tab bar with the new tab list.
     */
    @Test
    public void pullToRefreshLeavesTheUiThreadFreeAndRebuildsTheTabsWhenTheReplyArrives() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        PageContext pageContext = new PageContext(activity);
        pageContext.setFragmentWeakRef(new WeakReference<>(page));
        ComponentContext context = new ComponentContext(pageContext);
        LiveBottomPopTabComponent component = new LiveBottomPopTabComponent(context);
        component.setRocComponent(new RocComponent(context, new ComponentDO()));
        component.bindData(JSON.parseObject("{\"tabs\":[{\"title\":\"All\",\"url\":\"https://m.example/offers?tab=all\"}]}", CTTabListDO.class));
        shadowOf(Looper.getMainLooper()).idle();
        // The component's fragment is the content object, and the test calls its pull listener
        // directly in place of a real pull gesture.
        LiveBottomPopTabContent content = (LiveBottomPopTabContent) component.getCybertronFragment();
        // Set after binding and while the folder is still empty, so the first reload finds no
        // reply.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());

        // No answer: the reload fails, and the pull returns at once.
        long start = System.nanoTime();
        content.getMOnPullFreshListener().onFresh();
        // Elapsed time in whole milliseconds is nanoseconds divided by 1,000,000; for example,
        // 350,000,000 ns gives 350 ms.
        long tookMs = (System.nanoTime() - start) / 1000000;
        // The assertion message carries the measured time, so a failure shows how long the pull
        // blocked.
        assertTrue(tookMs + " ms", tookMs < 1000);

        // The reply file is named after the API in lower case plus _1.0.json. Its data holds two
        // tabs, one more than the first bind had.
        Files.write(new File(responses.getRoot(), "mtop.alibaba.wireless.live.audience.offertabs_1.0.json").toPath(),
                ("{\"api\":\"mtop.alibaba.wireless.live.audience.offerTabs\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],\"data\":{\"tabs\":["
                        + "{\"title\":\"All\",\"url\":\"https://m.example/offers?tab=all\"},"
                        + "{\"title\":\"New\",\"url\":\"https://m.example/offers?tab=new\"}]}}").getBytes(StandardCharsets.UTF_8));
        content.getMOnPullFreshListener().onFresh();
        DPLTabLayout tabBar = component.getView().findViewById(R.id.tab_layout);
        // Polls up to 100 times, 20 ms apart, for about two seconds at most. Each pass runs the
        // main-looper work so the reply's UI update can land, and the loop stops as soon as a
        // second tab appears.
        for (int i = 0; i < 100 && tabBar.getTabCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Two tabs, with the new title at index 1, show the bar was rebuilt from the reply rather
        // than kept from the first bind.
        assertEquals(2, tabBar.getTabCount());
        assertEquals("New", ((TextView) ((ViewGroup) tabBar.getTabAt(1).getCustomView()).getChildAt(0)).getText().toString());
    }
}
