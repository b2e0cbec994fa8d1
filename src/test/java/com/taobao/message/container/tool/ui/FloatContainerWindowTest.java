/*
 * Robolectric tests drive FloatContainerWindow through its update methods and then read back its
 * content view. They check the RecyclerView adapters behind the first and second tabs, the
 * LinearLayout behind the fourth tab and the ViewFlipper that the tab buttons switch. Each test
 * builds its own window on the Robolectric application, so the two tests share no window state.
 */
package com.taobao.message.container.tool.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.ViewFlipper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.seller.R;
import com.taobao.message.container.tool.atv.model.TreeNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** The container's debug window: load times with the total first, repeated events merged, the component tree. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatContainerWindowTest {

    @Test
    public void logsLoadTimesMergesRepeatedEventsAndDrawsTheTree() {
        // The window is never shown; getContentView is enough to find every tab's views by id.
        FloatContainerWindow window = new FloatContainerWindow(RuntimeEnvironment.getApplication());
        window.updateLoadMsg(12, "header");
        window.updateLoadMsg(40, "container");
        RecyclerView.Adapter<?> loads = ((RecyclerView) window.getContentView().findViewById(R.id.firstTab)).getAdapter();
        // Each updateLoadMsg call adds one row here, so two calls give two rows.
        assertEquals(2, loads.getItemCount());

        window.updateEventMsg("click", Collections.<String, Object>singletonMap("id", 1));
        window.updateEventMsg("click", null);
        window.updateEventMsg("scroll", null);
        RecyclerView.Adapter<?> events = ((RecyclerView) window.getContentView().findViewById(R.id.secondTab)).getAdapter();
        // Three updates go in and two rows come out: the second "click" joins the first row rather
        // than adding one, whether or not it carries data, while "scroll" gets a row of its own.
        assertEquals(2, events.getItemCount());

        TreeNode root = new TreeNode("page");
        root.getChildren().add(new TreeNode("header"));
        window.buildTree(root);
        LinearLayout trees = window.getContentView().findViewById(R.id.forthTab);
        // buildTree adds the drawn tree to the fourth tab, and the test reads the last child of
        // that tab so it sees the tree just built.
        LinearLayout tree = (LinearLayout) trees.getChildAt(trees.getChildCount() - 1);
        // Index 1 of the tree layout holds the label of the root's only child.
        assertEquals("header", ((TextView) tree.getChildAt(1)).getText().toString());
    }

    @Test
    public void eachTabButtonShowsItsOwnPageUnderTheButtonRow() {
        FloatContainerWindow window = new FloatContainerWindow(RuntimeEnvironment.getApplication());
        View root = window.getContentView();
        ViewFlipper pages = root.findViewById(R.id.content);
        // One core step is logged before any tab is switched, so the fifth tab has exactly one row
        // to count at the end.
        window.updateCoreMsg(true, "render", 0, 1);
        root.findViewById(R.id.forthBtn).performClick();
        assertEquals(root.findViewById(R.id.forthTab), pages.getCurrentView());
        root.findViewById(R.id.eighthBtn).performClick();
        // The eighth page has no id checked here, so it is found as the parent of the url1 view.
        assertEquals(root.findViewById(R.id.url1).getParent(), pages.getCurrentView());
        root.findViewById(R.id.fifthBtn).performClick();
        assertEquals(root.findViewById(R.id.fifthTab), pages.getCurrentView());

        // The width is fixed at exactly 720 px and the height left unspecified so the window takes
        // its natural height; layout then gives each view its top, left and size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        View first = root.findViewById(R.id.firstBtn);
        View eighth = root.findViewById(R.id.eighthBtn);
        // the eight buttons share one row above the pages, and the core step logged shows
        assertEquals(first.getTop(), eighth.getTop());
        assertTrue(first.getWidth() > 0 && eighth.getLeft() > first.getLeft());
        assertTrue(pages.getTop() >= ((View) first.getParent()).getBottom() && pages.getHeight() > 0);
        // The child count of a RecyclerView is only non-zero after layout, which is why this check
        // comes after measure and layout.
        assertEquals(1, ((RecyclerView) root.findViewById(R.id.fifthTab)).getChildCount());
    }
}
