/*
 * Drives the older live room against canned mtop answers. Each test writes JSON files, named after
 * an API and its version, into a temporary folder. It points the mtop.mock.dir property at that
 * folder, opens the activity with LiveParams, and starts the countdown. The main looper is then
 * advanced seven seconds and polled until the network result lands. LiveDataManager is a
 * singleton, so its state can outlive a test, which is why the preset test clears it first.
 */
package com.alibaba.wireless.anchor.createlive.past;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.live.LiveParams;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The older live room: opened with its launch params it shows its own bottom bar; the start
 * countdown creates the live, and the created live asks for its opsin config, which the room keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArtcLiveActivityPastTest {

    /**
     * A fresh folder is made for each test, so answers written in one test are absent in the next;
     * the no-answer test relies on that.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @After
    public void tearDown() {
        // Clearing the property stops later tests in the same JVM from reading this test's deleted
        // folder.
        System.clearProperty("mtop.mock.dir");
    }

    private ArtcLiveActivityPast open() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // The property is set before the activity is built, so any request made during setup
        // already reads from this folder.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        LiveParams params = new LiveParams();
        params.title = "Spring wholesale";
        Intent intent = new Intent(app, ArtcLiveActivityPast.class).putExtra("live_params", params);
        return Robolectric.buildActivity(ArtcLiveActivityPast.class, intent).setup().get();
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each time so
     * callbacks posted from background work run. It returns quietly when time runs out, leaving
     * the assertions after it to report the failure.
     */
    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void countdownCreatesTheLiveAndKeepsItsOpsinConfig() throws Exception {
        // The start-live answer carries feed id 8001, which the test later expects as the
        // manager's id.
        Files.write(new File(responses.getRoot(), "mtop.1688.wbc.wirelessliveservice.startlivefeed_1.0.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"resultModel\":{\"success\":true},"
                        + "\"feedModel\":{\"id\":\"8001\",\"feedId\":\"f1\"},\"liveVideoDO\":{\"topic\":\"t1\"}}}")
                        .getBytes(StandardCharsets.UTF_8));
        // The opsin answer holds one empty object in its result list, hence the size of 1 asserted
        // below.
        Files.write(new File(responses.getRoot(), "mtop.alibaba.wireless.live.opsin.config_1.0.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":[{}]}}".getBytes(StandardCharsets.UTF_8));
        ArtcLiveActivityPast activity = open();

        assertEquals("Spring wholesale", activity.getLiveParams().title);
        assertNotNull(activity.getMainFragment().getView().findViewById(R.id.live_start_animation));
        assertNotNull(activity.findViewById(R.id.bt_lottery));

        activity.startAnimation();
        // Advancing the paused looper's clock by 7 s runs the whole countdown without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        waitFor(() -> LiveDataManager.getInstance().getOpnsinResult() != null);

        assertEquals("8001", LiveDataManager.getInstance().getId());
        assertEquals(1, LiveDataManager.getInstance().getOpnsinResult().size());
        assertEquals("直播开始了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countdownWithNoAnswerShowsTheFailureAndCreatesNothing() throws Exception {
        // No answer files are written, so the create request gets no response and the room shows
        // its failure toast.
        ArtcLiveActivityPast activity = open();

        activity.startAnimation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("开播失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countdownOfAPresetLiveWhoseAnswerHoldsNoDataShowsTheFailure() throws Exception {
        // This answer has a success ret but no data field.
        Files.write(new File(responses.getRoot(), "mtop.1688.wbc.wirelessliveservice.consumepre_1.0.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"]}".getBytes(StandardCharsets.UTF_8));
        // no live left from an earlier start, so the room waits for its countdown
        LiveDataManager.getInstance().destroy();
        ArtcLiveActivityPast activity = open();
        // isPre is set after opening but before the countdown, so the countdown takes the
        // preset-live request answered above.
        activity.getLiveParams().isPre = true;

        activity.startAnimation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // The wait is for the failure text itself rather than any toast. If it never shows, the
        // 100-try limit still ends the wait and the assertion reports it.
        waitFor(() -> "开播失败".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("开播失败", ShadowToast.getTextOfLatestToast());
    }
}
