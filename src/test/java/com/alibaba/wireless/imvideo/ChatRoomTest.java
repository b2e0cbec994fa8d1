/*
 * Serves canned backend answers from a temporary folder named by the mtop.mock.dir property and
 * adds ChatRoomStartFragment to a bare FragmentActivity. The page's stats query fills its text
 * views, and settle runs the main looper until a given condition holds. The first test checks
 * title validation, the character counter and starting the room, which leaves the room's unique id
 * and chat room mode on the VideoEngine singleton. It then asks the page's JS bridge plugin for
 * the room context and expects the same id. The second test removes the page before its answer is
 * handled and expects the text filled but no dialog opened.
 */
package com.alibaba.wireless.imvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVPluginEntryManager;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.imvideo.chatroom.ChatRoomStartFragment;
import com.alibaba.wireless.imvideo.chatroom.bridge.ChatRoomH5Plugin;
import com.alibaba.wireless.imvideo.core.VideoEngine;
import com.alibaba.wireless.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The chat room start page shows the factory's 30-day stats from the backend and opens the room;
 * the page's JS bridge then answers the room's context.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {

    /**
     * A fresh folder for each test, so answers never carry over between tests.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // The request layer reads the answer files written by answer from this folder.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() {
        // Cleared so that tests later in the same JVM do not pick up this folder.
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * Names the file after the API plus "_1.0.json". For example,
     * "mtop.alibaba.wireless.imvideo.startchatroom" is written to
     * "mtop.alibaba.wireless.imvideo.startchatroom_1.0.json".
     */
    private void answer(String api, String json) throws Exception {
        Files.write(new File(responses.getRoot(), api + "_1.0.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper until the backend's answer has arrived (at most 10 s). */
    private static void settle(java.util.function.BooleanSupplier arrived) throws InterruptedException {
        // Stops as soon as the condition holds. It never fails by itself, so a timeout shows up in
        // the assertions that follow.
        for (int i = 0; i < 400 && !arrived.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void startPageShowsStatsAndOpensTheRoom() throws Exception {
        // The stats answer gives 12 online days and 3.5 online hours over 30 days. These are the
        // values expected in the two text views.
        answer("mtop.alibaba.wireless.imvideo.queryfactoryvideos",
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":{\"success\":true,\"openInfo\":"
                        + "{\"onlineDay30d\":\"12\",\"onlineHour30d\":\"3.5\"}}}}");
        // The start answer gives the room id "room-7", which VideoEngine is expected to hold
        // afterwards.
        answer("mtop.alibaba.wireless.imvideo.startchatroom",
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":{\"success\":true,\"uniqueId\":\"room-7\"}}}");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ChatRoomStartFragment()).commitNow();
        // getText returns a CharSequence, so contentEquals compares it without converting it
        // first.
        settle(() -> "12".contentEquals(((TextView) activity.findViewById(R.id.tv_online_days)).getText()));
        assertEquals("12", ((TextView) activity.findViewById(R.id.tv_online_days)).getText().toString());
        assertEquals("3.5", ((TextView) activity.findViewById(R.id.tv_online_times_hours)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_room_title)).setText("spring \uD83C\uDF38");
        activity.findViewById(R.id.fl_start_room).performClick();
        // A title holding an emoji is refused with a toast, and no room is started by this click.
        assertEquals("请填写标题不要含有系统表情", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_room_title)).setText("  spring offers ");
        // The counter counts every character, including the padding. Two leading spaces, "spring",
        // one space, "offers" and one trailing space add up to 16.
        assertEquals("16", ((TextView) activity.findViewById(R.id.tv_words_number)).getText().toString());
        activity.findViewById(R.id.fl_start_room).performClick();
        // Waits until the start answer has been applied to the engine singleton.
        settle(() -> "room-7".equals(VideoEngine.getInstance().getUniqueId()));
        assertEquals("room-7", VideoEngine.getInstance().getUniqueId());
        assertTrue(VideoEngine.getInstance().isChatRoomMode());

        // The bridge's own lookup of the page's plugin; its answer is caught before the bridge's
        // "no method" reply (the handler returns false after answering).
        WVPluginManager.registerPlugin("ChatRoomH5Plugin", ChatRoomH5Plugin.class);
        // The plugin entry is looked up per web view, so a view hosts the bridge here.
        WVUCWebView webView = new WVUCWebView(activity);
        // A one-element array lets the anonymous callback hand its result back to the test method.
        final String[] answer = new String[1];
        ((ChatRoomH5Plugin) WVPluginEntryManager.of(webView).getEntry("ChatRoomH5Plugin")).execute("getChatRoomContext", "{}",
                new WVCallBackContext(webView, "1") {
                    @Override
                    public void success(String result) {
                        answer[0] = result;
                    }
                });
        // The bridge's success result is JSON, and its uniqueId field holds the room just started.
        assertEquals("room-7", JSON.parseObject(answer[0]).getString("uniqueId"));
    }

    @Test
    public void aWarningArrivingAfterThePageClosedOpensNoNotice() throws Exception {
        // In addition to the day count, this answer carries a warning flag and warning text.
        answer("mtop.alibaba.wireless.imvideo.queryfactoryvideos",
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":{\"success\":true,\"openInfo\":"
                        + "{\"onlineDay30d\":\"12\",\"warnFlag\":true,\"warnText\":\"offline too often\"}}}}");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatRoomStartFragment page = new ChatRoomStartFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Looked up while the page is attached; after removal the activity no longer holds this
        // view.
        TextView days = activity.findViewById(R.id.tv_online_days);
        // Removed straight away, before the looper is idled for the stats answer.
        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        // The answer still fills the detached page's text view.
        settle(() -> "12".contentEquals(days.getText()));
        assertEquals("12", days.getText().toString());
        // No dialog of any kind was opened, so the late warning was dropped.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
