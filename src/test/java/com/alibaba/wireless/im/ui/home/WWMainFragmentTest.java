/*
 * Hosts the seller's message home fragment in a bare FragmentActivity and checks what it shows
 * once backend answers arrive. Each answer is a JSON file in a temporary folder, named after the
 * API with a _1.0.json suffix. The folder's path is set as the mtop.mock.dir property before the
 * fragment opens. Answers arrive off the main thread, so the tests poll: each pass idles the main
 * looper, collects the shown text or web views, and sleeps 50 ms, for up to 100 passes (about five
 * seconds).
 */
package com.alibaba.wireless.im.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.startup.InitializationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.wireless.im.rfq.RFQStatusManager;
import com.alibaba.wireless.im.ui.home.msgTab.BuyerOrderTabStatusManager;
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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The seller's message home: its four tabs, the buyers of the first tab from the backend, the order tab's red dot. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WWMainFragmentTest {

    /**
     * A fresh folder for each test, so an answer written by one test is not seen by the next;
     * JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Set before any request is made and cleared in tearDown, so the folder does not leak into
        // later tests in the same JVM.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // What the system does at process start: the manifest's start-up provider starts the
        // process lifecycle that the buyer lists observe their answers through.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.alibaba.wireless.seller.androidx-startup");
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * For example, respond("a.b", json) creates a.b_1.0.json in the folder. In the first two tests
     * it runs before open(), so the answers are in place for the fragment's first requests.
     */
    private void respond(String api, String json) throws Exception {
        Files.write(new File(responses.getRoot(), api + "_1.0.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private View open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WWMainFragment fragment = WWMainFragment.newInstance(false, "seller");
        // commitNow runs the transaction at once, so the fragment's view already exists when
        // getView is read on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /**
     * Depth-first walk that appends the text of each TextView currently shown, in layout order;
     * isShown skips views that sit under a hidden ancestor.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Each pass runs pending main-thread work and then rereads all shown text. The last list is
     * returned whether or not the text appeared, so callers pass it as the assert message and a
     * failure prints what was on screen.
     */
    private static List<String> waitForText(View root, String text) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shown.clear();
            texts(root, shown);
            if (shown.contains(text)) {
                break;
            }
            Thread.sleep(50);
        }
        return shown;
    }

    @Test
    public void sellerHomeShowsTabsAndTheBuyersFromTheBackend() throws Exception {
        // A single buyer in the order list answer; the first tab's list must show its login id and
        // its subject.
        respond("mtop.ali.ww.cbu.seller.app.query.order.list",
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"lastClickTime\":\"1000\",\"buyerList\":["
                        + "{\"buyerMainLoginId\":\"buyer-anna\",\"actionTime\":\"1500\",\"subject\":\"10 boxes of tea\",\"orderStatusDesc\":\"paid\"}]}}");
        View root = open();

        List<String> shown = waitForText(root, "buyer-anna");
        // The four tab labels must all be on screen, in any order; the shown list is the message,
        // so a failure prints what was there instead.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("买家询盘", "商机广场", "买家下单", "平台小二")));
        assertTrue(shown.toString(), shown.contains("buyer-anna"));
        assertTrue(shown.toString(), shown.contains("10 boxes of tea"));
    }

    @Test
    public void emptyBuyerListShowsTheEmptyViewAndTheOrderTabItsRedDot() throws Exception {
        // An empty buyerList must lead to the empty view. The tab status answer asks for the red
        // dot with a count of 2.
        respond("mtop.ali.ww.cbu.seller.app.query.order.list", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"buyerList\":[]}}");
        respond("mtop.ali.ww.cbu.seller.app.query.order.tab.status",
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"showRedDot\":\"true\",\"redPointCount\":2}}");
        View root = open();

        List<String> shown = waitForText(root, "暂无消息");
        assertTrue(shown.toString(), shown.contains("暂无消息"));
        // The red-dot flag is set from a background answer, so the loop waits up to about five
        // seconds for the manager's static flag. The looper is then idled once more so that
        // main-thread work queued after the flag was set runs before the visibility check.
        for (int i = 0; i < 100 && !BuyerOrderTabStatusManager.getHasRedDot(); i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ww_multi_msg_tab_red_dot).getVisibility());
    }

    @Test
    public void squareTabShowsThePageWhenTheStatusArrivesAfterTheTabWasBuilt() throws Exception {
        // No rfq status answer has been written yet, so the second tab is built without one.
        View root = open();
        ((ViewPager2) root.findViewById(R.id.ww_multi_msg_tab_pager)).setCurrentItem(1, false);
        // setCurrentItem(1, false) moves to the second tab without animation; its empty-state text
        // must appear before the late status is sent.
        assertTrue(waitForText(root, "暂无商机").contains("暂无商机"));

        // Written only after the tab is built, so the test checks that the existing tab reacts to
        // a status that arrives late.
        respond("mtop.ali.ww.cbu.seller.rfq.status",
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"open\":true,\"url\":\"https://m.1688.com/page/rfqsquare.html\"}}");
        // Requests the status again. The answer comes back off the main thread, which is why the
        // loop below polls.
        RFQStatusManager.handleStatusRequest();
        List<View> pages = new ArrayList<>();
        // The loop stops as soon as one shown WebView is found. The asserts then require exactly
        // one, loaded with the url from the answer.
        for (int i = 0; i < 100 && pages.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            webViews(root, pages);
        }
        assertEquals(1, pages.size());
        assertEquals("https://m.1688.com/page/rfqsquare.html", shadowOf((WebView) pages.get(0)).getLastLoadedUrl());
    }

    /**
     * Same depth-first walk as texts, but it collects the shown WebViews instead of their text.
     */
    private static void webViews(View view, List<View> out) {
        if (view instanceof WebView && view.isShown()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                webViews(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
