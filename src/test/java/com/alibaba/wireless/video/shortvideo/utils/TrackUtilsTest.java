/*
 * Checks that the short-video tracking helpers report page entry, a click and page exit to the
 * DataTrack singleton in that order. It also checks that a performance figure is written to the
 * log under the DataTrack tag. A recording listener is installed on the singleton for the test and
 * removed in tearDown.
 */
package com.alibaba.wireless.video.shortvideo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.ut.core.DataTrackEventListener;
import com.alibaba.wireless.video.performance.PerformanceTrack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The short-video page's tracking and performance figures reach the app's DataTrack. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackUtilsTest {

    @After
    public void tearDown() {
        // DataTrack is reached through getInstance, so the recording listener would stay on the
        // shared instance for later tests unless it is reset here.
        DataTrack.getInstance().setDataTrackEventListener(null);
    }

    @Test
    public void pageClicksAndFiguresAreTracked() {
        final List<String> events = new ArrayList<>();
        // Records only page enter, page leave and click events as short strings. The other
        // callbacks stay empty because the asserts do not look at them.
        DataTrack.getInstance().setDataTrackEventListener(new DataTrackEventListener() {
            public void pageEnter(Object page, String pageName) {
                events.add("enter " + pageName);
            }

            public void pageLeave(Object page, String pageName) {
                events.add("leave " + pageName);
            }

            public void viewAppear(String pageName, String controlName, Map<String, String> args, View view) {
            }

            public void viewDisappear(String pageName, String controlName, Map<String, String> args, View view) {
            }

            public void viewClick(String pageName, String controlName, Map<String, String> args) {
                events.add("click " + pageName + " " + controlName);
            }

            public void pageScrollStart(String pageName, String controlName, Map<String, String> args) {
            }

            public void pageScrollEnd(String pageName, String controlName, Map<String, String> args) {
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        TrackUtils.pageAppear(activity);
        TrackUtils.clickVideoShow();
        TrackUtils.pageDisAppear(activity);
        // All three events carry the page name ShortVideo, and the click also carries the control
        // name video_show.
        assertEquals(java.util.Arrays.asList("enter ShortVideo", "click ShortVideo video_show", "leave ShortVideo"), events);
        // getSpmd is given the index 3, and the expected string ends in .3.
        assertEquals("a262eq.17654376.0.3", TrackUtils.getSpmd(3));

        PerformanceTrack.trackFirstDataLoadTime(420, Collections.singletonMap("tab", "hot"));
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DataTrack")) {
            // ORs the check over every log item, so a single line holding the event name, cost=420
            // and tab=hot is enough.
            logged |= item.msg.contains("firstDataLoadTime") && item.msg.contains("cost=420") && item.msg.contains("tab=hot");
        }
        assertTrue(logged);
    }
}
