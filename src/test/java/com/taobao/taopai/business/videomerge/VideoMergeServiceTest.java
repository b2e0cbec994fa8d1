/*
 * Robolectric tests for VideoMergeService. A session is bootstrapped, optionally given a 100 KB
 * video track, and written into a start intent along with params from a merge link. The service is
 * started and the main looper is pumped until it stops itself, while a local receiver collects
 * "video_merge" broadcasts. The last broadcast and AsyncMergeManager's global state then show
 * success (state 4, the manager's output path, the input's bytes) or failure (state 0 with an
 * error message). The third test interleaves two starts on one service to check that the first
 * ending does not stop it while the second is pending.
 */
package com.taobao.taopai.business.videomerge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.business.session.Sessions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoMergeServiceTest {

    /**
     * Holds every "video_merge" intent in arrival order; tests read the last one as the final
     * outcome.
     */
    private final List<Intent> broadcasts = new ArrayList<>();

    /** Starts the service for the session the way a page hands it on, and collects its broadcasts. */
    private VideoMergeService startMerge(SessionClient session) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Registered before the service starts so its first broadcast is not missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("video_merge"));
        // The params come from a link query with only a biz scene set.
        Intent intent = new Intent(app, VideoMergeService.class)
                .putExtra("taopai_enter_param", TaopaiParams.from(Uri.parse("http://h5.m.taobao.com/taopai/merge.html?bizScene=test")));
        // fillSessionData writes the session into the intent so the service works on this
        // session's project.
        session.fillSessionData(intent);
        // create then startCommand runs onCreate and onStartCommand synchronously, with flags 0
        // and start id 1.
        VideoMergeService service = Robolectric.buildService(VideoMergeService.class, intent).create().startCommand(0, 1).get();
        // Up to 300 rounds of 10 ms, about 3 s, draining the main looper each round until the
        // service has called stopSelf.
        for (int i = 0; i < 300 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return service;
    }

    private static SessionClient newSession() {
        return Sessions.bootstrap(RuntimeEnvironment.getApplication(), new Intent(), null).createSessionClient();
    }

    @Test
    public void exportsTheSessionsVideoAndBroadcastsTheOutput() throws Exception {
        File clip = File.createTempFile("clip", ".mp4");
        byte[] bytes = new byte[100 * 1024];
        // One nonzero byte makes the byte comparison fail for an output that is only zero-filled.
        bytes[3] = 9;
        Files.write(clip.toPath(), bytes);
        SessionClient session = newSession();
        ProjectCompat.addVideoTrack(session.getProject(), clip.getAbsolutePath(), 0);

        VideoMergeService service = startMerge(session);

        assertTrue(shadowOf(service).isStoppedBySelf());
        Intent done = broadcasts.get(broadcasts.size() - 1);
        // In these tests 4 is read as the success state and 0 as the failure state.
        assertEquals(4, done.getIntExtra("merge_state", -1));
        String output = done.getStringExtra("output_path");
        assertEquals(output, AsyncMergeManager.getVideoOutPath());
        // Merging a single track must yield an exact copy of its file.
        assertArrayEquals(bytes, Files.readAllBytes(new File(output).toPath()));
    }

    @Test
    public void aSessionWithoutVideoBroadcastsTheFailureAndStops() throws Exception {
        VideoMergeService service = startMerge(newSession());

        assertTrue(shadowOf(service).isStoppedBySelf());
        Intent failed = broadcasts.get(broadcasts.size() - 1);
        assertEquals(0, failed.getIntExtra("merge_state", -1));
        assertNotNull(failed.getStringExtra("err_msg"));
        // The failure leaves the manager's global state at 0, and it can still be read after the
        // service stops.
        assertEquals(0, AsyncMergeManager.getVideoMergeState());
    }

    /** Waits until every exporter thread has handed its result to the main looper. */
    private static void awaitExports() throws InterruptedException {
        // getAllStackTraces gives a snapshot of live threads. Each thread named
        // "CompositionExporter" is joined for up to 5 s; threads already ended or not yet started
        // are not waited for.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("CompositionExporter".equals(thread.getName())) {
                thread.join(5000);
            }
        }
    }

    @Test
    public void aSecondMergeKeepsTheServiceRunningWhenTheFirstEnds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File clip = File.createTempFile("clip", ".mp4");
        byte[] bytes = new byte[100 * 1024];
        bytes[3] = 9;
        Files.write(clip.toPath(), bytes);
        SessionClient withVideo = newSession();
        ProjectCompat.addVideoTrack(withVideo.getProject(), clip.getAbsolutePath(), 0);
        Intent first = new Intent(app, VideoMergeService.class)
                .putExtra("taopai_enter_param", TaopaiParams.from(Uri.parse("http://h5.m.taobao.com/taopai/merge.html?bizScene=test")));
        // The first intent carries an empty session, so its merge fails; the second carries the
        // session with video.
        newSession().fillSessionData(first);
        Intent second = new Intent(app, VideoMergeService.class)
                .putExtra("taopai_enter_param", TaopaiParams.from(Uri.parse("http://h5.m.taobao.com/taopai/merge.html?bizScene=test")));
        withVideo.fillSessionData(second);

        // the first merge (no video) has failed before the second starts; neither result is handled yet
        VideoMergeService service = Robolectric.buildService(VideoMergeService.class, first).create().get();
        service.onStartCommand(first, 0, 1);
        // Waiting after each start lets both exporters finish, leaving their results queued on the
        // main looper and not yet handled.
        awaitExports();
        service.onStartCommand(second, 0, 2);
        awaitExports();

        // the first merge's failure is handled while the second merge's result still waits
        while (AsyncMergeManager.getVideoMergeState() == 1) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(0, AsyncMergeManager.getVideoMergeState());
        // The first merge's end must not stop the service while the second merge's result is still
        // waiting.
        assertFalse(shadowOf(service).isStoppedBySelf());

        // Draining the rest handles the second merge: the state becomes 4 and only then does the
        // service stop itself.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, AsyncMergeManager.getVideoMergeState());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
