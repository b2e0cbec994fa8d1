/*
 * Installs a HomeTabVideoController with fixed times as the current home page, builds a
 * Tab2PopWebViewFrame and reads the last script its inner web view evaluated after
 * postVideoStatus. The current page is cleared in tearDown because the manager is process-wide.
 */
package com.alibaba.wireless.live.business.home;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.webkit.WebView;

import com.alibaba.wireless.livecore.core.HomeCurrentPageManager;
import com.alibaba.wireless.livecore.event.HomeTabVideoController;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.windvane.web.AliWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The feed's pop page hears the play status of the current home-tab video page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Tab2PopWebViewFrameTest {

    @After
    public void tearDown() {
        HomeCurrentPageManager.getInstance().setCurrentPage(null);
    }

    @Test
    public void videoStatusCarriesTheCurrentPagesTimes() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // Only the two time getters matter here: 21 and 90 are the values the status script must
        // carry. The other methods do nothing.
        HomeCurrentPageManager.getInstance().setCurrentPage(new HomeTabVideoController() {
            public void startVideo() { }
            public void pauseVideo() { }
            public void seekToTime(int offsetTime, String mediaInfo) { }
            public void setVideoRate(float rate) { }
            public int getCurrentTime() { return 21; }
            public int getTotalTime() { return 90; }
            public void notifyUnSelectedEvent() { }
        });
        Tab2PopWebViewFrame frame = new Tab2PopWebViewFrame(app);

        // Status 2 is the value passed in. The assertion below checks the event name, times and
        // playerType, not the status field.
        frame.postVideoStatus(2);

        AliWebView page = frame.findViewById(R.id.tab2_webview_inner);
        // Robolectric's shadow keeps only the last script given to evaluateJavascript on the core
        // WebView, so the status must be the last script evaluated.
        String js = Shadows.shadowOf((WebView) page.getCoreView()).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("industrail_live_global_event_universe") && js.contains("\"currentTime\":21")
            && js.contains("\"totalTime\":90") && js.contains("\"playerType\":\"main\""));
    }
}
