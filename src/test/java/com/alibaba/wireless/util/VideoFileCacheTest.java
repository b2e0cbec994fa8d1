/*
 * Writes a small file into the app's files directory and puts its path into a VideoFileCache. It
 * then deletes the original and checks that the cache still returns the same bytes for that path,
 * and that after remove, get returns null again.
 */
package com.alibaba.wireless.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The video cache keeps a copy of a recorded file under its path until it is removed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoFileCacheTest {

    @Test
    public void keepsAndDropsACopyOfTheVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File video = new File(app.getFilesDir(), "clip.mp4");
        byte[] bytes = "frames".getBytes(StandardCharsets.UTF_8);
        Files.write(video.toPath(), bytes);

        VideoFileCache cache = new VideoFileCache(app);
        // A path that was never put returns null.
        assertNull(cache.get(video.getPath()));
        cache.put(video.getPath());
        // The source is deleted before get, so the bytes returned must come from the cache's own
        // copy.
        video.delete();
        assertArrayEquals(bytes, cache.get(video.getPath()));
        cache.remove(video.getPath());
        assertNull(cache.get(video.getPath()));
    }
}
