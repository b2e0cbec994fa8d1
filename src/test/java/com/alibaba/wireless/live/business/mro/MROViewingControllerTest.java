/*
 * Drives MROViewingController through a FeedHost fragment inside a Robolectric activity, with feed
 * answers written as JSON files into a temporary folder named by the mtop.mock.dir property. setUp
 * seeds MROHomeVideoArgsProvider with a link carrying videoId c0, so a test can see the selected
 * item replace it. Each test opens a host, then idles the main looper in rounds with short sleeps
 * so results from background work get posted back. tearDown clears the property and the current
 * page held by the HomeCurrentPageManager singleton, which would otherwise carry one test's page
 * into the next.
 */
package com.alibaba.wireless.live.business.mro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.livecore.core.HomeCurrentPageManager;
import com.alibaba.wireless.livecore.core.HomeTabFeedsDataManager;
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
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The MRO video feed, created by its host fragment as the watch-and-buy feed creates its
 * controller: it loads the feed and shows its videos as pages, the selected one the current
 * home-tab video page; without an answer it shows no page and asks for the same page again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MROViewingControllerTest {

    /** The feed's host: creates the controller and shows its view. */
    public static class FeedHost extends Fragment {
        MROViewingController controller;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The controller is built and started here so its view exists when the fragment must
            // return one; onCreate runs before getView.
            controller = new MROViewingController(this);
            controller.onCreate();
            return controller.getView();
        }
    }

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        // AppUtil gets the Robolectric application before any code under test asks it for one.
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Answers go into this folder, one file per API; an API with no file gets no answer.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        MROHomeVideoArgsProvider.getInstance().initParams("https://mro.example/feed?videoId=c0&sceneName=mro");
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
        HomeCurrentPageManager.getInstance().setCurrentPage(null);
    }

    private FeedHost open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeedHost host = new FeedHost();
        // commitNow adds the fragment synchronously, so onCreateView has run and controller is set
        // when open returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        return host;
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 150 rounds of idling the main looper and sleeping 100 ms, about 15 seconds,
        // stopping once done is true; a timeout ends silently and leaves the assertions to fail.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    @Test
    public void showsTheFeedsVideosAsPages() throws Exception {
        // The file name is the API name plus _1.0.json; the answer lists two items, and only the
        // first has a video address.
        Files.write(new File(responses.getRoot(), "mtop.alibaba.wireless.live.mro.viewinggoodslide_1.0.json").toPath(),
            ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"list\":[{\"contentId\":\"c1\",\"offerId\":\"o1\",\"title\":\"Pump valves\","
                + "\"videoUrl\":\"https://video.example/c1.mp4\"},{\"contentId\":\"c2\",\"offerId\":\"o2\",\"title\":\"Steel pipes\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        FeedHost host = open();

        waitFor(() -> host.controller.getCurrentItemFragment() != null);
        // One more idle runs whatever the page posted after becoming current, before its view is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        MROViewingSubRealFragment page = host.controller.getCurrentItemFragment();
        // Identity, not equality: the selected page must be the very object registered as the
        // current home-tab page.
        assertTrue(page == HomeCurrentPageManager.getInstance().getCurrentPage());
        // The title is expected in the page root's child at index 1.
        assertEquals("Pump valves", ((TextView) ((ViewGroup) page.getView()).getChildAt(1)).getText().toString());
        // Selecting item c1 replaces the c0 seeded in setUp, and its offer o1 is recorded with it.
        assertEquals("c1", MROHomeVideoArgsProvider.getInstance().getVideoId());
        assertEquals("o1", MROHomeVideoArgsProvider.getInstance().getOfferId());
        assertEquals("c1", HomeTabFeedsDataManager.getInstance().getFeedsDataByIdNotNull(null).getString("contentId"));
        // The index starts at 1 (see the next test) and is expected at 2 after one answered
        // request.
        assertEquals(2, host.controller.getCurrentIndex());
    }

    @Test
    public void withoutAnAnswerShowsNoPageAndKeepsThePage() throws Exception {
        FeedHost host = open();
        // With no answer file, ten rounds of about 100 ms give the request time to fail without a
        // page appearing.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertNull(host.controller.getCurrentItemFragment());
        // The index stays at 1, so the next request asks for the same page again.
        assertEquals(1, host.controller.getCurrentIndex());
    }
}
