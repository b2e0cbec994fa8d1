/*
 * Turns the process-wide debug flag off for the test and restores it in finally. The test gives
 * the adapter one card whose type has no registered card, then checks the item count and the bound
 * holder.
 */
package com.alibaba.wireless.roc.component.nativecomplex;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rotating card pager's adapter: in a release build a card type with no registered card gets
 * a bare, empty base card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeComplexAdapterTest {

    @Test
    public void aReleaseBuildShowsAnUnregisteredCardTypeAsAnEmptyBaseCard() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // Global's flag is shared by the whole process, so its old value is kept here and put back
        // in the finally block.
        boolean debug = Global.isDebug();
        Global.setDebug(false);
        try {
            NativeComplexAdapter adapter = new NativeComplexAdapter(app, new JSONArray());
            // One card of an unregistered type.
            adapter.setData(JSON.parseArray("[{\"cardType\":\"noSuchCard\",\"title\":\"A\"}]"));
            FrameLayout parent = new FrameLayout(app);

            // Position 1 is used both to pick the view type and for the binding.
            NativeComplexAdapter.NativeComplexViewHolder holder =
                adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
            adapter.onBindViewHolder(holder, 1);

            // The adapter reports 3 items for one card.
            assertEquals(3, adapter.getItemCount());
            // The base card gets no child views.
            assertEquals(0, ((FrameLayout) holder.itemView).getChildCount());
        } finally {
            Global.setDebug(debug);
        }
    }
}
