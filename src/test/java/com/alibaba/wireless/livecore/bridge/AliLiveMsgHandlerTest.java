/*
 * Calls AliLiveMsgHandler over the WebView bridge with room detail stored in the LiveDataManager
 * singleton. Each answer is read from the last JavaScript evaluated in the shadowed core WebView.
 * The video test builds a VideoFrame inside an inflated layout so the handler has a player whose
 * position it can read.
 */
package com.alibaba.wireless.livecore.bridge;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.VideoView;

import com.alibaba.wireless.livecore.core.LiveDataManager;
import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.taolive.sdk.ui.component.VideoFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The room page asks the bridge about the room: its live state and stream, and how far the
 * room's video has played. No file registers the handler; it is registered here by its class name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliLiveMsgHandlerTest {

    private WVUCWebView webView;
    /**
     * Only the video test creates one, so tearDown checks for null before destroying it.
     */
    private VideoFrame videoFrame;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        WVPluginManager.registerPlugin("AliLiveMsgHandler", AliLiveMsgHandler.class);
        webView = new WVUCWebView(app);
        AliLiveDetailData detail = new AliLiveDetailData();
        detail.liveVideoDO = new AliLiveDetailData.LiveDetailData();
        detail.liveVideoDO.liveId = "feed-9";
        // The status test expects liveId "feed-9" with this status to be reported as living.
        detail.liveVideoDO.status = 0;
        LiveDataManager.getInstance().setLiveDetailData(detail);
    }

    @After
    public void tearDown() {
        // destroy clears the shared detail so that other tests start without it.
        LiveDataManager.getInstance().destroy();
        if (videoFrame != null) {
            videoFrame.destroy();
        }
    }

    private String answer() {
        return Shadows.shadowOf((WebView) webView.getCoreView()).getLastEvaluatedJavascript();
    }

    @Test
    public void liveStatusTellsALiveRoomAndItsFeed() {
        assertTrue(WVJsBridge.callMethod(webView, "AliLiveMsgHandler", "getLiveStatus", "{}", "1"));
        String answer = answer();
        // isLiving comes back as the string "true", and feedId equals the detail's liveId.
        assertTrue(answer, answer.contains("\"isLiving\":\"true\"") && answer.contains("\"feedId\":\"feed-9\""));
    }

    @Test
    public void roomInfoIsTheDetailWhenTheNewDetailIsMissing() {
        // No new detail is set, so the answer comes from the plain detail and carries its liveId.
        assertTrue(WVJsBridge.callMethod(webView, "AliLiveMsgHandler", "getLiveRoomDetailInfo", "{}", "3"));
        assertTrue(answer(), answer().contains("\"liveId\":\"feed-9\""));
    }

    @Test
    public void videoProgressIsTheRoomPlayersPosition() {
        // The layout supplies the ViewStub that VideoFrame inflates its player into.
        ViewGroup room = (ViewGroup) LayoutInflater.from(RuntimeEnvironment.getApplication())
            .inflate(R.layout.live_asst_artc_layout, null);
        videoFrame = new VideoFrame(RuntimeEnvironment.getApplication());
        videoFrame.onCreateView((ViewStub) room.findViewById(R.id.taolive_video_viewstub), "LiveRoom",
            ViewGroup.LayoutParams.MATCH_PARENT);
        // A stream URL is set so that the player view exists. The player is then seeked to 4200
        // directly on its underlying VideoView.
        videoFrame.setStreamUrl("https://stream.example/live/feed-9.flv", true);
        ((VideoView) videoFrame.getTaoVideoView().getView()).seekTo(4200);

        assertTrue(WVJsBridge.callMethod(webView, "AliLiveMsgHandler", "getVideoProgress", "{}", "2"));
        // The reported progress is the player's position, 4200 here.
        assertTrue(answer(), answer().contains("\"currentPlayProgress\":4200"));
    }
}
