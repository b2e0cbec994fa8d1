/*
 * Opens the report shell activity through a helper that adds a page_url extra only when given one.
 * It checks that with no URL the activity still sets up, launches nothing and stays open.
 */
package com.alibaba.wireless.anchor.live;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveReportShellActivityTest {

    /**
     * Runs the full setup (create, start, resume, visible); a null url leaves the extra absent
     * rather than set to null.
     */
    private ActivityController<LiveReportShellActivity> open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveReportShellActivity.class);
        if (url != null) {
            intent.putExtra("page_url", url);
        }
        return Robolectric.buildActivity(LiveReportShellActivity.class, intent).setup();
    }

    @Test
    public void withoutUrlStaysOnItsLayoutAndOpensNothing() {
        LiveReportShellActivity activity = open(null).get();
        assertNotNull(activity.findViewById(android.R.id.content));
        // Null means no activity intent was started during setup.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
