/*
 * Shows the coupon sheet over a plain activity, with both backend calls answered from files in a
 * temporary folder named by mtop.mock.dir: one for the coupon list API and one for the gateway's
 * publishCoupon service. The test waits for the list to bind two coupons and lays it out to read a
 * row's description by view tag. It then taps that row, waits for the 发送成功 toast, and checks the
 * mtop SDK's request log for the tapped coupon's id. Last, it reopens the sheet and closes it with
 * the close icon.
 */
package com.alibaba.wireless.anchor.live.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
 * The room's coupon sheet lists the live's coupons from the backend; a tap on a coupon sends it and
 * the close icon closes the sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CouponsPopWindowTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    /**
     * Clears the process-wide property so later tests do not read this test's folder.
     */
    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * Depth-first search that returns the first RecyclerView in the tree, or null if there is
     * none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /**
     * One wait step: runs queued main-looper tasks, then sleeps 100 ms so work on other threads
     * can post back. The loops call it up to 50 times, about five seconds.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
    }

    @Test
    public void listsTheCouponsAndSendsTheOneTapped() throws Exception {
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Files.write(new File(responses.getRoot(), "mtop.1688.wbc.wirelessliveservice.liveroomsellercoupons_1.0.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{\"couponList\":["
                        + "{\"couponId\":\"c-901\",\"couponName\":\"￥10\",\"couponDesc\":\"满100元可用\",\"sellerSendStatus\":\"0\"},"
                        + "{\"couponId\":\"c-902\",\"couponName\":\"￥5\",\"couponDesc\":\"满50元可用\",\"sellerSendStatus\":\"0\"}]}}}")
                        .getBytes(StandardCharsets.UTF_8));
        Files.write(new File(responses.getRoot(), "mtop.mbox.fc.common.gateway_2.0_publishCoupon.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"success\":true}}".getBytes(StandardCharsets.UTF_8));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CouponsPopWindow sheet = new CouponsPopWindow("77", "77", activity);
        sheet.showPackage("77", "77", "topic");
        RecyclerView list = findList(sheet.getWindow().getDecorView());
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() < 2; i++) {
            idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // Exact 1080 by 1920 specs let the layout below create and bind both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Views are found by tag; the second row carries the second coupon, c-902.
        assertEquals("满50元可用", ((TextView) list.getChildAt(1).findViewWithTag("text=couponDesc")).getText().toString());

        list.getChildAt(1).performClick();
        for (int i = 0; i < 50 && !"发送成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle();
        }
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        boolean sent = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("mtopsdk.MtopBuilder")) {
            // Scans the mtop request builder's log for a line naming both the publishCoupon
            // service and c-902, the id of the tapped second row.
            sent |= item.msg.contains("publishCoupon") && item.msg.contains("c-902");
        }
        assertTrue(sent);

        // Shown again so that the close icon acts on an open sheet.
        sheet.showPackage("77", "77", "topic");
        sheet.findViewById(R.id.coupons_close).performClick();
        assertFalse(sheet.isShowing());
    }
}
