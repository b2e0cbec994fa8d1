/*
 * Opens the video detail screen with a clip path and finds its VideoView anywhere in the content
 * tree. Robolectric's ShadowVideoView then shows that the path was set and playback started once
 * setup finished. Pausing the activity must move the player to the paused state.
 */
package com.alibaba.wireless.videoclip.magicwand.business.videodetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoDetailActivityTest {

    @Test
    public void playsTheVideoWhileShownAndPausesWhenLeft() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class);
        intent.putExtra("media_path", "/sdcard/DCIM/clip.mp4");
        // setup() runs create, start and resume, so START is the state expected once the screen is
        // showing.
        ActivityController<VideoDetailActivity> controller =
                Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();

        VideoView player = findVideo(controller.get().findViewById(android.R.id.content));
        assertNotNull(player);
        ShadowVideoView shadow = Shadows.shadowOf(player);
        assertEquals("/sdcard/DCIM/clip.mp4", shadow.getVideoPath());
        // The shadow records the last playback call made on the view, so START means start was
        // called and nothing after it.
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

        // Only onPause runs here, so the move to PAUSE comes from the activity's own pause
        // handling.
        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, shadow.getCurrentVideoState());
    }

    /**
     * Searches depth first and returns the first VideoView, or null; the caller's assertNotNull
     * turns null into a clear failure.
     */
    private static VideoView findVideo(View view) {
        if (view instanceof VideoView) {
            return (VideoView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                VideoView found = findVideo(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
