/*
 * Starts the publish screen through TaopaiCenter.startVideoPublish from a bare host. It checks the
 * request code and that the intent resolves, then builds PublishVideoActivity from that same
 * intent. The screen must stay open and show its release button. A tap on the video background
 * must start a player screen that carries the video's local path.
 */
package com.alibaba.wireless.videoclip.normalpublish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.normalpublish.impl.TaopaiCenter;
import com.alibaba.wireless.videoclip.normalpublish.model.VideoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The normal publish screen opens the way TaopaiCenter starts it, with the picked video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PublishVideoActivityTest {

    @Test
    public void opensWithThePickedVideo() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoModel video = new VideoModel();
        video.localFilePath = "/sdcard/clip.mp4";
        // The duration is not asserted; only the path is traced through to the player intent.
        video.duration = 12;

        TaopaiCenter.startVideoPublish(host, null, video);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // The publish screen is started for a result with request code 500, which comes back to
        // the host with the result.
        assertEquals(500, started.requestCode);
        Intent intent = started.intent;
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));

        PublishVideoActivity activity = Robolectric.buildActivity(PublishVideoActivity.class, intent).setup().get();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(com.alibaba.wireless.videoclip.R.id.btn_release_dynamic));

        // Tapping the picked video plays it in the app's player screen.
        activity.findViewById(com.alibaba.wireless.videoclip.R.id.ig_release_dynamic_detail_bkg).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        // The player is identified by the activity name the package manager resolves the intent
        // to, so an implicit intent passes as well.
        assertEquals("com.alibaba.wireless.video.shortvideo.VideoPlayActivity",
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(play, 0).activityInfo.name);
        // The path reaches the player unchanged, as videoUrl, from localFilePath.
        assertEquals("/sdcard/clip.mp4", play.getStringExtra("videoUrl"));
    }
}
