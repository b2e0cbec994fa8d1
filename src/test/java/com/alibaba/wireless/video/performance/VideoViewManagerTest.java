/*
 * Asks the video manager singleton to resolve a video id to a playable URL through the video query
 * API, whose answer the test writes as a JSON file, and then waits for either callback. One test
 * checks that the first listed resource wins and that a second request for the same id still
 * resolves after the answer file is gone. The other checks that an empty resource list ends in
 * failure.
 */
package com.alibaba.wireless.video.performance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.wireless.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/** A video id resolved to its playable address through the backend stand-in, then kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoViewManagerTest {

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

    private String fetch(String videoId) throws Exception {
        // The AtomicReference carries the callback's value back to the test thread. Null means no
        // answer yet, and onFail stores "fail" so a failure can be told apart from silence.
        final AtomicReference<String> answer = new AtomicReference<>();
        VideoViewManager.getInstance().fetchVideoPath(videoId, new VideoViewManager.Callback() {
            public void onSuccess(String videoUrl) {
                answer.set(videoUrl);
            }

            public void onFail() {
                answer.set("fail");
            }
        });
        // Waits up to 100 rounds of 20 ms, about two seconds, and leaves early once either
        // callback has stored a value. A null result means neither callback fired.
        for (int i = 0; i < 100 && answer.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer.get();
    }

    @Test
    public void firstResourceIsPlayedAndKeptAfterwards() throws Exception {
        File file = new File(responses.getRoot(), "mtop.taobao.cloudvideo.video.query_3.0.json");
        // Two resources are listed, and the assertion expects the URL of the first one, not the
        // second.
        Files.write(file.toPath(), ("{\"api\":\"mtop.taobao.cloudvideo.video.query\",\"v\":\"3.0\",\"ret\":[\"SUCCESS::ok\"],"
                + "\"data\":{\"resources\":[{\"video_url\":\"http://v.example/hd.mp4\"},{\"video_url\":\"http://v.example/ld.mp4\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        assertEquals("http://v.example/hd.mp4", fetch("v1"));
        // kept: the backend is no longer asked
        file.delete();
        // With the answer file deleted, the same id still resolves to the same URL. The second
        // result must therefore come from the value the singleton kept after the first call.
        assertEquals("http://v.example/hd.mp4", fetch("v1"));
    }

    @Test
    public void noResourceFails() throws Exception {
        Files.write(new File(responses.getRoot(), "mtop.taobao.cloudvideo.video.query_3.0.json").toPath(),
                "{\"api\":\"mtop.taobao.cloudvideo.video.query\",\"v\":\"3.0\",\"ret\":[\"SUCCESS::ok\"],\"data\":{\"resources\":[]}}"
                        .getBytes(StandardCharsets.UTF_8));
        // The id v2 differs from the v1 used in the other test, so a kept v1 answer cannot satisfy
        // it. A successful reply with an empty resources array has no URL to offer and is expected
        // to call onFail.
        assertEquals("fail", fetch("v2"));
    }
}
