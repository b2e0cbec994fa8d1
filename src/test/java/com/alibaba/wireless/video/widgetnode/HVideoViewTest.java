/*
 * Checks that tapping the play image of an HVideoView ends with the URL from the video query on
 * the view's first child. The canned query response is written into a temporary folder whose path
 * goes into a system property. The view is attached to an activity, and the test polls until the
 * child's tag changes.
 */
package com.alibaba.wireless.video.widgetnode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home feed's video view on the host's mobile network (not Wi-Fi). */
@RunWith(RobolectricTestRunner.class)
public class HVideoViewTest {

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

    @Test
    public void tapOnPlayStartsTheVideoOfItsIdOffWiFi() throws Exception {
        Files.write(new File(responses.getRoot(), "mtop.taobao.cloudvideo.video.query_3.0.json").toPath(),
                ("{\"api\":\"mtop.taobao.cloudvideo.video.query\",\"v\":\"3.0\",\"ret\":[\"SUCCESS::ok\"],"
                        + "\"data\":{\"resources\":[{\"video_url\":\"http://v.example/tap.mp4\"}]}}")
                        .getBytes(StandardCharsets.UTF_8));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HVideoView view = new HVideoView(activity);
        // Starts with an m3u8 URL, so the asserted mp4 URL can only come from the canned query
        // response for id tap-1.
        view.setVideoUrl("http://v.example/tap.m3u8");
        view.setVideoId("tap-1");
        activity.setContentView(view);
        // Idles the main looper so work posted while the view attaches runs before the tap.
        shadowOf(Looper.getMainLooper()).idle();

        view.findViewById(R.id.play_image).performClick();
        // Polls at most 100 rounds of 20 ms and idles the main looper each round. It stops once
        // the first child's tag equals the mp4 URL.
        for (int i = 0; i < 100 && !"http://v.example/tap.mp4".equals(view.getChildAt(0).getTag()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("http://v.example/tap.mp4", view.getChildAt(0).getTag());
    }
}
