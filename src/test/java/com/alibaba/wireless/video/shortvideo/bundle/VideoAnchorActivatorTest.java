/*
 * Runs the bundle activator's local start-up, fetches the IVideo service that start-up registers,
 * and checks the picker intent the service launches for a result.
 */
package com.alibaba.wireless.video.shortvideo.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.wireless.sharelibrary.ApplicationBundleContext;
import com.alibaba.wireless.sharelibrary.video.IVideo;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The video bundle, started with the app's local bundles, registers its IVideo service; the
 * service's pick opens the video picker with the asked limits.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAnchorActivatorTest {

    @Test
    public void localBundleServesTheVideoPicker() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // This must run before getService, which returns the service registered here.
        new VideoAnchorActivator().localBundleInit();
        IVideo video = ApplicationBundleContext.getInstance().getService(IVideo.class, null);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Arguments: request code 7, two flags, and a maximum duration of 30. The request code and
        // the duration are checked below.
        video.startTaopaiVideoPick(activity, 7, true, false, 30);

        ShadowActivity.IntentForResult result = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, result.requestCode);
        Intent started = result.intent;
        // The limits travel as query parameters in the data URI, each written with a leading &.
        assertTrue(started.getDataString(), started.getDataString().contains("&max_duration=30"));
        // sync_upload is expected to be 1 here, while the bridge page's picker intent asks for 0.
        assertTrue(started.getDataString().contains("&sync_upload=1"));
    }
}
