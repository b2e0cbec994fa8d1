/*
 * Builds the password-free list adapter from a two-row fastjson array under Robolectric, binds
 * each row into its own holder, and reads the title view of the bound row.
 */
package com.alibaba.wireless.workbench.myali.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.seller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Rows of the password-free payment list on the pay settings page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PwdFreeManagerAdapterTest {

    @Test
    public void rowsWithTitleAndUrlShowTheTitleOthersStayBlank() {
        PwdFreeManagerAdapter adapter = new PwdFreeManagerAdapter(RuntimeEnvironment.getApplication(),
                JSON.parseArray("[{\"title\":\"Freight\",\"url\":\"https://pay.example/a\"},{\"title\":\"NoUrl\"}]"));
        // The FrameLayout only serves as the parent for inflating rows; it is never attached to a
        // window.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        assertEquals(2, adapter.getItemCount());

        // Both rows use view type 0, and each gets a fresh holder so the second bind cannot
        // inherit text left by the first.
        PwdFreeManagerAdapter.ViewHolder first = adapter.createViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        assertEquals("Freight", ((TextView) first.itemView.findViewById(R.id.setting_item_title)).getText().toString());

        PwdFreeManagerAdapter.ViewHolder second = adapter.createViewHolder(parent, 0);
        adapter.onBindViewHolder(second, 1);
        assertEquals("", ((TextView) second.itemView.findViewById(R.id.setting_item_title)).getText().toString());
    }
}
