package com.alibaba.marvel.exporter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.marvel.java.VideoEncodeFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The export's codec choice: H264 only in software, H265 only in hardware on a whitelisted model. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaExporterTest {

    @Test
    public void codecSupportFollowsSoftwareFlagAndWhitelist() {
        assertTrue(MediaExporter.isVideoEncodeFormatSupported(VideoEncodeFormat.H264, true));
        assertFalse(MediaExporter.isVideoEncodeFormatSupported(VideoEncodeFormat.H264, false));
        assertFalse(MediaExporter.isVideoEncodeFormatSupported(VideoEncodeFormat.H265, true));
        // No hevc whitelist in the remote config: hardware H265 is refused, so the export falls back.
        assertFalse(MediaExporter.isVideoEncodeFormatSupported(VideoEncodeFormat.H265, false));
    }
}
