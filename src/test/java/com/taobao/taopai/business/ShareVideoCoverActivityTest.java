/*
 * Checks the share-cover page, which is opened through the taopai navigation from its link with a
 * URI-encoded JSON list of videos. A fake 6 s video gives its frames through the
 * metadata-retriever shadow. The page should then list one cover per second and, on confirm,
 * return the path of a non-empty cover file. A missing video should give no covers, no result and
 * a page left open after the wait dialog closes. The page loads and saves covers off the main
 * thread, so the tests poll with waitFor.
 */
package com.taobao.taopai.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.taopai.business.util.PageUrlConstants;
import com.taobao.taopai.embed.NavSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareVideoCoverActivityTest {

    /** The taopai navigation (NavSupport → TPNavAdapter) opens the cover page from its link. */
    private Intent coverPageIntent(String query) {
        Application app = RuntimeEnvironment.getApplication();
        // Opening the link starts an activity on the application; the shadow records it, and it is
        // taken as the next started one.
        NavSupport.openPage(app, PageUrlConstants.SHARE_VIDEO_COVER_PAGE_URL + query);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Asserts that the link's intent resolves to ShareVideoCoverActivity before any test uses
        // it.
        assertEquals(ShareVideoCoverActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return intent;
    }

    /**
     * Polls up to 200 times, about 2 s, and idles the main looper each round so results posted
     * from background work get delivered. It returns quietly on timeout, so each caller asserts
     * the condition itself.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A 6 s video whose frames the platform's retriever reads, by path and by file URI. */
    private static String videoWithFrames() throws Exception {
        // A real three-byte file makes the path exist; its frames and metadata come only from the
        // shadow.
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[] {1, 2, 3});
        String path = video.getAbsolutePath();
        // Metadata is keyed by the absolute path: 6000 ms, 720×1280, no rotation.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        // Frames are registered at 0, 1, 2, 3, 4 and 5 s, given in microseconds, which makes six
        // frames.
        for (long us = 0; us < 6_000_000L; us += 1_000_000L) {
            ShadowMediaMetadataRetriever.addFrame(path, us, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));
            // Each frame is also registered under the file URI, so reads by either key find it.
            ShadowMediaMetadataRetriever.addFrame(RuntimeEnvironment.getApplication(), Uri.fromFile(video), us,
                    Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));
        }
        return path;
    }

    @Test
    public void showsTheVideosFramesAsCoversAndReturnsTheChosenCover() throws Exception {
        String path = videoWithFrames();

        // The elements list is one JSON object whose fileUrl is the video path, URI-encoded into
        // the query.
        Intent intent = coverPageIntent("?elements=" + Uri.encode("[{\"fileUrl\":\"" + path + "\"}]"));
        ActivityController<ShareVideoCoverActivity> controller =
                Robolectric.buildActivity(ShareVideoCoverActivity.class, intent).setup();
        ShareVideoCoverActivity activity = controller.get();

        // 6 s of video: one cover a second, the first selected and shown as the current cover
        RecyclerView covers = activity.findViewById(R.id.rv_taopai_share_cover_covers);
        // Six covers for 6000 ms at one cover a second.
        assertEquals(6, covers.getAdapter().getItemCount());
        ImageView current = activity.findViewById(R.id.img_taopai_share_current_cover);
        // The current cover loads asynchronously, so the test waits until the image view has a
        // drawable.
        waitFor(() -> current.getDrawable() != null);
        assertNotNull(current.getDrawable());

        activity.findViewById(R.id.btn_taopai_share_confirm_cover).performClick();
        // Confirm saves the cover before the page finishes, so the test waits for finishing before
        // reading the result.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result's coverPath extra must name a file with content.
        File cover = new File(shadowOf(activity).getResultIntent().getStringExtra("coverPath"));
        assertTrue(cover.length() > 0);
    }

    @Test
    public void templateSceneHandsBackTheCroppedFrameAsCover() throws Exception {
        String path = videoWithFrames();
        // Same video with bizScene=template in the query; the result is checked the same way.
        Intent intent = coverPageIntent("?bizScene=template&elements=" + Uri.encode("[{\"fileUrl\":\"" + path + "\"}]"));
        ShareVideoCoverActivity activity = Robolectric.buildActivity(ShareVideoCoverActivity.class, intent).setup().get();
        waitFor(() -> ((ImageView) activity.findViewById(R.id.img_taopai_share_current_cover)).getDrawable() != null);

        activity.findViewById(R.id.btn_taopai_share_confirm_cover).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File cover = new File(shadowOf(activity).getResultIntent().getStringExtra("coverPath"));
        assertTrue(cover.length() > 0);
    }

    @Test
    public void withoutAReadableVideoThereAreNoCoversAndConfirmHandsNothingBack() throws Exception {
        // A path with no registered metadata or frames stands for a video that cannot be read.
        Intent intent = coverPageIntent("?elements=" + Uri.encode("[{\"fileUrl\":\"/no/such/clip.mp4\"}]"));
        ShareVideoCoverActivity activity = Robolectric.buildActivity(ShareVideoCoverActivity.class, intent).setup().get();

        RecyclerView covers = activity.findViewById(R.id.rv_taopai_share_cover_covers);
        assertEquals(0, covers.getAdapter().getItemCount());
        activity.findViewById(R.id.btn_taopai_share_confirm_cover).performClick();
        waitFor(activity::isFinishing);
        // Confirming with no covers finishes the page without a result intent.
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void aCoverThatCannotBeMadeLeavesThePageUsable() throws Exception {
        Intent intent = coverPageIntent("?elements=" + Uri.encode("[{\"fileUrl\":\"/no/such/clip.mp4\"}]"));
        ShareVideoCoverActivity activity = Robolectric.buildActivity(ShareVideoCoverActivity.class, intent).setup().get();

        activity.findViewById(R.id.btn_taopai_share_confirm_cover).performClick();
        // Confirm shows a wait dialog first, taken as the latest dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        waitFor(() -> !loading.isShowing());

        // the wait dialog goes away and the page stays open for another try
        assertFalse(loading.isShowing());
        assertFalse(activity.isFinishing());
    }
}
