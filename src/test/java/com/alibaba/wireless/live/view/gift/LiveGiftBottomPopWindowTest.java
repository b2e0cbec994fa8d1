/*
 * Drives the gift bottom sheet under Robolectric against canned network answers. Each test writes
 * JSON files into a temporary folder that the mock-directory system property points at, shows the
 * sheet in an AppCompat activity, and polls the main looper until the list answer has filled the
 * coin view. Sends are detected from the request builder's log lines and from events posted to
 * LiveEventCenter. The reload test runs the fetch on a worker thread and checks the grid before
 * and after the main looper runs.
 */
package com.alibaba.wireless.live.view.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.live.business.player.gift.GiftContentMessage;
import com.alibaba.wireless.livecore.event.InteractiveEvent;
import com.alibaba.wireless.livecore.event.LiveEventCenter;
import com.alibaba.wireless.seller.R;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The gift sheet shows the backend's gifts, the first one's quota and coins with sending off; a
 * tapped gift that can be sent goes to the send API and the sent gift is posted to the room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveGiftBottomPopWindowTest {

    /**
     * A fresh folder for each test, so answers written by one test are not seen by the next.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Set before any sheet is shown, because showing one triggers the list request the tests
        // wait on.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() {
        // Cleared so that later tests do not look for answers in a folder that has been deleted.
        System.clearProperty("mtop.mock.dir");
    }

    private void respond(String api, String json) throws Exception {
        // The file name is the API name followed by "_1.0.json". Writing the same API again
        // replaces the earlier answer, which the reload test relies on.
        Files.write(new File(responses.getRoot(), api + "_1.0.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 150 times, 100 ms apart, which is about 15 s in all. On timeout it returns
        // silently and leaves the following assertions to fail.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            // Runs any posted main-thread work each round, so callbacks from the background
            // request can update views.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private boolean sent() {
        // A send counts as seen when one logged request line mentions the send API, "giftCode" and
        // 11, which is Rose's code in the canned list.
        return ShadowLog.getLogsForTag("mtopsdk.MtopBuilder").stream()
            .anyMatch(l -> l.msg.contains("gift.send") && l.msg.contains("giftCode") && l.msg.contains("11"));
    }

    @Test
    public void showsTheGiftsAndSendsTheTappedOne() throws Exception {
        // Rose (code 11, status 2, quota 3, 50 coins) comes first and Cake (code 12, status 1, 80
        // coins) second. The header is expected to show the first gift's quota and coins.
        respond("mtop.1688.wireless.live.audience.gift.list", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":["
            + "{\"giftCode\":11,\"status\":2,\"ipvQuota\":3,\"coinCnt\":50,\"giftName\":\"Rose\"},"
            + "{\"giftCode\":12,\"status\":1,\"ipvQuota\":0,\"coinCnt\":80,\"giftName\":\"Cake\"}]}}");
        respond("mtop.1688.wireless.live.audience.gift.send",
            "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"giftName\":\"Rose\",\"feedId\":\"f1\"}}");
        // Registered before the sheet is shown, so no event posted during the test is missed.
        final List<InteractiveEvent<?>> events = new ArrayList<>();
        LiveEventCenter.IEventObserver observer = events::add;
        LiveEventCenter.getDefault().register(observer);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The sheet's AppCompat widgets need an AppCompat theme to inflate.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        LiveGiftBottomPopWindow sheet = new LiveGiftBottomPopWindow();
        sheet.show(0, activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        final View root = sheet.getView();
        // The coin view reading "50" shows that the list answer has been parsed and bound to the
        // views.
        waitFor(() -> "50".contentEquals(((TextView) root.findViewById(R.id.tv_coincnt)).getText()));

        // The first gift's quota of 3 is shown with a suffix.
        assertEquals("3次", ((TextView) root.findViewById(R.id.tv_ipv)).getText().toString());
        TextView send = root.findViewById(R.id.img_send_gift);
        RecyclerView grid = root.findViewById(R.id.live_gift_recycly);
        // The grid is measured and laid out by hand at 1000×1000 so that view holders exist;
        // otherwise findViewHolderForAdapterPosition(0) would find none.
        int exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        grid.measure(exactly, exactly);
        grid.layout(0, 0, 1000, 1000);
        assertEquals(2, grid.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
        assertEquals("Rose", ((TextView) first.itemView.findViewById(R.id.live_gift_item_name)).getText().toString());

        // The default selection does not send.
        send.performClick();
        // A fixed short wait, since no event is expected to poll for. After it, sent() must still
        // be false.
        Thread.sleep(300);
        assertFalse(sent());

        // Rose is tapped explicitly before sending; only this selection should lead to a request.
        first.itemView.performClick();
        send.performClick();
        // Waits for the room event of type 5055 that carries a GiftContentMessage.
        waitFor(() -> events.stream().anyMatch(e -> e.getType() == 5055 && e.getData() instanceof GiftContentMessage));
        // Unregistered before the assertions, so the observer does not stay on the shared event
        // center if one of them fails.
        LiveEventCenter.getDefault().unregister(observer);
        assertTrue(sent());
        assertTrue(events.stream().anyMatch(e -> e.getType() == 5055 && e.getData() instanceof GiftContentMessage));
    }

    @Test
    public void aReloadChangesTheGridsGiftsOnlyOnTheMainThread() throws Exception {
        // The same two-gift list as the first test, so the grid starts with 2 items.
        respond("mtop.1688.wireless.live.audience.gift.list", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":["
            + "{\"giftCode\":11,\"status\":2,\"ipvQuota\":3,\"coinCnt\":50,\"giftName\":\"Rose\"},"
            + "{\"giftCode\":12,\"status\":1,\"ipvQuota\":0,\"coinCnt\":80,\"giftName\":\"Cake\"}]}}");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        LiveGiftBottomPopWindow sheet = new LiveGiftBottomPopWindow();
        sheet.show(0, activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        final View root = sheet.getView();
        waitFor(() -> "50".contentEquals(((TextView) root.findViewById(R.id.tv_coincnt)).getText()));
        RecyclerView grid = root.findViewById(R.id.live_gift_recycly);
        assertEquals(2, grid.getAdapter().getItemCount());

        respond("mtop.1688.wireless.live.audience.gift.list", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":["
            + "{\"giftCode\":13,\"status\":2,\"ipvQuota\":1,\"coinCnt\":70,\"giftName\":\"Star\"}]}}");
        // fetchListData runs on a plain thread and is joined, so the request finishes off the main
        // thread before anything is checked.
        Thread reload = new Thread(sheet::fetchListData);
        reload.start();
        reload.join();

        // Until the main thread takes the answer, the grid keeps the gifts it was told of.
        assertEquals(2, grid.getAdapter().getItemCount());
        // Idling the main looper delivers the new result: the grid then holds only Star, and the
        // coin view shows its 70.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("70", ((TextView) root.findViewById(R.id.tv_coincnt)).getText().toString());
    }

    @Test
    public void withoutAnAnswerShowsNoGifts() throws Exception {
        // No answer file is written, so the list request gets no canned response.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        LiveGiftBottomPopWindow sheet = new LiveGiftBottomPopWindow();
        sheet.show(0, activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        View root = sheet.getView();
        // Waits until the request builder logs a response line, then idles once more so that any
        // callback it posted has run.
        waitFor(() -> ShadowLog.getLogsForTag("mtopsdk.MtopBuilder").stream().anyMatch(l -> l.msg.contains("response")));
        shadowOf(Looper.getMainLooper()).idle();

        // With no answer, the grid stays empty and the coin view stays blank.
        assertEquals(0, ((RecyclerView) root.findViewById(R.id.live_gift_recycly)).getAdapter().getItemCount());
        assertEquals("", ((TextView) root.findViewById(R.id.tv_coincnt)).getText().toString());
    }
}
