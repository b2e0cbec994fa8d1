/*
 * Creates OrderingComponent on a Robolectric activity, binds an OrderingPOJO parsed with Gson, and
 * waits for the left progress text to finish counting up to 30 of 100. It then checks the title
 * and that only the striped bar is visible, since 30 is below 100. onDestroy is called at the end.
 */
package com.alibaba.wireless.anchor.publish.component.ordering;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.anchor.publish.component.ordering.data.OrderingPOJO;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ordering card counts up to the orders taken; below the target it shows the striped bar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderingComponentTest {

    @Test
    public void countsUpToTheOrdersTakenBelowTheTarget() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OrderingComponent component = new OrderingComponent(activity);
        View view = component.getView();
        // The view is set as content so it is attached to a window, as it would be on screen.
        activity.setContentView(view);
        OrderingPOJO pojo = new Gson().fromJson("{\"result\":{\"title\":{\"word\":\"Orders to take: \",\"current\":\"30\","
                + "\"total\":\"100\"},\"floors\":[{\"word\":[{\"value\":\"Reply within 3 min\",\"color\":\"333333\"}],"
                + "\"button\":{\"word\":\"Go\"}}]}}", OrderingPOJO.class);

        component.bindData(pojo);
        TextView left = view.findViewById(R.id.tv_left_progress);
        // The count-up runs over time. Each round sleeps 20 ms and drains the main looper, for up
        // to 100 rounds, until the final text appears.
        for (int i = 0; i < 100 && !left.getText().toString().equals("已下单 30 / 100"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("已下单 30 / 100", left.getText().toString());
        // The title joins the title word with the total, not the current value: "Orders to take: "
        // + "100".
        assertEquals("Orders to take: 100", ((TextView) view.findViewById(R.id.tv_anchor_brench_title)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.stripe_progressbar).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.colorful_progressbar).getVisibility());
        component.onDestroy();
    }
}
