/*
 * Drives the floating live-video window through the WindVane JS bridge, as a shop page's script
 * would. openMiniPlay with a memberId asks the floatvideo mtop API for that member's live, and the
 * window then shows its title, the highlights text and a player on the liveUrl; closeMiniPlay
 * removes the window. Answers come from JSON files in a temporary folder that mtop.mock.dir points
 * to; with no file, the window appears and is then torn down. setUp registers the
 * AliLiveFloatHandler plugin and builds the shop activity and a web view before any bridge call,
 * and because replies arrive asynchronously, waitFor pumps the main looper.
 */
package com.taobao.taolive.sdk.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.wireless.livecore.bridge.AliLiveFloatHandler;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.shop.pha.ShopPhaActivity;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * The shop page's script opens the member's live in the floating video window (bridge action
 * openMiniPlay) and closes it (closeMiniPlay); the window plays the answer's live address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatVideoControllerTest {

    /**
     * One JSON file per mtop API and version; an empty folder means no answer at all.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    private ShopPhaActivity activity;
    private WVUCWebView webView;

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // Registered under the name the bridge calls use, so callMethod can find the handler.
        WVPluginManager.registerPlugin("AliLiveFloatHandler", AliLiveFloatHandler.class);
        activity = Robolectric.buildActivity(ShopPhaActivity.class).setup().get();
        // Bridge calls go through this web view, which is built on the shop activity.
        webView = new WVUCWebView(activity);
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
        // Finishes the shop activity so each test starts from a fresh page.
        activity.finish();
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 150 rounds of idling plus 100 ms, about 15 s.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private View floatView() {
        View title = activity.findViewById(R.id.float_video_view_title);
        // A window that exists but is hidden counts as no window, so callers wait until it is
        // actually shown.
        return title != null && title.isShown() ? title : null;
    }

    private TaoLiveVideoView player() {
        ViewGroup videoArea = activity.findViewById(R.id.float_video_view_container);
        // The player is the first child of the video area; null until that area exists.
        return videoArea == null ? null : (TaoLiveVideoView) videoArea.getChildAt(0);
    }

    private void answer(String json) throws Exception {
        // The file name is the API name plus _1.0, the version the request asks for.
        Files.write(new File(responses.getRoot(), "mtop.alibaba.wireless.live.audience.floatvideo_1.0.json").toPath(),
            json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void openMiniPlayShowsTheMembersLiveAndCloseMiniPlayRemovesIt() throws Exception {
        answer("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"liveId\":\"f1\",\"living\":true,"
            + "\"liveUrl\":\"https://live.example/f1.flv\",\"linkUrl\":\"https://live.example/room?id=f1\","
            + "\"highlights\":\"Cups at half price\",\"trackInfo\":{\"vvArgs\":{\"feedId\":\"f1\"}}}}");
        // true means the bridge dispatched the call to the handler's action; the window work then
        // goes on asynchronously.
        assertTrue(WVJsBridge.callMethod(webView, "AliLiveFloatHandler", "openMiniPlay", "{\"memberId\":\"m1\"}", "1"));

        // Waits for both the shown window and the highlights text, which is filled in only once
        // the answer has arrived.
        waitFor(() -> floatView() != null && "Cups at half price".contentEquals(
            ((TextView) activity.findViewById(R.id.float_video_view_bottom_text)).getText()));
        assertEquals("直播中", ((TextView) activity.findViewById(R.id.float_video_view_title)).getText().toString());
        ViewGroup videoArea = activity.findViewById(R.id.float_video_view_container);
        TaoLiveVideoView player = (TaoLiveVideoView) videoArea.getChildAt(0);
        // The player is given exactly the answer's liveUrl.
        assertEquals("https://live.example/f1.flv", shadowOf(player).getVideoPath());
        assertTrue(player.isPlaying());

        assertTrue(WVJsBridge.callMethod(webView, "AliLiveFloatHandler", "closeMiniPlay", "{}", "2"));
        // The main looper is run once so the close takes effect before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.float_video_view_title));
    }

    @Test
    public void withoutAnAnswerTheWindowIsTornDown() throws Exception {
        assertTrue(WVJsBridge.callMethod(webView, "AliLiveFloatHandler", "openMiniPlay", "{\"memberId\":\"m1\"}", "1"));
        // The window appears right away, before any answer has come back.
        assertNotNull(activity.findViewById(R.id.float_video_view_title));

        // With no response file the request fails, and the window is removed.
        waitFor(() -> activity.findViewById(R.id.float_video_view_title) == null);
        assertNull(activity.findViewById(R.id.float_video_view_title));
    }

    @Test
    public void aLiveWithoutTrackInfoStillPlays() throws Exception {
        answer("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"liveId\":\"f2\",\"living\":true,"
            + "\"liveUrl\":\"https://live.example/f2.flv\",\"linkUrl\":\"https://live.example/room?id=f2\"}}");
        assertTrue(WVJsBridge.callMethod(webView, "AliLiveFloatHandler", "openMiniPlay", "{\"memberId\":\"m2\"}", "1"));

        // This answer has no highlights, so readiness is judged by a shown window whose player has
        // a video path.
        waitFor(() -> floatView() != null && player() != null && shadowOf(player()).getVideoPath() != null);
        TaoLiveVideoView player = player();
        assertEquals("https://live.example/f2.flv", shadowOf(player).getVideoPath());
        assertTrue(player.isPlaying());
    }
}
