/*
 * Opens the offer pop over a FragmentActivity, with the live's data placed in the LiveDataManager
 * singleton and backend calls answered from JSON files in a temporary folder named by
 * mtop.mock.dir. The pop loads its tabs, then the offers of a tab, and binds a count label and
 * rows in a RecyclerView. Tapping a row's send button calls the share-offer API with that offer
 * and the live's id. The three tests cover sending, the split of a whole-number price, and that a
 * tab whose list comes back empty is not requested over and over. Each test waits by draining the
 * main looper and sleeping 100 ms in rounds.
 */
package com.alibaba.wireless.anchor.live.offer.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveAnchorDetailData;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The room's offer pop lists the live's offers from the backend in its tab, and 发送 on a row sends
 * that row's offer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfferEntranceDialogTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    /**
     * The system property and the singleton's live data are both process-wide; clearing them after
     * each test keeps one test's folder and live from reaching the next.
     */
    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
        LiveDataManager.getInstance().destroy();
    }

    /**
     * Writes a success reply {"ret":["SUCCESS::ok"],"data":...} to the named file, with data
     * spliced in as raw JSON. The file name carries the API and its version, for example
     * mtop.1688.wbc.wirelessliveservice.shareoffer_1.0.json.
     */
    private void answer(String file, String data) throws Exception {
        Files.write(new File(responses.getRoot(), file).toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void listsTheLiveOffersAndSendsTheOneTapped() throws Exception {
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Tab reply: a single tab with key all and a count of 2.
        answer("mtop.taobao.widgetservice.getjsoncomponent_1.0.json",
                "{\"tabList\":[{\"text\":\"全部\",\"num\":2,\"tab\":\"all\"}]}");
        // First page of the tab's offers: two rows, the second being offer 6100002 at 8.80.
        answer("mtop.taobao.widgetservice.getjsoncomponentrequirelogin_2.0.json",
                "{\"model\":{\"pageIndex\":1,\"pageSize\":10,\"totalCount\":2,\"items\":["
                        + "{\"offerId\":\"6100001\",\"subject\":\"马克杯\",\"minPrice\":\"12.50\",\"index\":\"1\"},"
                        + "{\"offerId\":\"6100002\",\"subject\":\"玻璃杯\",\"minPrice\":\"8.80\",\"index\":\"2\"}]}}");
        answer("mtop.1688.wbc.wirelessliveservice.shareoffer_1.0.json", "{\"resultModel\":{\"success\":true}}");

        // the room's live, as the room sets it when it starts
        LiveDataManager.getInstance().setLiveData(JSON.parseObject(
                "{\"liveVideoDO\":{\"liveId\":\"77\",\"topic\":\"t77\"}}", AliLiveAnchorDetailData.class));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OfferEntranceDialog pop = new OfferEntranceDialog(activity);
        // Opening the pop starts the tab and offer loads; its view may not exist yet, hence the
        // null checks in the loop.
        pop.showPackage("anchor", "77", "77");
        RecyclerView list = null;
        TextView liveCount = null;
        // Polls up to 50 rounds until the count label exists and has text, since it is filled only
        // after the offers load. The label is found by tag in the list's parent.
        for (int i = 0; i < 50 && (liveCount == null || liveCount.getText().length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            list = pop.getView() == null ? null : pop.getView().findViewById(R.id.live_goods_list);
            liveCount = list == null ? null : ((View) list.getParent()).findViewWithTag("text=liveCount");
        }
        // the tab's count, and its rows, bound once the offers have loaded
        assertEquals("共2款直播商品", liveCount.getText().toString());
        // Two rows, one for each item in the list reply.
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Index 1 is the row for offer 6100002.
        View second = list.getChildAt(1);

        second.findViewById(R.id.live_goods_send).performClick();
        // The share result arrives asynchronously, so this waits up to about five seconds for the
        // 发送成功 toast.
        for (int i = 0; i < 50 && !"发送成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // the offer of the tapped row goes to the room's live
        boolean sent = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("mtopsdk.MtopBuilder")) {
            // The logged request must carry the second row's offer id and 77 as feedId. 77 is both
            // the liveId in the live data and the id passed to showPackage, so the test does not
            // tell which one is used.
            sent |= item.msg.contains("shareoffer") && item.msg.contains("\"offerId\":\"6100002\"")
                    && item.msg.contains("\"feedId\":\"77\"");
        }
        assertTrue(sent);
    }

    @Test
    public void aWholeNumberPriceShowsInItsRow() throws Exception {
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        answer("mtop.taobao.widgetservice.getjsoncomponent_1.0.json",
                "{\"tabList\":[{\"text\":\"全部\",\"num\":1,\"tab\":\"all\"}]}");
        // A single offer whose minPrice, 12, has no decimal point.
        answer("mtop.taobao.widgetservice.getjsoncomponentrequirelogin_2.0.json",
                "{\"model\":{\"pageIndex\":1,\"pageSize\":10,\"totalCount\":1,\"items\":["
                        + "{\"offerId\":\"6100003\",\"subject\":\"保温杯\",\"minPrice\":\"12\",\"index\":\"1\"}]}}");

        LiveDataManager.getInstance().setLiveData(JSON.parseObject(
                "{\"liveVideoDO\":{\"liveId\":\"77\",\"topic\":\"t77\"}}", AliLiveAnchorDetailData.class));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OfferEntranceDialog pop = new OfferEntranceDialog(activity);
        pop.showPackage("anchor", "77", "77");
        RecyclerView list = null;
        // Waits until the list exists and has bound at least one row.
        for (int i = 0; i < 50 && (list == null || list.getAdapter().getItemCount() < 1); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            list = pop.getView() == null ? null : pop.getView().findViewById(R.id.live_goods_list);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // a price without a decimal point shows whole, with no fraction after it
        assertEquals("12", ((TextView) list.getChildAt(0).findViewWithTag("text=price")).getText().toString());
        assertEquals("", ((TextView) list.getChildAt(0).findViewWithTag("text=suffPrice")).getText().toString());
    }

    /**
     * Counts the mtop request builder's log lines that start with request and name
     * getJsonComponentRequireLogin, the offer list API as it appears in the log.
     */
    private static int offerListRequests() {
        int requests = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("mtopsdk.MtopBuilder")) {
            if (item.msg.startsWith("request") && item.msg.contains("getJsonComponentRequireLogin")) {
                requests++;
            }
        }
        return requests;
    }

    @Test
    public void aTabWhoseOffersStayEmptyStopsAsking() throws Exception {
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // the tab's count says two offers, but its list comes back empty
        answer("mtop.taobao.widgetservice.getjsoncomponent_1.0.json",
                "{\"tabList\":[{\"text\":\"全部\",\"num\":2,\"tab\":\"all\"}]}");
        answer("mtop.taobao.widgetservice.getjsoncomponentrequirelogin_2.0.json",
                "{\"model\":{\"pageIndex\":1,\"pageSize\":10,\"totalCount\":0,\"items\":[]}}");

        LiveDataManager.getInstance().setLiveData(JSON.parseObject(
                "{\"liveVideoDO\":{\"liveId\":\"77\",\"topic\":\"t77\"}}", AliLiveAnchorDetailData.class));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OfferEntranceDialog pop = new OfferEntranceDialog(activity);
        pop.showPackage("anchor", "77", "77");
        View top = null;
        // Waits up to 50 rounds for the back-to-top button to appear in the pop's view.
        for (int i = 0; i < 50 && top == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            top = pop.getView() == null ? null : pop.getView().findViewById(R.id.bt_back_top);
        }
        // the list's back-to-top button reloads the tab
        top.performClick();
        // About two seconds for the reload and any follow-up requests to run before counting.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // Counted at the two-second mark. A further second of idling below must add no request,
        // while asked > 0 shows that the list was requested at least once.
        int asked = offerListRequests();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        assertTrue("asked " + asked, asked > 0);
        assertEquals(asked, offerListRequests());
    }
}
