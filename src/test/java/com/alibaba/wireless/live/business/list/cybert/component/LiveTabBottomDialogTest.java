/*
 * Shows LiveTabBottomDialog over an AppCompat activity with three titled tabs. It then forces a
 * measure and layout of the dialog's list so view holders exist. Finally it checks the second
 * item's text and that clicking that item hands the same CTTabDO to the listener.
 */
package com.alibaba.wireless.live.business.list.cybert.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.cybertron.model.CTTabDO;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The live-list tab sheet shows the tabs in a grid and hands the tapped tab to its listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveTabBottomDialogTest {

    @Test
    public void showsTabsAndReportsTheTappedOne() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The AppCompat light theme is set on the activity before the dialog is shown.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        List<CTTabDO> tabs = new ArrayList<>();
        for (String title : new String[]{"Clothes", "Shoes", "Toys"}) {
            CTTabDO tab = new CTTabDO();
            tab.title = title;
            tabs.add(tab);
        }
        // A one-slot array lets the lambda record the clicked item, since a lambda can only
        // capture effectively final locals.
        final Object[] clicked = new Object[1];
        LiveTabBottomDialog dialog = new LiveTabBottomDialog();
        dialog.setData(tabs);
        dialog.setItemClickListener(item -> clicked[0] = item);
        // show() commits the fragment transaction asynchronously. Idling the main looper runs the
        // commit, so getView() returns the dialog's view below.
        dialog.show(activity.getSupportFragmentManager(), "tabs");
        ShadowLooper.idleMainLooper();

        AliRecyclerView list = dialog.getView().findViewById(R.id.live_list_pop_recycler);
        // Measuring and laying out at exactly 1000 by 1000 gives the list room to bind its items.
        // Without a layout, findViewHolderForAdapterPosition would have no holder for position 1.
        int exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        list.measure(exactly, exactly);
        list.layout(0, 0, 1000, 1000);
        ShadowLooper.idleMainLooper();
        // getmRecyclerView returns the inner RecyclerView that holds the adapter.
        RecyclerView grid = list.getmRecyclerView();
        assertEquals(3, grid.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = grid.findViewHolderForAdapterPosition(1);
        assertEquals("Shoes", ((TextView) second.itemView.findViewById(R.id.pop_list_item_text)).getText().toString());
        second.itemView.findViewById(R.id.pop_list_item_wrapper).performClick();
        // Identity check: the listener receives the list's own tab object, not an equal one.
        assertSame(tabs.get(1), clicked[0]);
    }
}
