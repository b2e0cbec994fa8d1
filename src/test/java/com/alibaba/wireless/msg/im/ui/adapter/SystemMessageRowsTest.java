/*
 * Binds one message or one category to its adapter in a visible Robolectric activity and checks
 * that the first row's texts are shown and laid out. message() builds the single MsgEntity both
 * tests use. show() puts an adapter into a RecyclerView and returns its first row. assertShown
 * checks a TextView's text and that it has a visible area, and both tests also check that the
 * title sits above the description.
 */
package com.alibaba.wireless.msg.im.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.im.feature.msgcenter.ui.adapter.CategoryAdapter;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.telmemex.msgcentersdk.MsgCategoryEntity;
import com.telmemex.msgcentersdk.MsgEntity;
import com.telmemex.msgcentersdk.MsgPayload;
import com.taobao.orange.GlobalOrange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** The message centre's rows: a category and a message show their text on screen, one under another. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SystemMessageRowsTest {

    /**
     * The arguments are positional: the second string becomes the row title and the payload's
     * first string becomes the description.
     */
    private static MsgEntity message() {
        return new MsgEntity(null, "订单已发货", null, "1700000000000", "12", null, null, null, null,
                new MsgPayload("您的订单已由卖家发出", "https://m.example.com/order", null), null);
    }

    /**
     * The list is set as the content view and the main looper is idled so layout runs. The first
     * child is the row for the single item, and getChildAt returns null if no row was laid out.
     */
    private static View show(Activity activity, RecyclerView.Adapter adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(0);
    }

    /**
     * getGlobalVisibleRect returns false when no part of the view is visible. Also requiring a
     * positive height and width rules out a view of zero size.
     */
    private static void assertShown(View row, int id, String text) {
        TextView view = row.findViewById(id);
        assertEquals(text, view.getText().toString());
        Rect rect = new Rect();
        assertTrue(text + " is on screen", view.getGlobalVisibleRect(rect) && rect.height() > 0 && rect.width() > 0);
    }

    @Test
    public void messageRowShowsCategoryTitleAndText() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // visible() makes the activity's window visible, and the on-screen area checks depend on
        // that.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        MessageAdapter adapter = new MessageAdapter(activity);
        MsgCategoryEntity category = new MsgCategoryEntity();
        category.name = "交易消息";
        // The parent category's name is what the message row must show in R.id.name.
        adapter.setParentCategory(category);
        adapter.setList(Collections.singletonList(message()));
        View row = show(activity, adapter);

        assertShown(row, R.id.name, "交易消息");
        assertShown(row, R.id.title, "订单已发货");
        assertShown(row, R.id.description, "您的订单已由卖家发出");
        // Compares edges in the row's own layout: the title's bottom must not go past the
        // description's top.
        assertTrue(row.findViewById(R.id.title).getBottom() <= row.findViewById(R.id.description).getTop());
        assertEquals(View.VISIBLE, row.findViewById(R.id.jump).getVisibility());
    }

    @Test
    public void categoryRowShowsNameAndLastMessage() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // The application is assigned to GlobalOrange.context before the CategoryAdapter is built,
        // and only this test does so.
        GlobalOrange.context = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        MsgCategoryEntity category = new MsgCategoryEntity();
        category.name = "交易消息";
        category.cateId = "12";
        category.unreadNum = "3";
        category.notifyType = "0";
        // The category row's title and description are expected to come from the last message set
        // here.
        category.lastMsg = message();
        CategoryAdapter adapter = new CategoryAdapter(activity);
        adapter.setList(Collections.singletonList(category));
        View row = show(activity, adapter);

        assertShown(row, R.id.name, "交易消息");
        assertShown(row, R.id.title, "订单已发货");
        assertShown(row, R.id.description, "您的订单已由卖家发出");
        assertTrue(row.findViewById(R.id.title).getBottom() <= row.findViewById(R.id.description).getTop());
        // notify must be GONE for notifyType "0", even though unreadNum is 3.
        assertEquals(View.GONE, row.findViewById(R.id.notify).getVisibility());
    }
}
