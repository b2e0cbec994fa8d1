/*
 * Adds a ShortVideoFragment at adapter position 0 to a Robolectric activity whose
 * ShortVideoViewModel maps that position to a short-video link. The detail answer, when a test
 * gives one, is a JSON file in the temporary folder named by mtop.mock.dir. Each test then idles
 * the main looper in rounds until the played address or the error view shows up.
 */
package com.alibaba.wireless.live.business.shortvideo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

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
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The live short-video page loads the video of its link and plays its address, the cover showing
 * until the first frame; without an answer it shows the network error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShortVideoFragmentTest {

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
    }

    private ShortVideoFragment open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Links are keyed by adapter position; setAdapterPosition(0) below selects key 0, whose
        // link has shortVideoId 7.
        Map<Integer, String> urls = new HashMap<>();
        urls.put(0, "https://live.example/shortvideo?shortVideoId=7&offerId=9&trackInfo=t1");
        // The map is set on the activity's view model before the fragment is added, so it is
        // already there when the fragment starts.
        new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(ShortVideoViewModel.class)
            .urlMaps.setValue(urls);
        ShortVideoFragment fragment = new ShortVideoFragment();
        fragment.setAdapterPosition(0);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 50 rounds of idle plus 100 ms sleep, about 5 seconds; a timeout just falls
        // through to the assertions.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    @Test
    public void playsTheLoadedVideo() throws Exception {
        // The answer carries only playUrl, the address expected on the video frame.
        Files.write(new File(responses.getRoot(), "mtop.alibaba.wireless.live.shortvideo.detail_1.0.json").toPath(),
            "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"playUrl\":\"https://video.example/s7.mp4\"}}"
                .getBytes(StandardCharsets.UTF_8));
        final ShortVideoFragment fragment = open();

        waitFor(() -> fragment.getMVideoFrame().getStreamUrl() != null);
        assertEquals("https://video.example/s7.mp4", fragment.getMVideoFrame().getStreamUrl());
        // No first frame arrives in this test, so the cover is expected still visible even though
        // the address is set.
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.video_cover_image).getVisibility());
    }

    @Test
    public void withoutAnAnswerShowsTheNetworkError() throws Exception {
        final ShortVideoFragment fragment = open();

        // The button is looked up afresh each round because it may not exist until the request has
        // failed.
        waitFor(() -> fragment.getView().findViewById(R.id.taolive_error_button) != null);
        View retry = fragment.getView().findViewById(R.id.taolive_error_button);
        assertNotNull(retry);
        // Visibility is checked on the button's parent, the error view that holds it.
        assertEquals(View.VISIBLE, ((View) retry.getParent()).getVisibility());
    }
}
