/*
 * Lays out three chat views in a plain activity and checks where their parts sit and how they
 * react to taps. The views are the order card, the suggested reply and the service panel. The at
 * helper gives window coordinates, so each check compares x or y values between views after the
 * main looper has run. The service panel tests serve backend answers from JSON files in a
 * temporary folder named by the mtop.mock.dir property, and they poll the main looper until the
 * loaded text shows up. The second panel test gets no answer for the coupon send, so only its
 * failure message is checked.
 */
package com.alibaba.wireless.im.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.im.feature.intelligence.ui.RecommendReplyView;
import com.alibaba.wireless.im.feature.order.TopCardView;
import com.alibaba.wireless.im.feature.panel.widget.ServicePanelView;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.wangwang.mtop.SellerTopOrder;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The one-to-one chat's own views over its message flow and input: order card, suggested reply, service panel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatPageViewsTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * Also registers the application with AppUtil, which each test needs. A null view gives an
     * empty placeholder; callers then set the view under test as the content.
     */
    private Activity page(View view) {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        page.setContentView(view == null ? new View(page) : view);
        return page;
    }

    /**
     * Returns {x, y} of the view's top-left corner in window coordinates, so views in different
     * parents can be compared.
     */
    private static int[] at(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        return xy;
    }

    /**
     * Binds one order and checks that the cover, the status and title row, the description and the
     * action button are laid out side by side.
     */
    @Test
    public void orderCardShowsCoverTitleAndActionInOneRow() {
        Activity page = page(null);
        TopCardView card = new TopCardView(page);
        page.setContentView(card);
        SellerTopOrder order = new SellerTopOrder();
        order.setTitle("纯棉短袖T恤 白色 XL");
        order.setOrderStatusDesc("待发货");
        order.setOrderExtDesc("共2件 合计¥128.00");
        order.setButtonName("去发货");
        card.bindData(order);
        // Runs anything that binding posted to the main looper before sizes and positions are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        View cover = card.findViewById(R.id.coverImage);
        TextView status = card.findViewById(R.id.order_status);
        TextView name = card.findViewById(R.id.name);
        View desc = card.findViewById(R.id.order_info_desc);
        View action = card.findViewById(R.id.action);
        // The status is shown in brackets with a trailing space: "待发货" becomes "[待发货] ".
        assertEquals("[待发货] ", status.getText().toString());
        // The cover is measured, and the card's first child stays under 300 px tall, so the card
        // keeps to one compact row.
        assertTrue(cover.getHeight() > 0 && card.getChildAt(0).getHeight() < 300);
        // The cover's right edge, x + width, must not pass the status's left edge.
        assertTrue(at(cover)[0] + cover.getWidth() <= at(status)[0]);
        // Status and title share a top, so they are on one line.
        assertEquals(at(status)[1], at(name)[1]);
        assertTrue(at(status)[0] < at(name)[0] && at(name)[1] < at(desc)[1]);
        // The "- 1" allows the action button to start on the last pixel of the title.
        assertTrue(action.getHeight() > 0 && at(action)[0] > at(name)[0] + name.getWidth() - 1);

        // Close hides the whole card with GONE, not INVISIBLE.
        card.findViewById(R.id.order_card_close).performClick();
        assertEquals(View.GONE, card.getVisibility());
    }

    /**
     * Binds one suggested reply and checks that its text sits left of the quote and send buttons,
     * and that quoting hides the view.
     */
    @Test
    public void suggestedReplyShowsTextBesideQuoteAndSend() {
        Activity page = page(null);
        RecommendReplyView reply = new RecommendReplyView(page);
        page.setContentView(reply);
        // The view starts hidden until data is bound.
        assertEquals(View.GONE, reply.getVisibility());
        reply.bindData("您好，现货，今天下单明天发", "", "cnalichnbuyer01", "faq");
        shadowOf(Looper.getMainLooper()).idle();

        TextView content = reply.findViewById(R.id.content);
        View quote = reply.findViewById(R.id.quote);
        View send = reply.findViewById(R.id.send);
        // endsWith, so that any prefix the view puts before the reply is allowed.
        assertTrue(content.getText().toString().endsWith("您好，现货，今天下单明天发"));
        assertEquals(View.GONE, reply.findViewById(R.id.pic).getVisibility());
        assertTrue(reply.getChildAt(0).getHeight() < 300 && quote.getHeight() > 0);
        // Order from left to right: text, then quote, then send.
        assertTrue(at(content)[0] + content.getWidth() <= at(quote)[0] && at(quote)[0] < at(send)[0]);

        quote.performClick();
        assertEquals(View.GONE, reply.getVisibility());
    }

    /**
     * A fixed 360×640 dp screen gives the panel a phone-sized width and height for the position
     * checks.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void servicePanelOpensWithTheBuyersProfile() throws Exception {
        // The profile response below is what the panel loads when it is opened.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        Files.write(new File(responses.getRoot(), "mtop.ali.ww.cbu.profile.large.gateway_1.0.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"success\":true,\"remark\":\"老客户，要开发票\","
                        + "\"tags\":[{\"name\":\"回头客\"}],\"customerData\":{\"success\":true,\"data\":{\"currOrderAmt\":\"¥12800\","
                        + "\"mainCategorys\":\"女装\",\"cp\":\"是\",\"currMordCnt\":\"36\",\"purchaseScale\":\"中型\",\"salesChannel\":\"线下批发\"}},"
                        + "\"customerInfo\":{\"customerType\":\"loyal\",\"data\":{\"payAmount30D\":\"¥980\",\"payCount30D\":\"3\","
                        + "\"noPayDayCount\":\"5\",\"payAmount365D\":\"¥12800\",\"payCount365D\":\"36\"},"
                        + "\"operate\":[{\"type\":\"coupon\",\"title\":\"满200减20\",\"buttonDesc\":\"发送\",\"couponId\":\"c1\"}]}}}")
                        .getBytes(StandardCharsets.UTF_8));
        Activity page = page(null);
        ServicePanelView panel = new ServicePanelView(page);
        // The buyer's nick is set before the panel is attached and opened.
        panel.setTargetNick("cnalichnbuyer01");
        page.setContentView(panel);
        shadowOf(Looper.getMainLooper()).idle();
        View open = panel.findViewById(R.id.open);
        // Collapsed state: only the open button shows, and the panel body is GONE.
        assertTrue(open.getHeight() > 0);
        assertEquals(View.GONE, panel.findViewById(R.id.panel_layout).getVisibility());

        open.performClick();
        TextView remark = panel.findViewById(R.id.remark);
        // Up to 80 × 50 ms = 4 s for the remark to be filled in. The one-second idle after it lets
        // delayed main-thread posts finish before positions are measured.
        for (int i = 0; i < 80 && remark.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("老客户，要开发票", remark.getText().toString());
        assertEquals(View.GONE, open.getVisibility());
        TextView amount = panel.findViewById(R.id.main_purchase_category);
        TextView shop = panel.findViewById(R.id.info1);
        View coupon = panel.findViewById(R.id.coupon_name);
        View blank = panel.findViewById(R.id.blank_space);
        // The first stat label is a fixed heading, checked as "近30天采购".
        assertEquals("近30天采购", ((TextView) panel.findViewById(R.id.name1)).getText().toString());
        assertTrue(amount.getHeight() > 0 && shop.getHeight() > 0);
        // Top to bottom: remark, purchase amount, shop info, coupon.
        assertTrue(at(remark)[1] < at(amount)[1] && at(amount)[1] < at(shop)[1] && at(shop)[1] < at(coupon)[1]);
        // The customized block sits on the same row as the purchase amount.
        assertEquals(at(amount)[1], at(panel.findViewById(R.id.customized))[1]);
        assertTrue(at(coupon)[1] < at(blank)[1] && blank.getHeight() > 0);

        // Tapping the blank space under the coupon collapses the panel again.
        blank.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, open.getVisibility());
    }

    /**
     * Loads a coupon, taps send, and waits for the failure toast.
     */
    @Test
    public void couponThatFailsToSendSaysSo() throws Exception {
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // This file name carries a suffix after the version, unlike the one in the previous test,
        // and its coupon has no couponId.
        Files.write(new File(responses.getRoot(), "mtop.ali.ww.cbu.profile.large.gateway_1.0_customerDataSummaryService.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"success\":true,\"customerData\":{\"data\":{}},\"customerInfo\":"
                        + "{\"data\":{},\"operate\":[{\"type\":\"coupon\",\"title\":\"满200减20\",\"buttonDesc\":\"发送\"}]}}}")
                        .getBytes(StandardCharsets.UTF_8));
        Activity page = page(null);
        ServicePanelView panel = new ServicePanelView(page);
        panel.setTargetNick("cnalichnbuyer01");
        page.setContentView(panel);
        panel.findViewById(R.id.open).performClick();
        TextView coupon = panel.findViewById(R.id.coupon_name);
        // Waits, up to 4 s, until the coupon title has been bound, so the send button belongs to a
        // loaded coupon.
        for (int i = 0; i < 80 && coupon.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // No answer for the send: the seller is told it failed.
        panel.findViewById(R.id.send_coupon).performClick();
        // Polls up to 4 s for any toast to be shown.
        for (int i = 0; i < 80 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
    }

}
