/*
 * Starts the short-video feed activities with a feed answer file and a two-tab config installed
 * before each test. The tests check launch by action, the tab pager, the first feed item's player
 * and seek bar, the collection variant's list dialog, and the tabs shown when the config is
 * absent.
 */
package com.alibaba.wireless.video.shortvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.config.ConfigCenter;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.video.shortvideo.constant.VideoActionConstant;
import com.alibaba.wireless.video.shortvideo.impl.ShortVideoItemFragment;
import com.alibaba.wireless.video.shortvideo.personal.ShortVideoHejiActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoActivityTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // Every test sees one shortVideo feed entry, f1, with a video URL, a size of 720 by 1280
        // and an offset of 1.
        Files.write(new File(responses.getRoot(), "mtop.taobao.widgetservice.getjsoncomponent_1.0.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"offset\":\"1\",\"list\":[{\"type\":\"shortVideo\","
                        + "\"feedId\":\"f1\",\"videoUrl\":\"https://video.example/f1.mp4\",\"width\":720,\"height\":1280}]}}")
                        .getBytes(StandardCharsets.UTF_8));
        // The tabs come as run-time config (a rehoboam "Config" task hands them out).
        ConfigCenter.getInstance().putConfig("short_video_config", JSON.parseArray(
                "[{\"title\":\"关注\",\"type\":\"attention\"},{\"title\":\"推荐\",\"type\":\"recommend\"}]"));
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
        // Resets the tab config to null so a value set in one test does not carry into the next.
        ConfigCenter.getInstance().putConfig("short_video_config", null);
    }

    @Test
    public void feedOpensFromItsActionAndPlaysTheBackendsVideo() throws Exception {
        // The activity is reached by its action within this app's package. Resolving the intent
        // first checks the manifest mapping, separately from the launch below.
        Intent intent = new Intent(VideoActionConstant.ACTION_SHORT_VIDEO)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("URL", "https://shortvideo.m.1688.com/index.html?feedId=f1");
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(ShortVideoActivity.class.getName(), info.activityInfo.name);

        // visible() attaches the window, so views are laid out and clicks behave as they would on
        // screen.
        ActivityController<ShortVideoActivity> controller = Robolectric.buildActivity(ShortVideoActivity.class, intent).setup().visible();
        ShortVideoItemFragment item = null;
        // Feed items are fragments nested inside tab fragments and appear only after the answer
        // arrives. Each round sleeps 50 ms, drains the main looper and searches the whole fragment
        // tree, for up to 100 rounds or about five seconds.
        for (int i = 0; i < 100 && item == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            item = find(controller.get().getSupportFragmentManager().getFragments());
        }
        ShortVideoActivity activity = controller.get();
        ViewPager switcher = activity.findViewById(R.id.home_page_switcher);
        // The two tabs from the config written in setUp are expected to give the outer pager two
        // pages.
        assertEquals(2, switcher.getAdapter().getCount());
        assertNotNull("the feed shows the backend's video", item);
        // The feedId query parameter of the URL extra is expected to appear in the activity's
        // parameters, here f1.
        assertEquals("f1", activity.getParams_2().get("feedId"));
        // The player sits above the layout's first child; a tap on the page shows the seek bar.
        ViewGroup page = (ViewGroup) item.getView();
        // The page's child at index 1 is a container whose first child must be the VideoView.
        assertTrue(((ViewGroup) page.getChildAt(1)).getChildAt(0) instanceof VideoView);
        assertEquals(View.GONE, page.findViewById(R.id.seek_bar_layout).getVisibility());
        // The seek bar starts hidden, and a click on the page's root view is expected to show it.
        page.performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.seek_bar_layout).getVisibility());
    }

    @Test
    public void collectionVariantOpensWithItsCollectionList() throws Exception {
        // The collection activity is started directly by class. Its URL carries collection id 9
        // and current feed id b.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortVideoHejiActivity.class)
                .putExtra("URL", "https://shortvideo.m.1688.com/index.html?collectionId=9&currentFeedId=b");
        Robolectric.buildActivity(ShortVideoHejiActivity.class, intent).setup().visible();
        // The collection list opens as a dialog once loading finishes. The loop waits up to 40
        // rounds of 50 ms, about two seconds.
        for (int i = 0; i < 40 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        android.app.Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list.isShowing());
        // The close button inside the dialog is expected to dismiss it.
        list.findViewById(R.id.close).performClick();
        assertTrue(!list.isShowing());
    }

    @Test
    public void feedWithoutTabConfigShowsTheBuiltInTabs() throws Exception {
        // Removes the config from setUp, so the activity must show tabs it builds itself.
        ConfigCenter.getInstance().putConfig("short_video_config", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortVideoActivity.class)
                .putExtra("URL", "https://shortvideo.m.1688.com/index.html");
        ShortVideoActivity activity = Robolectric.buildActivity(ShortVideoActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager tabs = activity.findViewById(R.id.view_pager);
        // Even without config, view_pager is expected to hold two pages. This is a different view
        // id from the pager checked in the first test.
        assertEquals(2, tabs.getAdapter().getCount());
    }

    /**
     * Depth-first search of a fragment list for the first feed item fragment, descending into each
     * added fragment's child fragments. It returns null when none is found.
     */
    private static ShortVideoItemFragment find(List<Fragment> fragments) {
        // A copy is iterated, so a change to the manager's list during the walk cannot throw
        // ConcurrentModificationException.
        for (Fragment f : new ArrayList<>(fragments)) {
            if (f instanceof ShortVideoItemFragment) {
                return (ShortVideoItemFragment) f;
            }
            // getChildFragmentManager throws on a fragment that is not attached, so only added
            // fragments are descended into.
            ShortVideoItemFragment inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
