/*
 * Checks that a music player stopped before its stream is prepared stays stopped and never starts
 * playing once preparation completes later. Robolectric's media-player shadow provides the delayed
 * preparation.
 */
package com.taobao.taopai.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MP3RadioStreamPlayerTest {

    @Test
    public void stoppedBeforeTheMusicIsReadyItStaysSilent() throws Exception {
        String url = "/sdcard/music/song.mp3";
        // the music takes 200 ms to get ready
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(30000, 200));

        MP3RadioStreamPlayer player = new MP3RadioStreamPlayer(0.5f);
        player.setUrlString(url);
        player.play();
        // The stop comes straight after play, well inside the 200 ms preparation.
        player.stop();
        // Advancing the main looper by 500 ms, past the preparation delay, lets any late prepared
        // callback run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(MP3RadioStreamPlayer.State.Stopped, player.getState());
        // The inner MediaPlayer is read through reflection from the private field "player" to
        // check that it is not playing.
        Field field = MP3RadioStreamPlayer.class.getDeclaredField("player");
        field.setAccessible(true);
        assertFalse(((MediaPlayer) field.get(player)).isPlaying());
        player.release();
    }
}
