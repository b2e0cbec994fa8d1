/*
 * Sets up a room and a playing video, captures the page Navn would open, and checks the query of
 * the report link. The room id comes from the LiveDataManager singleton and the play position from
 * a VideoFrame seeked to 61000 ms, and both are torn down after the test. A Navn interceptor
 * stores each report.html uri while capturing is true, so the assertions read the uri instead of a
 * page actually being opened.
 */
package com.alibaba.wireless.livecore.util.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.VideoView;

import com.alibaba.wireless.livecore.core.LiveDataManager;
import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData;
import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.taolive.sdk.ui.component.VideoFrame;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Reporting a room opens the report page for the room's live id, with the point the video has
 * played to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveReportHandlerTest {

    /**
     * Kept as a field so that tearDown can destroy it.
     */
    private VideoFrame videoFrame;
    /**
     * The interceptor reads this flag on every call, and while it is false the interceptor returns
     * false for every uri.
     */
    private boolean capturing = true;

    @After
    public void tearDown() {
        LiveDataManager.getInstance().destroy();
        videoFrame.destroy();
        // Navn's interceptors outlive the test; this one lets every link pass from now on.
        capturing = false;
    }

    @Test
    public void reportOpensTheReportPageWithTheRoomAndPlayPosition() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        AliLiveDetailData detail = new AliLiveDetailData();
        detail.feedModel = new AliLiveDetailData.FeedModel();
        detail.feedModel.id = "live-5";
        LiveDataManager.getInstance().setLiveDetailData(detail);
        // The inflated layout supplies the ViewStub that the video frame is created from.
        ViewGroup room = (ViewGroup) LayoutInflater.from(app).inflate(R.layout.live_asst_artc_layout, null);
        videoFrame = new VideoFrame(app);
        videoFrame.onCreateView((ViewStub) room.findViewById(R.id.taolive_video_viewstub), "LiveRoom",
            ViewGroup.LayoutParams.MATCH_PARENT);
        // Once the stream is set, the next line seeks the video view to 61000 ms, which is the
        // position the report must carry.
        videoFrame.setStreamUrl("https://stream.example/live/feed-5.flv", true);
        ((VideoView) videoFrame.getTaoVideoView().getView()).seekTo(61000);

        final List<Uri> opened = new ArrayList<>();
        Navn.from().registeInterceptor("report-test", new Interceptor() {
            public boolean intercept(Context context, Uri uri, Intent intent) {
                // The && chain adds the uri only while capturing is true and the path ends in
                // /report.html. Because List.add returns true, a captured uri is also reported as
                // handled.
                return capturing && uri.getPath() != null && uri.getPath().endsWith("/report.html") && opened.add(uri);
            }

            public String getKey() {
                return "report-test";
            }

            public void setConfig(String config) {
            }
        });

        // Called through the Kotlin companion with no arguments, so the room id and the position
        // come only from the state set up above.
        LiveReportHandler.Companion.report();

        // Exactly one report page must have been opened.
        assertEquals(1, opened.size());
        Uri page = opened.get(0);
        assertTrue(page.toString(), "live-5".equals(page.getQueryParameter("subjectId")));
        // extParams holds JSON text, and the position appears there as the string value "61000".
        assertTrue(page.toString(), page.getQueryParameter("extParams").contains("\"liveRecordTime\":\"61000\""));
    }
}
