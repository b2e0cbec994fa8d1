/*
 * Robolectric tests for SelectCoverActivity, opened by a link whose elements parameter is a JSON
 * list with one fileUrl. The first test fakes a readable 10 s, 1280 by 720 video with one frame
 * and taps the last control of the title bar. It pumps the looper until the page finishes, then
 * decodes the saved cover and expects it to be square. The other two point at a missing file: the
 * page must finish during create and can then be destroyed.
 */
package com.taobao.taopai.business.selectcover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectCoverActivityTest {

    @Test
    public void savesTheFrameAtTheChosenPlaceAsTheCover() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        File video = File.createTempFile("clip", ".mp4");
        // The bytes only make the file exist; metadata and frames for its path come from the
        // shadow retriever.
        Files.write(video.toPath(), new byte[] {1, 2, 3});
        String path = video.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        // the cover is cut to the page's 1:1 ratio
        ShadowMediaMetadataRetriever.addFrame(path, 0, Bitmap.createBitmap(128, 72, Bitmap.Config.ARGB_8888));

        // Uri.encode escapes the JSON so its quotes and the path's slashes stay inside one query
        // value.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCoverActivity.class).setData(Uri.parse(
                "http://h5.m.taobao.com/taopai/select_cover.html?defaultAspectRatio=2&elements="
                        + Uri.encode("[{\"fileUrl\":\"" + path + "\"}]")));
        SelectCoverActivity activity = Robolectric.buildActivity(SelectCoverActivity.class, intent).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The page is the content frame's first child, and its first child is the title bar.
        ViewGroup page = (ViewGroup) content.getChildAt(0);
        assertTrue(page instanceof SelectCoverView);
        ViewGroup title = (ViewGroup) page.getChildAt(0);
        // The confirm control is taken as the title bar's last child, so adding a view after it in
        // the title layout would change what is clicked.
        title.getChildAt(title.getChildCount() - 1).performClick();
        // Polls up to 200 times with 10 ms sleeps, draining the main looper after each, until the
        // activity is finishing.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap cover = android.graphics.BitmapFactory.decodeFile(
                shadowOf(activity).getResultIntent().getStringExtra("coverPath"));
        // Only the aspect is checked, so the test does not depend on the cover's pixel size.
        assertEquals(cover.getWidth(), cover.getHeight());
    }

    @Test
    public void closesAtOnceWithoutAReadableVideo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCoverActivity.class).setData(Uri.parse(
                "http://h5.m.taobao.com/taopai/select_cover.html?elements="
                        + Uri.encode("[{\"fileUrl\":\"/no/such/clip.mp4\"}]")));
        // Only create() runs, so the page must already be finishing when onCreate returns, before
        // start or resume.
        SelectCoverActivity activity = Robolectric.buildActivity(SelectCoverActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closingWithoutAReadableVideoEndsThePageCleanly() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCoverActivity.class).setData(Uri.parse(
                "http://h5.m.taobao.com/taopai/select_cover.html?elements="
                        + Uri.encode("[{\"fileUrl\":\"/no/such/clip.mp4\"}]")));
        // The controller is kept so the page can be destroyed after it got no further than create.
        ActivityController<SelectCoverActivity> controller =
                Robolectric.buildActivity(SelectCoverActivity.class, intent).create();
        assertTrue(controller.get().isFinishing());

        // the finished page is destroyed without a presenter
        controller.destroy();
        // Robolectric's destroy runs onDestroy, and the page must reach the destroyed state
        // without throwing.
        assertTrue(controller.get().isDestroyed());
    }
}
