/*
 * Exercises HomeSwipeComponent, whose view is a HomeToolsCenterView with the grid
 * R.id.grid_list_view. The first test feeds JSON straight to setData: three tools nested under
 * data.dataList[0].dataList, the third with extensions, followed by a payload with no list that
 * must leave the three tools in place. The second test registers the component as
 * "SELHomeSwipeViewImp", serves a layout-protocol reply holding it, opens HomeInnerFragment, and
 * lays the list out on each poll until the card appears, then counts the card's grid items.
 */
package com.alibaba.wireless.seller.home.homepage.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.roc.data.StringComponentData;
import com.alibaba.wireless.roc.register.ComponentRegister;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.home.homepage.HomeInnerFragment;
import com.alibaba.wireless.util.AppUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The home tools card lists the tools of its data, five to a row; a broken payload keeps the tools shown;
 * on a home page the card's page-layout data fills its grid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeSwipeComponentTest {

    /**
     * A fresh folder per test holds the layout reply for the second test.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @After
    public void tearDown() {
        // Cleared so later test classes don't read replies from this test's deleted folder.
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void listsTheToolsOfItsData() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeSwipeComponent component = new HomeSwipeComponent(activity);
        // The component's view is the tools card itself, so the grid is looked up inside it.
        HomeToolsCenterView view = (HomeToolsCenterView) component.getView();

        // The tools sit in the first entry of the outer dataList; each entry of the inner list
        // becomes one grid item.
        component.setData(new StringComponentData("{\"data\":{\"dataList\":[{\"dataList\":["
                + "{\"mainTitle\":\"Orders\",\"linkUrl\":\"https://m.example.com/orders\"},"
                + "{\"mainTitle\":\"Goods\",\"linkUrl\":\"https://m.example.com/goods\"},"
                + "{\"mainTitle\":\"Ads\",\"extensions\":[{\"mainTitle\":\"Ad 1\"},{\"mainTitle\":\"Ad 2\"}]}]}]}}"));
        RecyclerView grid = view.findViewById(R.id.grid_list_view);
        // Three inner entries give three items.
        assertEquals(3, grid.getAdapter().getItemCount());
        // "Ads", the only entry with extensions, gets view type 2.
        assertEquals(2, grid.getAdapter().getItemViewType(2));
        // AT_MOST lets the grid take its content height, and the layout then uses that measured
        // height so its rows are created.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        assertEquals("Orders", ((TextView) grid.getChildAt(0).findViewById(R.id.item_icon_main_title)).getText().toString());
        // The extension item shows its carousel view.
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.item_auto_carousel).getVisibility());

        // A payload with no dataList; the count stays at 3, so the tools already shown are kept.
        component.setData(new StringComponentData("{\"data\":{}}"));
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void theToolCardShowsItsIcons() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // The component's own data sits under a further "data" key, the same shape setData takes
        // in the first test.
        Files.write(new File(responses.getRoot(), "mtop.alibaba.cybertron.layout.protocol.get_1.0.json").toPath(),
                ("{\"api\":\"mtop.alibaba.cybertron.layout.protocol.get\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],"
                        + "\"data\":{\"pageId\":\"1\",\"components\":[{\"componentType\":\"SELHomeSwipeViewImp\",\"renderType\":\"native\","
                        + "\"data\":{\"data\":{\"dataList\":[{\"dataList\":[{\"mainTitle\":\"发布商品\"},{\"mainTitle\":\"订单管理\"},"
                        + "{\"mainTitle\":\"店铺装修\"}]}]}}}]}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        // Registered after the activity is built because the factory captures it.
        ComponentRegister.register("SELHomeSwipeViewImp", () -> new HomeSwipeComponent(activity));
        HomeInnerFragment tab = HomeInnerFragment.newInstance("https://pages.example/sell.html");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        HomeToolsCenterView card = null;
        // Up to 50 rounds of 50 ms; the list is laid out each time because rows exist only after
        // layout, and every child is scanned since the card need not be first.
        for (int i = 0; i < 50 && card == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            RecyclerView list = tab.getRecyclerView();
            if (list != null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 720, 1280);
                for (int c = 0; c < list.getChildCount(); c++) {
                    if (list.getChildAt(c) instanceof HomeToolsCenterView) {
                        card = (HomeToolsCenterView) list.getChildAt(c);
                    }
                }
            }
        }
        // One more idle runs work posted after the card was found.
        shadowOf(Looper.getMainLooper()).idle();

        // Reads the card's grid field directly; if no card was found, this throws and the test
        // fails.
        RecyclerView grid = card.mGridListView;
        // A missing adapter counts as 0, so the failure shows a count rather than a
        // NullPointerException.
        assertEquals(3, grid.getAdapter() == null ? 0 : grid.getAdapter().getItemCount());
    }
}
