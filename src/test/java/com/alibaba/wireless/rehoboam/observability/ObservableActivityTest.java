/*
 * Opens ObservableActivity and idles the main looper so its node list is filled, then expects six
 * nodes. Clicking a node before any detection shows a prompt toast. After start-detect is pressed,
 * clicking the second node shows "{}" in the node info view.
 */
package com.alibaba.wireless.rehoboam.observability;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.rehoboam.observability.page.ObservableActivity;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObservableActivityTest {

    @Test
    public void listsTheNodesAndAsksForADetectionBeforeShowingOne() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        ObservableActivity activity = Robolectric.buildActivity(ObservableActivity.class).setup().get();
        // Idling runs work posted during setup, after which the adapter holds the nodes.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView nodes = activity.findViewById(R.id.rv_detect_node_list);
        assertEquals(6, nodes.getAdapter().getItemCount());

        // A fixed 2000 by 400 size and a layout pass, so getChildAt returns laid-out rows that can
        // be clicked.
        nodes.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        nodes.layout(0, 0, 2000, 400);
        nodes.getChildAt(0).performClick();
        // The toast text is compared verbatim.
        assertEquals("请先进行检测", ShadowToast.getTextOfLatestToast());

        // Nothing was delivered here, so the first check fails and its detail is shown.
        activity.findViewById(R.id.btn_start_detect).performClick();
        // Measured and laid out again after detection, before the second row is clicked.
        nodes.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        nodes.layout(0, 0, 2000, 400);
        nodes.getChildAt(1).performClick();
        // The failed check's detail is the empty JSON object.
        assertEquals("{}", ((TextView) activity.findViewById(R.id.tv_node_info)).getText().toString());
    }
}
