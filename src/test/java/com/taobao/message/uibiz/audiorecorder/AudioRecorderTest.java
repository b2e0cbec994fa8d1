/*
 * Exercises the plain voice recorder: a recording started into a file and then stopped reports,
 * through the callback, the same AudioInfo with its whole-second duration and AMR encoding, and a
 * start that cannot record yields no success on stop. Result only stores what arrives, and the
 * assertions run right after stop with no waiting, so the callback has already run by the time
 * stop returns.
 */
package com.taobao.message.uibiz.audiorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;

import com.taobao.message.uikit.media.audio.AudioInfo;
import com.taobao.message.uikit.media.audio.AudioRecordCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

/** The voice-message recorder: records into the given file and reports whole seconds on stop. */
@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Keeps what the recorder reported. */
    private static class Result implements AudioRecordCallback {
        /**
         * Stays null unless onSuccess ran; error likewise stays null unless onError ran.
         */
        AudioInfo done;
        String error;

        @Override public void onSuccess(AudioInfo audioInfo) { done = audioInfo; }
        @Override public void onError(int code, String message) { error = message; }
        @Override public void onRecognizingResult(String result) { }
        @Override public void onRecordTimeShort() { }
    }

    @Test
    public void stopReportsTheRecordingInWholeSeconds() throws Exception {
        AudioRecorder recorder = new AudioRecorder();
        AudioInfo info = new AudioInfo();
        info.localFile = new File(folder.getRoot(), "voice.amr");
        Result result = new Result();

        recorder.startRecord(info, result);
        // A second start while recording is ignored.
        recorder.startRecord(new AudioInfo(), new Result());
        // 2999 ms is truncated to 2 whole seconds, not rounded up to 3.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2999));
        recorder.stop();

        assertNull(result.error);
        assertSame(info, result.done);
        assertEquals(2, result.done.playTime);
        assertEquals("audio/amr", result.done.encodeType.getMimeType());
        // The amplitude reads 0 once recording has stopped.
        assertEquals(0, recorder.getAmpRate());
    }

    @Test
    public void stopAfterAFailedStartReportsNoRecording() {
        AudioRecorder recorder = new AudioRecorder();
        Result result = new Result();

        // No file to record into, so the start fails.
        recorder.startRecord(new AudioInfo(), result);
        // stop has to cope with no recording being in progress.
        recorder.stop();

        assertNull(result.done);
    }
}
