/*
 * Calls AliLiveFloatHandler through the WebView JS bridge and checks its effect on home-tab state
 * held in two singletons. HomeCurrentPageManager keeps the current and next video pages and the
 * next page's id. HomeTabFeedsDataManager keeps the current and next feed data and the next feed's
 * id. Each answer is read back as the last JavaScript the shadowed core WebView evaluated.
 */
package com.alibaba.wireless.livecore.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.livecore.core.HomeCurrentPageManager;
import com.alibaba.wireless.livecore.core.HomeTabFeedsDataManager;
import com.alibaba.wireless.livecore.event.HomeTabVideoController;
import com.alibaba.wireless.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The feed page's script controls the home-tab video pages through the bridge, finding a page by
 * the id the feed gave it. No file registers the handler; it is registered here by its class name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliLiveFloatHandlerTest {

    private WVUCWebView webView;

    /** A video page that plays from 0 to 60 s. */
    static class Page implements HomeTabVideoController {
        boolean playing;
        int time;

        public void startVideo() { playing = true; }
        public void pauseVideo() { playing = false; }
        public void seekToTime(int offsetTime, String mediaInfo) { time = offsetTime; }
        public void setVideoRate(float rate) { }
        public int getCurrentTime() { return time; }
        public int getTotalTime() { return 60; }
        public void notifyUnSelectedEvent() { }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        WVPluginManager.registerPlugin("AliLiveFloatHandler", AliLiveFloatHandler.class);
        webView = new WVUCWebView(app);
    }

    @After
    public void tearDown() {
        // The page manager is a singleton, so the pages set by one test are cleared to keep them
        // out of the next.
        HomeCurrentPageManager.getInstance().setNextPage(null);
        HomeCurrentPageManager.getInstance().setCurrentPage(null);
    }

    private String answer() {
        // The bridge answers a call by evaluating JavaScript in the web view, and the last
        // evaluated script carries the result JSON.
        return Shadows.shadowOf((WebView) webView.getCoreView()).getLastEvaluatedJavascript();
    }

    @Test
    public void controlTab2PlayerSeeksThePageWithThatIdAfterItBecameCurrent() {
        Page next = new Page();
        // The same page is set both as the next page under "feed-7" and as the current page.
        HomeCurrentPageManager.getInstance().setNextPage(next);
        HomeCurrentPageManager.getInstance().setNextPageId("feed-7");
        HomeCurrentPageManager.getInstance().setCurrentPage(next);

        // callMethod returns true once the handler has taken the action. Here the action is a seek
        // with offsetTime 12.
        assertTrue(WVJsBridge.callMethod(webView, "AliLiveFloatHandler", "controlTab2Player",
            "{\"objectId\":\"feed-7\",\"action\":\"seek\",\"offsetTime\":12}", "1"));
        assertEquals(12, next.time);
        // The answer reports 12 from getCurrentTime and 60 from getTotalTime. The answer is also
        // passed as the assertion message, so a failure shows it.
        assertTrue(answer(), answer().contains("\"currentTime\":12") && answer().contains("\"totalTime\":60"));

        // A second call with the same id and the play action starts the same page.
        WVJsBridge.callMethod(webView, "AliLiveFloatHandler", "controlTab2Player",
            "{\"objectId\":\"feed-7\",\"action\":\"play\"}", "2");
        assertTrue(next.playing);
    }

    @Test
    public void anUnknownIdControlsNoPage() {
        // Only a current page is set and no next id, so "other" matches no page.
        Page current = new Page();
        HomeCurrentPageManager.getInstance().setCurrentPage(current);
        WVJsBridge.callMethod(webView, "AliLiveFloatHandler", "controlTab2Player",
            "{\"objectId\":\"other\",\"action\":\"play\"}", "3");
        // The current page staying paused shows the handler did not fall back to it.
        assertFalse(current.playing);
    }

    @Test
    public void industrialLiveDataIsTheFeedOfTheIdElseTheCurrentOne() {
        JSONObject current = new JSONObject();
        current.put("title", "current video");
        JSONObject next = new JSONObject();
        next.put("title", "next video");
        // The current feed, plus a next feed stored under id "feed-8". The contentId of each call
        // picks which one is answered.
        HomeTabFeedsDataManager.getInstance().setFeedsData(current);
        HomeTabFeedsDataManager.getInstance().setNextFeedsData(next);
        HomeTabFeedsDataManager.getInstance().setNextFeedsDataId("feed-8");

        WVJsBridge.callMethod(webView, "AliLiveFloatHandler", "getIndustrailLiveData", "{\"contentId\":\"feed-8\"}", "4");
        assertTrue(answer(), answer().contains("\"title\":\"next video\""));
        // An id that matches no next feed gets the current feed instead.
        WVJsBridge.callMethod(webView, "AliLiveFloatHandler", "getIndustrailLiveData", "{\"contentId\":\"x\"}", "5");
        assertTrue(answer(), answer().contains("\"title\":\"current video\""));
    }
}
