/*
 * Drives a host activity through its lifecycle with a headless lifecycle fragment attached, and
 * records which listener callbacks fire and in what order: resume, pause and destroy are expected
 * to reach the listener as enter, leave and destroy.
 */
package com.alibaba.wireless.video.lifecycle;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A page's videos hear when the page is entered, left and destroyed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LifecycleManagerFragmentTest {

    @Test
    public void pageEnterLeaveAndDestroyReachTheListeners() {
        final List<String> events = new ArrayList<>();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create().start();
        LifecycleManagerFragment fragment = new LifecycleManagerFragment();
        // commitNow attaches the fragment synchronously, so its custom lifecycle exists before the
        // listener is added and before the activity is resumed.
        controller.get().getSupportFragmentManager().beginTransaction().add(fragment, "lifecycle").commitNow();
        fragment.getCustomLifecycle().addListener(new LifecycleListener() {
            public void onPageEnter() {
                events.add("enter");
            }

            public void onPageLeave() {
                events.add("leave");
            }

            public void onDestroy() {
                events.add("destroy");
            }
        });
        // Stop runs between pause and destroy, yet the expected list holds exactly three entries,
        // so any extra callback fired on stop would fail the assertion.
        controller.resume().pause().stop().destroy();
        assertEquals(java.util.Arrays.asList("enter", "leave", "destroy"), events);
    }
}
