/*
 * Runs DefaultTranscoder on tiny temp files and catches its callback in a two-slot array: slot 0
 * holds the output path and slot 1 holds "fail". The transcoder reports through callbacks that may
 * be posted to the main looper, so each wait idles that looper between short sleeps. The first
 * test checks three things: a fresh input produces an output file of the same length; a second
 * transcoder returns the same output path once the saved result file has content; a missing input
 * fails. The second test checks that a zero range on a file with no duration fails.
 */
package com.alibaba.wireless.videoclip.magicwand.common.transcoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultTranscoderTest {

    /**
     * Written by the callback and read by the test. transcode() clears it before each run, and
     * JUnit builds a fresh instance for each test method, so the second test also starts with
     * nulls.
     */
    private final String[] result = new String[2];

    private ITranscoderResult callback() {
        return new ITranscoderResult() {
            @Override
            public void onTranscoderResult(String inPath, String outPath) {
                result[0] = outPath;
            }

            @Override
            public void onTranscoderFail(String inPath, String errorMsg) {
                result[1] = "fail";
            }

            @Override
            public void onProgress(float value) {
            }
        };
    }

    private String transcode(String inPath) throws Exception {
        result[0] = null;
        result[1] = null;
        new DefaultTranscoder(callback()).startTranscoder(inPath, 3000);
        // Waits at most 200 rounds of 10 ms, about two seconds, and stops at the first callback of
        // either kind.
        for (int i = 0; i < 200 && result[0] == null && result[1] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Returns the output path, otherwise "fail", and null if neither callback came before the
        // wait ran out.
        return result[0] != null ? result[0] : result[1];
    }

    @Test
    public void transcodesOnceAndReusesTheOutputForTheSameInput() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        File in = File.createTempFile("clip", ".mp4");
        Files.write(in.toPath(), new byte[]{1, 2, 3, 4});

        String out = transcode(in.getPath());
        assertTrue(out, new File(out).exists());
        // The output holds the same 4 bytes that were written into the input.
        assertEquals(4, new File(out).length());
        // A new transcoder reads the saved result map and hands back the same file.
        File saved = new File(com.alibaba.wireless.videoclip.magicwand.common.config.PathConfig.getTranscoderResultFilePath());
        // The result map is written to its own file. Waiting up to two seconds for that file to
        // gain content lets the second transcoder below load the entry for this input.
        for (int i = 0; i < 200 && saved.length() == 0; i++) {
            Thread.sleep(10);
        }
        assertEquals(out, transcode(in.getPath()));

        assertEquals("fail", transcode(new File(in.getParent(), "missing.mp4").getPath()));
    }

    @Test
    public void aClipWithoutADurationOnlyFails() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        File in = File.createTempFile("clip", ".mp4");
        Files.write(in.toPath(), new byte[]{1, 2, 3, 4});
        // No range given, and the file holds no duration to read.
        new DefaultTranscoder(callback()).startTranscoder(in.getPath(), 0);
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("fail", result[1]);
        assertNull(result[0]);
    }
}
