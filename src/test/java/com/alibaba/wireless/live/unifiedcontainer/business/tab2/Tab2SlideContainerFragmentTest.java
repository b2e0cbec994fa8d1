/*
 * Opens a Host activity whose container fragment is Tab2SlideContainerFragment, with the feed
 * answered from a JSON file in a temporary folder named by mtop.mock.dir. The host's protocol
 * supplies a default link and records every status the container posts. Tests idle the main looper
 * until the first page becomes current, the error view appears or the pager holds the expected
 * items, then check the cover, the saved guide flag and the room intent started for a live item.
 * tearDown clears the system properties, the OrangeConfig settings, the FloatingWindowService flag
 * and the current home-tab page, all static or singleton state that would otherwise carry into the
 * next test.
 */
package com.alibaba.wireless.live.unifiedcontainer.business.tab2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.wireless.live.unifiedcontainer.BaseSlideContainerActivity;
import com.alibaba.wireless.live.unifiedcontainer.BaseSlideContainerFragment;
import com.alibaba.wireless.live.unifiedcontainer.protocol.BusinessSlideProtocol;
import com.alibaba.wireless.livecore.core.HomeCurrentPageManager;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.share.SharedPrefsUtil;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.orange.OrangeConfig;
import com.taobao.taolive.sdk.ui.overlay.FloatingWindowService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The tab2 slide container, opened by its container screen for a link: it shows the feed's videos
 * as pages (the first one the current home-tab video page, the cover gone once it plays) or the
 * network error; scrolling to a live item opens the live room by its action.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Tab2SlideContainerFragmentTest {

    /** The container screen as a business gives it: the slide screen hosting the tab2 container. */
    public static class Host extends BaseSlideContainerActivity {
        /**
         * Every status posted through the protocol, in order; the first test expects play first.
         */
        final List<String> statuses = new ArrayList<>();

        @Override
        public int getLayoutRes() {
            return R.layout.activity_video_good_main;
        }

        @Override
        public BaseSlideContainerFragment<?> getContainerFragment() {
            return new Tab2SlideContainerFragment();
        }

        @Override
        public void initProtocol() {
            // The protocol asks for no full screen, gives a default tab2 link and records statuses
            // instead of forwarding them.
            setMProtocol(new BusinessSlideProtocol.IActivityProtocol() {
                @Override
                public boolean getNeedFullScreen() {
                    return false;
                }

                @Override
                public String getDefaultUrl() {
                    return "https://feeds.example/tab2?sceneName=tab2";
                }

                @Override
                public void postStatus(String status) {
                    statuses.add(status);
                }
            });
        }
    }

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("mtop.mock.dir");
        System.clearProperty(OrangeConfig.SETTINGS_PROPERTY);
        resetOrange();
        // isRunning is a static flag, so a test that sets it must have it reset here.
        FloatingWindowService.isRunning = false;
        HomeCurrentPageManager.getInstance().setCurrentPage(null);
    }

    /**
     * Setting the private settings field to null makes OrangeConfig read its settings file afresh,
     * so a file named later takes effect.
     */
    private static void resetOrange() throws Exception {
        Field settings = OrangeConfig.class.getDeclaredField("settings");
        settings.setAccessible(true);
        settings.set(OrangeConfig.getInstance(), null);
    }

    private void answer(String feeds) throws Exception {
        // The answer wraps the given items as nextVideoFeeds, with loadMore true in its page
        // section.
        Files.write(new File(responses.getRoot(), "mtop.alibaba.wireless.live.video.viewinggoodslide_1.0.json").toPath(),
            ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"nextVideoFeeds\":" + feeds + ",\"page\":{\"loadMore\":true}}}")
                .getBytes(StandardCharsets.UTF_8));
    }

    private Host open() {
        // The link's offerId o1 and cover image c.png seed the container; the cover is the
        // container_bg checked later.
        Intent intent = new Intent().putExtra("nav_url", "https://feeds.example/tab2?sceneName=tab2&offerId=o1&coverImg=c.png");
        // visible() attaches and shows the window so the pager lays out its pages.
        return Robolectric.buildActivity(Host.class, intent).setup().visible().get();
    }

    private static Tab2SlideContainerFragment container(Host host) {
        // The container is looked up by the tag under which BaseSlideContainerActivity adds it.
        return (Tab2SlideContainerFragment) host.getSupportFragmentManager().findFragmentByTag(BaseSlideContainerActivity.TAG_FRAGMENT_SLIDE);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 150 rounds of idling and a 100 ms sleep, about 15 seconds, returning early once
        // done is true.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    @Test
    public void showsTheFeedsVideosAsPages() throws Exception {
        answer("[{\"feedId\":\"v1\",\"offerId\":\"o7\",\"title\":\"Red cups\",\"videoUrl\":\"https://video.example/v1.mp4\"},"
            + "{\"feedId\":\"v2\",\"title\":\"Blue cups\"}]");
        // With the floating window marked as running, opening the container is expected to stop
        // that service.
        FloatingWindowService.isRunning = true;
        Host host = open();
        View root = container(host).getView();
        assertEquals("play", host.statuses.get(0));
        assertEquals(FloatingWindowService.class.getName(),
            shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());

        // The page becomes current only after the answer arrives, so the wait is on the shared
        // manager, not the container.
        waitFor(() -> HomeCurrentPageManager.getInstance().getCurrentPage() instanceof Tab2SlidePageFragment);
        Tab2SlidePageFragment page = (Tab2SlidePageFragment) HomeCurrentPageManager.getInstance().getCurrentPage();
        assertNotNull(page);
        // One more idle lets the page's posted work finish before its text is searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hasText(page.getView(), "Red cups"));
        // The next feed page goes on from the selected item.
        assertEquals("o7", Tab2SlideArgsProvider.getInstance().offerId);
        assertEquals(View.GONE, root.findViewById(R.id.container_bg).getVisibility());

        // Five seconds on, the current page shows the guide to the personal page, once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The flag stays saved in shared preferences, which is how the guide is shown only once.
        assertTrue(SharedPrefsUtil.getBoolean(host, Tab2SlidePageFragment.KEY_GUIDE_LEFT));
    }

    @Test
    public void withoutAnAnswerShowsTheNetworkError() throws Exception {
        final Host host = open();
        // The error button may not exist until the request has failed, so each round looks it up
        // again.
        waitFor(() -> container(host).getView().findViewById(R.id.taolive_error_button) != null);
        TextView retry = container(host).getView().findViewById(R.id.taolive_error_button);
        assertNotNull(retry);
        assertEquals(View.VISIBLE, ((View) retry.getParent()).getVisibility());
        // No page plays, so the link's cover stays over the pager.
        assertEquals(View.VISIBLE, container(host).getView().findViewById(R.id.container_bg).getVisibility());
    }

    @Test
    public void scrollingToALiveItemOpensTheRoom() throws Exception {
        File settings = responses.newFile("orange.json");
        // hitUpgrade switched on in the settings file is needed for a live item to open the room.
        Files.write(settings.toPath(), "{\"tblive\":{\"hitUpgrade\":\"true\"}}".getBytes(StandardCharsets.UTF_8));
        System.setProperty(OrangeConfig.SETTINGS_PROPERTY, settings.getPath());
        // Without this reset OrangeConfig would keep any settings it read earlier and ignore the
        // new file.
        resetOrange();
        // The middle item is a live item carrying only a link, no feed id or title of its own.
        answer("[{\"feedId\":\"v1\",\"title\":\"Red cups\"},"
            + "{\"playerType\":\"live\",\"linkUrl\":\"https://live.example/room?userId=u2&feedId=f9\"},"
            + "{\"feedId\":\"v3\",\"title\":\"Green cups\"}]");
        Host host = open();
        final ViewPager2 pager = container(host).getView().findViewById(R.id.viewpager2);
        // Three items: this answer's feed, not the two-item feed an earlier test's request may still deliver.
        waitFor(() -> pager.getAdapter().getItemCount() == 3);

        // Selecting index 1 without smooth scrolling lands on the live item at once, and the idle
        // lets the container react.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals("android.intent.action.alibaba.live.new", started.getAction());
        assertEquals("https://live.example/room?userId=u2&feedId=f9", started.getStringExtra("nav_url"));
        // feedId f9 and userId u2 come from the live item's link query and are sent as separate
        // extras.
        assertEquals("f9", started.getStringExtra("feedId"));
        assertEquals("u2", started.getStringExtra("userId"));
    }

    private static boolean hasText(View view, String text) {
        // A TextView matches when its text equals the given string; contentEquals also handles
        // styled CharSequence text.
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        // Groups are searched child by child, depth first, returning at the first match.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // Neither a TextView nor a group, including a null view, never matches.
        return false;
    }
}
