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

    private Activity page(View view) {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        page.setContentView(view == null ? new View(page) : view);
        return page;
    }

    private static int[] at(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        return xy;
    }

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
        shadowOf(Looper.getMainLooper()).idle();

        View cover = card.findViewById(R.id.coverImage);
        TextView status = card.findViewById(R.id.order_status);
        TextView name = card.findViewById(R.id.name);
        View desc = card.findViewById(R.id.order_info_desc);
        View action = card.findViewById(R.id.action);
        assertEquals("[待发货] ", status.getText().toString());
        assertTrue(cover.getHeight() > 0 && card.getChildAt(0).getHeight() < 300);
        assertTrue(at(cover)[0] + cover.getWidth() <= at(status)[0]);
        assertEquals(at(status)[1], at(name)[1]);
        assertTrue(at(status)[0] < at(name)[0] && at(name)[1] < at(desc)[1]);
        assertTrue(action.getHeight() > 0 && at(action)[0] > at(name)[0] + name.getWidth() - 1);

        card.findViewById(R.id.order_card_close).performClick();
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void suggestedReplyShowsTextBesideQuoteAndSend() {
        Activity page = page(null);
        RecommendReplyView reply = new RecommendReplyView(page);
        page.setContentView(reply);
        assertEquals(View.GONE, reply.getVisibility());
        reply.bindData("您好，现货，今天下单明天发", "", "cnalichnbuyer01", "faq");
        shadowOf(Looper.getMainLooper()).idle();

        TextView content = reply.findViewById(R.id.content);
        View quote = reply.findViewById(R.id.quote);
        View send = reply.findViewById(R.id.send);
        assertTrue(content.getText().toString().endsWith("您好，现货，今天下单明天发"));
        assertEquals(View.GONE, reply.findViewById(R.id.pic).getVisibility());
        assertTrue(reply.getChildAt(0).getHeight() < 300 && quote.getHeight() > 0);
        assertTrue(at(content)[0] + content.getWidth() <= at(quote)[0] && at(quote)[0] < at(send)[0]);

        quote.performClick();
        assertEquals(View.GONE, reply.getVisibility());
    }
}
