/*
 * Follows the music picker from launch to result. NavigateHelper starts it for result from a plain
 * activity. The test resolves the started intent through the package manager and builds
 * MusicListActivity from that same intent. One local song is fed into its MusicView, the list is
 * measured and laid out by hand so a first row exists, and clicking that row must finish with
 * RESULT_OK and a MusicInfo holding the song's path and duration.
 */
package com.alibaba.wireless.videoclip.magicwand.business.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.magicwand.common.navigate.NavigateHelper;
import com.alibaba.wireless.videoclip.util.LocalMusicInfo;
import com.taobao.taopai.business.music2.request.list.MusicInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

/**
 * The editor's music step: its music link opens the local music list, and the tapped music goes
 * back as the editor reads it (request code 4, "music_info").
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicListActivityTest {

    @Test
    public void opensFromTheEditorsLinkAndReturnsTheTappedMusic() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateHelper.toMusicListActivity(editor, 4);
        // Pops the next for-result start, giving the intent and its request code together.
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(4, started.requestCode);
        // Resolving through the package manager checks that the intent reaches MusicListActivity
        // however it is addressed, not just that it names the class.
        assertEquals(MusicListActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(started.intent, 0).activityInfo.name);

        MusicListActivity activity = Robolectric.buildActivity(MusicListActivity.class, started.intent).setup().get();
        // The casts rely on MusicView being the first child of the content frame and, at the list
        // lookup, on the RecyclerView being MusicView's second child.
        MusicView screen = (MusicView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        LocalMusicInfo song = new LocalMusicInfo();
        song.mTitle = "Spring.mp3";
        song.mPath = "/sdcard/Music/Spring.mp3";
        song.mDuration = 3000;
        screen.setMusicList(Collections.singletonList(song));
        RecyclerView list = (RecyclerView) screen.getChildAt(1);
        // Nothing lays the list out here, so this measure and layout at 720x1000 make it bind
        // rows; without them getChildAt(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1000);
        list.getChildAt(0).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The song went in with mPath and mDuration 3000 and must come out under "music_info" as
        // filePath and duration 3000.
        MusicInfo music = (MusicInfo) shadowOf(activity).getResultIntent().getSerializableExtra("music_info");
        assertEquals("/sdcard/Music/Spring.mp3", music.filePath);
        assertEquals(3000, music.duration);
    }
}
