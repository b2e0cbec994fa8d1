/*
 * Opens VideoGoodActivity with a feed link and checks what its feed fragment shows. Network
 * answers are served from JSON files in a temporary folder named by the mtop.mock.dir property.
 * setUp points the property at the folder, and tearDown clears both the property and the current
 * home page, since each is process-wide. A test writes its answer file before open() builds the
 * activity, then polls the main looper through waitFor until the asynchronous load shows up. The
 * recreate test checks that the restored fragment is kept rather than added again.
 */
package com.alibaba.wireless.live.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.live.business.home.VideoViewingGoodFragment;
import com.alibaba.wireless.live.business.home.VideoViewingGoodPageFragment;
import com.alibaba.wireless.livecore.core.HomeCurrentPageManager;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The watch-and-buy video screen opens its feed for the link it is given: the feed's videos become
 * pages, the first one the current home-tab video page; without an answer it shows the network
 * error with its retry button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoGoodActivityTest {

    /**
     * JUnit makes a fresh folder for each test, so a test that writes no file gets no answer.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
        // HomeCurrentPageManager is a singleton, so clearing it stops one test's page from
        // satisfying the next test's wait.
        HomeCurrentPageManager.getInstance().setCurrentPage(null);
    }

    private VideoViewingGoodFragment open() throws InterruptedException {
        // The fragment reads its feed from the nav_url extra, and the title bar is expected to be
        // visible for this link.
        Intent intent = new Intent().putExtra("nav_url",
            "https://livevideofeeds.example/index.html?source=tab&sceneName=tab2&offerId=-1&resourceId=7");
        // setup() takes the activity through create, start and resume, so the fragment already
        // exists when it is looked up by tag.
        VideoGoodActivity activity = Robolectric.buildActivity(VideoGoodActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title_bar).getVisibility());
        return (VideoViewingGoodFragment) activity.getSupportFragmentManager().findFragmentByTag("video_good_fragment");
    }

    /**
     * Polls up to 50 times, idling the main looper and sleeping 100 ms between checks, so it waits
     * about five seconds at most. On timeout it returns quietly and leaves the failure to the
     * assertions that follow.
     */
    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    @Test
    public void showsTheFeedsVideosAsPages() throws Exception {
        // The file is named after the request name and version with a .json ending. Video v2 has
        // no videoUrl.
        Files.write(new File(responses.getRoot(), "mtop.alibaba.wireless.live.video.viewinggoodslide_1.0.json").toPath(),
            ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"nextVideoFeeds\":[{\"feedId\":\"v1\",\"title\":\"Red cups\","
                + "\"videoUrl\":\"https://video.example/v1.mp4\"},{\"feedId\":\"v2\",\"title\":\"Blue cups\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        final VideoViewingGoodFragment feed = open();

        // Waits until the first video's page fragment becomes the current home page, which happens
        // only after the answer is handled.
        waitFor(() -> HomeCurrentPageManager.getInstance().getCurrentPage() != null);
        VideoViewingGoodPageFragment page = (VideoViewingGoodPageFragment) HomeCurrentPageManager.getInstance().getCurrentPage();
        assertNotNull(page);
        // One more idle lets the page bind its title before the text search.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hasText(page.getView(), "Red cups"));
    }

    @Test
    public void withoutAnAnswerShowsTheNetworkError() throws Exception {
        final VideoViewingGoodFragment feed = open();
        // With no answer file the load fails, and the error view is added later, which is why the
        // test waits for the retry button.
        waitFor(() -> feed.getView().findViewById(R.id.taolive_error_button) != null);
        TextView retry = feed.getView().findViewById(R.id.taolive_error_button);
        assertNotNull(retry);
        // The test checks the visibility of the button's parent, the error view, rather than the
        // button's own.
        assertEquals(View.VISIBLE, ((View) retry.getParent()).getVisibility());
    }

    @Test
    public void keepsItsRestoredFeedWhenRecreated() throws Exception {
        // No intent is given, since this test checks restoring and not which feed loads.
        ActivityController<VideoGoodActivity> controller =
            Robolectric.buildActivity(VideoGoodActivity.class).setup();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // The restored feed is kept, not added a second time (which the fragment manager refuses
        // while the screen starts).
        assertTrue(ShadowLog.getLogs().stream()
            .noneMatch(l -> l.throwable instanceof IllegalStateException));
        // One fragment after recreate means the restored fragment was kept and no second one was
        // added.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("video_good_fragment").isAdded());
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals the given string
     * exactly. A null view matches neither instanceof and returns false.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
