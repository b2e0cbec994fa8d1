package com.alibaba.wireless.seller.home.homepage.component;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.roc.data.StringComponentData;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home tools card lists the tools of its data, five to a row; a broken payload keeps the tools shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeSwipeComponentTest {

    @Test
    public void listsTheToolsOfItsData() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeSwipeComponent component = new HomeSwipeComponent(activity);
        HomeToolsCenterView view = (HomeToolsCenterView) component.getView();

        component.setData(new StringComponentData("{\"data\":{\"dataList\":[{\"dataList\":["
                + "{\"mainTitle\":\"Orders\",\"linkUrl\":\"https://m.example.com/orders\"},"
                + "{\"mainTitle\":\"Goods\",\"linkUrl\":\"https://m.example.com/goods\"},"
                + "{\"mainTitle\":\"Ads\",\"extensions\":[{\"mainTitle\":\"Ad 1\"},{\"mainTitle\":\"Ad 2\"}]}]}]}}"));
        RecyclerView grid = view.findViewById(R.id.grid_list_view);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(2, grid.getAdapter().getItemViewType(2));
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        assertEquals("Orders", ((TextView) grid.getChildAt(0).findViewById(R.id.item_icon_main_title)).getText().toString());
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.item_auto_carousel).getVisibility());

        component.setData(new StringComponentData("{\"data\":{}}"));
        assertEquals(3, grid.getAdapter().getItemCount());
    }
}
