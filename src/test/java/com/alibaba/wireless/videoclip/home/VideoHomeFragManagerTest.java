/*
 * Checks that VideoHomeFragManager switches between the home and my pages by adding each page
 * fragment once, then only hiding and showing it. The manager works on the activity's fragment
 * manager above a container that has the content id. A listener records each tab change, and the
 * main looper is idled after each switch so the transaction runs.
 */
package com.alibaba.wireless.videoclip.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The manage screen's two tabs: each page fragment is added once with its page and then only
 * hidden and shown, so switching back finds the same instance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoHomeFragManagerTest {

    @Test
    public void switchesTabsByHidingAndShowingTheSamePages() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        // Gives the content view the id video_clip_home_content.
        content.setId(R.id.video_clip_home_content);
        activity.setContentView(content);

        VideoHomeFragManager manager = new VideoHomeFragManager(activity.getSupportFragmentManager());
        List<Integer> changes = new ArrayList<>();
        manager.setOnTabChangeListener((position, fragment) -> changes.add(position));

        manager.setCurrentItem(VideoHomeFragManager.HomeFragName.home);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = manager.getCurrentFragment();
        assertTrue(home instanceof VideoClipHomeFragment);
        // The home page carries its scene name as a fragment argument.
        assertEquals("pegasus_792300", home.getArguments().getString("sceneName"));

        manager.setCurrentItem(VideoHomeFragManager.HomeFragName.my);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.getCurrentFragment() instanceof VideoClipMyFragment);
        // Switching away only hides the home fragment, so the same instance can come back.
        assertTrue(home.isHidden());

        manager.setCurrentItem(VideoHomeFragManager.HomeFragName.home);
        // Selecting home twice must fire the listener once. Home, my and home give the 3 changes
        // counted below, and the repeated call adds none.
        manager.setCurrentItem(VideoHomeFragManager.HomeFragName.home);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(home, manager.getCurrentFragment());
        assertFalse(home.isHidden());
        assertEquals(3, changes.size());
    }
}
