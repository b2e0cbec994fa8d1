/*
 * Covers MomentsActivity in three situations. First, it is opened with a link and a tab choice.
 * Second, it is opened bare and switched to the moments tab so that its layout page loads. Third,
 * a standalone feed tab is refreshed once with no response and once with one. Layout pages come
 * from response files in a temporary folder; each test that needs them sets the mtop.mock.dir
 * property itself, and tearDown clears it after every test. Asynchronous loads are waited for by
 * alternating short sleeps with main-looper idles, capped at 100 rounds, before the assertions
 * read the pager, the tabs and the fragment arguments.
 */
package com.alibaba.wireless.privatedomain.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.privatedomain.moments.MomentsListFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.privatedomain.moments.HostFragment;
import com.alibaba.wireless.privatedomain.moments.MomentsFragment;
import com.alibaba.wireless.privatedomain.moments.tab.MomentsTabLayout;
import com.alibaba.wireless.privatedomain.moments.tab.MomentsViewPagerAdapter;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The moments screen opened from its link: the host shows the shop and moments tabs and opens
 * the tab the link asks for, and the moments feed page carries the link's passed-on parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentsActivityTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        // Only the application is registered here. The response folder is attached per test,
        // because the first test needs none.
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void opensTheTabTheLinkAsksForWithItsParameters() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentsActivity.class);
        // The test expects spm to stay in the page URL, foo to be moved out into its own argument,
        // and the empty value of empty to be dropped.
        intent.putExtra("URL", "https://m.example/moments/index.htm?spm=a1.b2&foo=bar&empty=");
        intent.putExtra("selectedType", "moments");
        MomentsActivity activity = Robolectric.buildActivity(MomentsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // getParams_2 holds the intent's parameters; a key with an empty value, such as empty=, is
        // left out.
        assertEquals("moments", activity.getParams_2().get("selectedType"));
        assertTrue(!activity.getParams_2().containsKey("empty"));
        Fragment host = activity.getSupportFragmentManager().findFragmentByTag("privateDomain");
        assertTrue(host instanceof HostFragment);
        MomentsTabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Index 0 is the supplier tab and index 1 is the moments tab, which matches
        // changeTab("supplier") moving the pager to 0 below.
        assertEquals(2, tabs.getTabCount());
        assertEquals("动态", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_textview)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());

        // getCurrentFragment returns the fragment for the pager's current page, here index 1.
        Fragment moments = ((MomentsViewPagerAdapter) pager.getAdapter()).getCurrentFragment();
        assertTrue(moments instanceof MomentsFragment);
        // The link's query is split: spm stays in the URL argument, while other parameters such as
        // foo become separate arguments.
        String url = moments.getArguments().getString("URL");
        assertTrue(url, url.contains("spm=a1.b2"));
        assertTrue(url, !url.contains("foo=bar"));
        assertEquals("bar", moments.getArguments().getString("foo"));

        // changeTab takes the same names as the selectedType extra.
        activity.changeTab("supplier");
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void loadsTheFeedWhenItsTabIsShownAndGivesEachFeedTabItsLink() throws Exception {
        // The page has one native dynamic_tab component that lists a single feed tab with type all
        // and its own list URL.
        Files.write(new File(responses.getRoot(), "mtop.alibaba.cybertron.layout.protocol.get_1.0.json").toPath(),
                ("{\"api\":\"mtop.alibaba.cybertron.layout.protocol.get\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],"
                        + "\"data\":{\"pageId\":\"p1\",\"components\":[{\"id\":\"tabs\",\"renderType\":\"native\","
                        + "\"componentType\":\"dynamic_tab\",\"data\":{\"tabs\":[{\"title\":\"全部\",\"type\":\"all\","
                        + "\"url\":\"https://m.example/moments/list.htm?feedType=all\"}]}}]}}").getBytes(StandardCharsets.UTF_8));
        // Set after the file is written, so the response is already in the folder when the screen
        // is built.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // visible() attaches the activity's window so the pager's fragments get laid out. With no
        // selectedType extra, the pager starts at index 0.
        MomentsActivity activity = Robolectric.buildActivity(MomentsActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());

        // selectTab(1) moves to the moments tab. The feed tab appears later, as a child fragment,
        // once the page is served.
        activity.selectTab(1);
        MomentsFragment moments = (MomentsFragment) ((MomentsViewPagerAdapter) pager.getAdapter()).getCurrentFragment();
        MomentsListFragment feedTab = null;
        // Each round idles, sleeps and then scans the moments fragment's children; the last
        // MomentsListFragment seen is kept.
        for (int i = 0; i < 100 && feedTab == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
            for (Fragment f : moments.getChildFragmentManager().getFragments()) {
                feedTab = f instanceof MomentsListFragment ? (MomentsListFragment) f : feedTab;
            }
        }
        assertTrue(moments.getRecyclerView() != null);
        assertTrue(feedTab != null);
        // The tab's url from the response becomes the feed tab's URL argument, and its feedType
        // query value becomes a separate argument.
        assertEquals("https://m.example/moments/list.htm?feedType=all", feedTab.getArguments().getString("URL"));
        assertEquals("all", feedTab.getArguments().getString("feedType"));
    }

    @Test
    public void feedTabRefreshClosesItsLoadingDialogWhenTheLoadFailsOrRendersAnew() throws Exception {
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // A bare FragmentActivity hosts the feed tab, so only the fragment's own loading is
        // exercised.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        MomentsListFragment feedTab = new MomentsListFragment();
        Bundle args = new Bundle();
        args.putString("URL", "https://m.example/moments/list.htm?feedType=all");
        feedTab.setArguments(args);
        // commitNow attaches the fragment at once, so refresh can be called right away.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feedTab).commitNow();

        // no answer: the refresh fails
        feedTab.refresh();
        // The dialog opened by the refresh is the latest one Robolectric recorded.
        Dialog loading = ShadowDialog.getLatestDialog();
        // Up to 100 rounds of 30 ms, waiting for the failed load to close the dialog.
        for (int i = 0; i < 100 && loading.isShowing(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(loading.isShowing());

        // the answer is there now: the page failed before, so the refresh renders it anew
        Files.write(new File(responses.getRoot(), "mtop.alibaba.cybertron.layout.protocol.get_1.0.json").toPath(),
                ("{\"api\":\"mtop.alibaba.cybertron.layout.protocol.get\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],"
                        + "\"data\":{\"pageId\":\"p1\",\"components\":[{\"id\":\"a\",\"renderType\":\"dinamic\","
                        + "\"componentType\":\"moment\"}]}}").getBytes(StandardCharsets.UTF_8));
        // The second refresh is waited on through the recycler view, which exists once the page
        // has rendered.
        feedTab.refresh();
        for (int i = 0; i < 100 && feedTab.getRecyclerView() == null; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(feedTab.getRecyclerView() != null);
        assertFalse(loading.isShowing());
    }
}
