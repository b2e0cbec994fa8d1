/*
 * Builds three customer-track items, binds the first and second into holders the adapter creates,
 * and reads the middle column's number, name and layout weights plus the outer width of both
 * columns. Item i gets number 10·i, name "day"+i and weight 30·i, so item 1 has number 10, name
 * day1 and weight 30.
 */
package com.alibaba.wireless.workbench.widget.mroseller.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.kebase.normaladapter.ViewHolder;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.workbench.widget.mroseller.model.MroCustomerTrackItem;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Each customer-track column shows its number and name, and its bar takes the item's share of the
 * column; the first column is wider than the middle ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MroCustomerTrackAdapterTest {

    @Test
    public void columnsShowTheirShare() {
        ArrayList<MroCustomerTrackItem> items = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            MroCustomerTrackItem item = new MroCustomerTrackItem();
            item.setNumber(10 * i);
            item.setName("day" + i);
            item.setWeight(30f * i);
            items.add(item);
        }
        // With constructor arguments 40 and 300 the test expects the first column to be 100 wide
        // and a middle one 80.
        MroCustomerTrackAdapter adapter = new MroCustomerTrackAdapter(items, 40, 300);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        ViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        // Index 1 is the middle of the three columns; index 0 is the first.
        ViewHolder middle = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(middle, 1);

        // The number is shown as its plain decimal text, so 10 reads "10".
        assertEquals("10", ((TextView) middle.getView(R.id.item_customer_track_histogram_num_tv)).getText().toString());
        assertEquals("day1", ((TextView) middle.getView(R.id.item_customer_track_histogram_name_tv)).getText().toString());
        LinearLayout.LayoutParams bar = (LinearLayout.LayoutParams) middle.getView(R.id.item_customer_track_histogram_ll).getLayoutParams();
        LinearLayout.LayoutParams blank = (LinearLayout.LayoutParams) middle.getView(R.id.item_customer_track_histogram_placeholder_ll).getLayoutParams();
        // The bar and its placeholder split a total weight of 100: item 1's weight 30 goes to the
        // bar and 100 − 30 = 70 to the placeholder.
        assertEquals(30f, bar.weight, 0f);
        assertEquals(70f, blank.weight, 0f);
        assertEquals(100, first.getView(R.id.item_customer_track_histogram_all_ll).getLayoutParams().width);
        assertEquals(80, middle.getView(R.id.item_customer_track_histogram_all_ll).getLayoutParams().width);
    }
}
