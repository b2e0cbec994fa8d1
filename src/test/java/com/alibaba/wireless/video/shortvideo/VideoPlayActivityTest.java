/*
 * Opens the single-video player activity with a videoUrl extra, under either a mobile or a Wi-Fi
 * connection set through the connectivity shadow. On mobile, an alert is expected before playback,
 * and back must close the activity. On Wi-Fi, with media info registered, playback starts and must
 * stop when the activity is stopped, then start again after restart and resume.
 */
package com.alibaba.wireless.video.shortvideo;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.TextureView;
import android.view.ViewGroup;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.video.player.AbsVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlayActivityTest {

    @Test
    public void opensWithItsPlayerAsksBeforePlayingOffWifiAndBackCloses() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // An active, connected mobile network is expected to make the activity ask before it
        // plays.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("videoUrl", "file:///sdcard/none.mp4");
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();

        ViewGroup player = activity.findViewById(R.id.player_view);
        // The player view must host a TextureView as its first child.
        assertTrue(player.getChildAt(0) instanceof TextureView);
        // The alert must already be on screen right after setup.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The back button must finish the activity while the alert is still showing.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playsAgainWhenTheUserComesBackFromBackground() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        String url = "file:///sdcard/clip.mp4";
        // ShadowMediaPlayer can prepare only data sources that have registered media info. This
        // one lasts 10000 ms and has no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(10000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("videoUrl", url);
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The player is a private field read by reflection, so renaming that field breaks this
        // test.
        Field field = VideoPlayActivity.class.getDeclaredField("mXianyuTextureView");
        field.setAccessible(true);
        AbsVideoView player = (AbsVideoView) field.get(controller.get());
        assertTrue(player.isPlaying());

        // Pausing and stopping the activity is expected to stop playback.
        controller.pause().stop();
        assertFalse(player.isPlaying());
        // Restart followed by resume models a return from the background. Idling the looper lets
        // any posted start calls run before the check.
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
    }
}
