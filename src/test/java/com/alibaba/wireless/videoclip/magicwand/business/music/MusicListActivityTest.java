package com.alibaba.wireless.videoclip.magicwand.business.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicListActivityTest {

    @Test
    public void opensWithTitleAndMusicList() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        MusicListActivity activity = Robolectric.buildActivity(MusicListActivity.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup screen = (ViewGroup) content.getChildAt(0);
        assertTrue(screen instanceof MusicView);
        assertEquals("Local", ((TextView) screen.getChildAt(0)).getText().toString());
        assertTrue(screen.getChildAt(1) instanceof RecyclerView);
    }
}
