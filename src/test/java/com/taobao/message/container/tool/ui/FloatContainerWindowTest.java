package com.taobao.message.container.tool.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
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
        FloatContainerWindow window = new FloatContainerWindow(RuntimeEnvironment.getApplication());
        window.updateLoadMsg(12, "header");
        window.updateLoadMsg(40, "container");
        RecyclerView.Adapter<?> loads = ((RecyclerView) window.getContentView().findViewById(R.id.firstTab)).getAdapter();
        assertEquals(2, loads.getItemCount());

        window.updateEventMsg("click", Collections.<String, Object>singletonMap("id", 1));
        window.updateEventMsg("click", null);
        window.updateEventMsg("scroll", null);
        RecyclerView.Adapter<?> events = ((RecyclerView) window.getContentView().findViewById(R.id.secondTab)).getAdapter();
        assertEquals(2, events.getItemCount());

        TreeNode root = new TreeNode("page");
        root.getChildren().add(new TreeNode("header"));
        window.buildTree(root);
        LinearLayout trees = window.getContentView().findViewById(R.id.forthTab);
        LinearLayout tree = (LinearLayout) trees.getChildAt(trees.getChildCount() - 1);
        assertEquals("header", ((TextView) tree.getChildAt(1)).getText().toString());
    }
}
