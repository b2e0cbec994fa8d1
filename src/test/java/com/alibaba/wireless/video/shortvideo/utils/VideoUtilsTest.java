/*
 * Checks that resizeVideo fills in a video's display size. A landscape video takes the full screen
 * width and its height is scaled by the same ratio. A portrait video only has to stay within the
 * screen.
 */
package com.alibaba.wireless.video.shortvideo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.wireless.util.DisplayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The feed player is sized to fit the screen in the video's own aspect. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoUtilsTest {

    @Test
    public void videoFitsTheScreenKeepingItsAspect() {
        IVideoCommentSizeObject landscape = new IVideoCommentSizeObject(1280, 720);
        VideoUtils.resizeVideo(landscape);
        assertEquals(DisplayUtil.getScreenWidth(), landscape.showWidth);
        // Compared within 1 because the expected height uses integer division; a 1080-pixel-wide
        // screen would give 1080 * 720 / 1280 = 607.
        assertEquals(landscape.showWidth * 720 / 1280, landscape.showHeight, 1);

        IVideoCommentSizeObject portrait = new IVideoCommentSizeObject(720, 1280);
        VideoUtils.resizeVideo(portrait);
        assertTrue(portrait.showWidth > 0 && portrait.showWidth <= DisplayUtil.getScreenWidth());
        assertTrue(portrait.showHeight <= DisplayUtil.getScreenHeight());
    }
}
