/*
 * Checks that the flow gateway set up by its launcher task turns an app-opening link into a flow
 * context, and that a flow opened in the launcher reports sane timing. Both tests first register
 * the Robolectric application with AppUtil and run InitFlowGatewayTask, so FlowRouter and
 * FlowGateWay are set up before any link is handled. The second test also changes the static
 * launcher flag on FlowGateWay and restores it in a finally block. It then reads the monitor's
 * last AppMonitor log line, which is why ShadowLog is cleared first.
 */
package com.alibaba.wireless.flowgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.wireless.launcher.biz.task.InitFlowGatewayTask;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;

/** A link that opens the app is parsed by the flow gateway that its launcher task sets up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlowRouterTest {

    /**
     * Builds a context from a link with encoded target and back URLs, then from an intent without
     * data.
     */
    @Test
    public void linkOpeningTheAppGivesItsTargetAndBackUrl() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // The task gets an empty options map, so the test depends only on what the task sets up
        // from the application.
        new InitFlowGatewayTask("InitFlowGatewayTask").run(app, new HashMap<String, Object>());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "seller1688://ma.m.1688.com/plugin?url=https%3A%2F%2Fm.example%2Fitem%3Fid%3D1&backUrl=othershop%3A%2F%2Fhome"));
        // The link reaches the router only as the activity's intent; buildFlowContext is given the
        // activity, not the intent.
        Activity activity = Robolectric.buildActivity(Activity.class, link).create().get();
        FlowContext context = FlowRouter.getInstance().buildFlowContext(activity);

        assertTrue(context.isFlow());
        // The scheme is read through getScehme, spelled as the accessor is named.
        assertEquals("seller1688", context.getScehme());
        assertEquals("https://m.example/item?id=1", context.getUrl());
        assertEquals("othershop://home", context.getBackUrl());

        // An empty Intent has no data URI, so the router must not report a flow.
        Activity plain = Robolectric.buildActivity(Activity.class, new Intent()).create().get();
        assertFalse(FlowRouter.getInstance().buildFlowContext(plain).isFlow());
    }

    /** Opens the regular first page when the flow asks for it, as the launcher does. */
    public static class LinkActivity extends FlowOpenActivity {
        /**
         * Set from the main thread by onNormalStart; the second test polls it to know that the
         * flow has ended.
         */
        boolean normalStart;

        /**
         * Records the call instead of opening a page, so the test sees only that the normal start
         * was asked for.
         */
        @Override
        protected void onNormalStart() {
            normalStart = true;
        }

        /**
         * Empty, so the base class's permission step does nothing under the test.
         */
        @Override
        protected void checkPermission() {
        }
    }

    @Test
    public void linkOpenedInTheLauncherReportsNoNegativeStageTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        new InitFlowGatewayTask("InitFlowGatewayTask").run(app, new HashMap<String, Object>());
        // Static flag: the finally block puts it back to false so later tests in the same JVM
        // start from the default.
        FlowGateWay.setIsNavInLauncher(true);
        try {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "seller1688://ma.m.1688.com/plugin?url=https%3A%2F%2Fm.example%2Fitem%3Fid%3D1"));
            LinkActivity activity = Robolectric.buildActivity(LinkActivity.class, link).create().get();
            // checkAction is called directly with the same link the activity was built with.
            activity.checkAction(link);
            // Waits up to 40 × 50 ms = 2 s, idling the main looper each pass so that work posted
            // to the main thread can run and set normalStart.
            for (int i = 0; i < 40 && !activity.normalStart; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(activity.normalStart);
        } finally {
            FlowGateWay.setIsNavInLauncher(false);
        }
        // Clears earlier logs so the last AppMonitor entry comes from the render start/end pair
        // below.
        ShadowLog.clear();
        FlowMonitor.getInstance().onPageRenderStart();
        FlowMonitor.getInstance().onPageRenderEnd();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AppMonitor");
        // Fails with an IndexOutOfBoundsException if the monitor logged nothing under that tag.
        String stat = logs.get(logs.size() - 1).msg;
        // The stat must carry appTaskTimeWeex= and must not carry appTaskTimeWeex=-. A negative
        // stage time would print a minus sign straight after the equals sign.
        assertTrue(stat, stat.contains("appTaskTimeWeex=") && !stat.contains("appTaskTimeWeex=-"));
    }
}
