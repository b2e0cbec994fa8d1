/*
 * Robolectric tests for VideoCutActivity. The cut helper writes a four-byte temp file and
 * registers fake metadata for it: 10 s long, 720 by 1280, unrotated. It builds a VideoInfo from
 * that file and opens the page with a cut link and the info. It then hands the page a surface,
 * taps the button labelled with the complete string and pumps the main looper until the activity
 * finishes. One test caps the length at 4 s and expects a 4000 ms output with the input's bytes;
 * the other sets no cap and expects the input path and the full 10000 ms back.
 */
package com.taobao.taopai.business.edit.cut.singlecut;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.taopai.business.R;
import com.taobao.taopai.business.record.model.VideoInfo;
import com.taobao.taopai.business.util.CompletionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoCutActivityTest {

    /**
     * The temp video's content; the cut output is later compared with it byte for byte.
     */
    private static final byte[] CONTENT = {7, 7, 7, 7};

    /**
     * Set by cut so a test can compare the returned path with the input file's path.
     */
    private String path;

    private Activity cut(String query) throws Exception {
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), CONTENT);
        path = video.getAbsolutePath();
        // The shadow retriever answers only for paths registered this way, so all four keys must
        // be added before CompletionVideoInfo reads the file; the duration is in ms, 10000 being
        // 10 s.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        VideoInfo info = CompletionUtils.CompletionVideoInfo(path);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCutActivity.class)
                .setData(Uri.parse("http://h5.m.taobao.com/taopai/cut.html" + query))
                .putExtra("taopai_clip_local_video_info", info);
        VideoCutActivity activity = Robolectric.buildActivity(VideoCutActivity.class, intent).setup().get();
        // The page is taken as the content frame's first child, so the activity must set a
        // VideoCutView directly as its content.
        VideoCutView page = (VideoCutView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // the host hands the page its video surface
        page.getTextureView().getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);

        // The button is found by its visible text, not by an id, so changing that string's text
        // changes what is clicked.
        findByText(page, activity.getString(R.string.taopai_complete)).performClick();
        // The sleep lets work on other threads post its result before each drain. The loop gives
        // up after 200 rounds of 10 ms, about 2 s, or stops as soon as the activity is finishing.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /**
     * Searches depth first, children in index order, and returns the first TextView whose text
     * equals the string, or null if none matches.
     */
    private static View findByText(View view, String text) {
        // contentEquals compares against the CharSequence, so styled text with the same characters
        // still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aVideoLongerThanAllowedIsCutToTheLongestRange() throws Exception {
        // A cap of 4 on a 10000 ms video means the longest allowed range is 4000 ms, which is the
        // duration expected back.
        Activity activity = cut("?maxDurationSF=4");

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(4000L, result.getLongExtra("cut_video_output_duration", -1));
        File output = new File(result.getStringExtra("cut_video_output_path"));
        // Passes only if the cut file holds exactly the input's four bytes.
        assertArrayEquals(CONTENT, Files.readAllBytes(output.toPath()));
    }

    @Test
    public void theWholeVideoKeptHandsBackTheOriginalFile() throws Exception {
        // An empty query sets no cap, so the whole 10000 ms range stays selected and the page
        // hands back the input path itself.
        Activity activity = cut("");

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(10000L, result.getLongExtra("cut_video_output_duration", -1));
        assertEquals(path, result.getStringExtra("cut_video_output_path"));
    }
}
