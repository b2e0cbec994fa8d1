/*
 * Tests the pop stack that PopUpController keeps on the activity's content view. setUp registers
 * the test on the default EventBus and starts the publish pop, so one pop is shown. show posts a
 * PopShowEvent that names the publish pop as start and another pop as target, which raises the
 * count to two. A pop's OK button ends in a PopFinishEvent caught by onEvent; the tests then read
 * its params and check that the count fell back to one. topPop finds the visible sheet to click.
 */
package com.alibaba.wireless.anchor.view.pulishoffer.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.wireless.anchor.view.pulishoffer.hunpi.HunPiData;
import com.alibaba.wireless.anchor.view.pulishoffer.hunpi.HunPiPopup;
import com.alibaba.wireless.anchor.view.pulishoffer.hunpi.HunPiTipDialog;
import com.alibaba.wireless.anchor.view.pulishoffer.publish.PublishOfferPopUp;
import com.alibaba.wireless.anchor.view.pulishoffer.skuselect.SkuInfoResponse;
import com.alibaba.wireless.anchor.view.pulishoffer.skuselect.SkuSelectData;
import com.alibaba.wireless.anchor.view.pulishoffer.skuselect.SkuSelectPopUp;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The publish-offer pops open on the activity through PopUpController: a pop shows over the one
 * that started it, and its result reaches the pop below when it closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopUpControllerTest {

    /**
     * Built fresh in setUp for each test.
     */
    private Activity activity;
    private PopUpController controller;
    /**
     * Holds the last PopFinishEvent; it stays null while no pop has finished, which the warning
     * test relies on.
     */
    private PopFinishEvent finished;

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        controller = new PopUpController(activity);
        // Registration comes before startPublish and before any pop can finish, or onEvent would
        // miss the result.
        EventBus.getDefault().register(this);
        controller.startPublish();
    }

    @After
    public void tearDown() {
        // The default bus outlives the test, so the test unregisters and the controller is
        // destroyed; the final idle runs any work still queued on the main looper.
        EventBus.getDefault().unregister(this);
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Subscribe
    public void onEvent(PopFinishEvent event) {
        finished = event;
    }

    @Test
    public void skuPopReturnsTheCombinationsOfTheChosenValues() {
        assertEquals(1, controller.getShowPopupNum());
        // Colour has three values and size has two; the grid ids sku1 and sku2 follow the order of
        // the list put under "skuinfo".
        SkuInfoResponse.DataBean.SkuItemData colour = sku("c1", "Colour", "Red", "Blue", "Green");
        SkuInfoResponse.DataBean.SkuItemData size = sku("s1", "Size", "S", "M");
        HashMap<String, Object> params = new HashMap<>();
        params.put("skuinfo", Arrays.asList(colour, size));
        show(SkuSelectPopUp.class.getCanonicalName(), params);
        assertEquals(2, controller.getShowPopupNum());

        View pop = topPop();
        GridView colours = pop.findViewById(R.id.sku1);
        GridView sizes = pop.findViewById(R.id.sku2);
        assertEquals(3, colours.getAdapter().getCount());
        // Clicks Green (position 2), then Red (0), then size M (1). The result keeps that click
        // order, so the type string reads "Green,Red" and the combinations are Green+M then Red+M:
        // 2 × 1 = 2 rows.
        click(colours, 2);
        click(colours, 0);
        click(sizes, 1);
        pop.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SkuSelectData data = (SkuSelectData) finished.getParams().get(SkuSelectPopUp.SKU);
        assertEquals(Arrays.asList("c1", "s1"), data.getFid());
        assertEquals(Arrays.asList("Green,Red", "M"), data.getSkuType());
        assertEquals(2, data.getData().size());
        assertEquals(Arrays.asList("Green", "M"), data.getData().get(0).getSpecAttr());
        assertEquals(Arrays.asList("Red", "M"), data.getData().get(1).getSpecAttr());
        // The sku pop is gone; the publish pop is on top again.
        assertEquals(1, controller.getShowPopupNum());
        // A closed pop is detached from the content view, not just hidden.
        assertNull(pop.getParent());
    }

    @Test
    public void skuPopWarnsWhenTheEarlierChoiceIsClearedBeforeOk() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("skuinfo", Arrays.asList(sku("c1", "Colour", "Red", "Blue"), sku("s1", "Size", "S", "M")));
        // Pre-selects Red in the first grid and M in the second; clicking those same positions
        // below clears them again.
        params.put(SkuSelectPopUp.SELECT1_SKU, Arrays.asList(0));
        params.put(SkuSelectPopUp.SELECT2_SKU, Arrays.asList(1));
        show(SkuSelectPopUp.class.getCanonicalName(), params);

        View pop = topPop();
        click(pop.findViewById(R.id.sku1), 0);
        click(pop.findViewById(R.id.sku2), 1);
        pop.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With nothing chosen, OK shows a warning toast instead of finishing, so no event arrives
        // and the sku pop stays above the publish pop.
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        assertNull(finished);
        assertEquals(2, controller.getShowPopupNum());
    }

    @Test
    public void choosingMixedBatchShowsTheTipAndReturnsTheChoice() {
        show(HunPiPopup.class.getCanonicalName(), new HashMap<String, Object>());
        ListView list = topPop().findViewById(R.id.list);
        // A ListView creates its row views only during layout, so it is measured and laid out by
        // hand before the first row is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);

        list.getChildAt(0).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        // Choosing a row shows the tip dialog at once, while the pop stays open for OK.
        assertTrue(tip instanceof HunPiTipDialog);
        assertTrue(tip.isShowing());
        topPop().findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        HunPiData chosen = (HunPiData) finished.getParams().get(HunPiPopup.HUN_PI);
        assertNotNull(chosen);
        // Index 0 matches the first row clicked.
        assertEquals(0, chosen.index);
        assertEquals(1, controller.getShowPopupNum());
    }

    /**
     * Sends the show request through the bus, as a pop would, then lays out the content view at
     * 1080 by 1920 so the new pop's views have sizes.
     */
    private void show(String target, HashMap<String, Object> params) {
        PopShowEvent event = new PopShowEvent();
        event.setStart(PublishOfferPopUp.class.getCanonicalName());
        event.setTarget(target);
        event.setParams(params);
        EventBus.getDefault().post(event);
        shadowOf(Looper.getMainLooper()).idle();
        View content = activity.findViewById(android.R.id.content);
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
    }

    /** The pop sheet shown last on the activity. */
    private View topPop() {
        // Scans from the last child down, so the most recently added visible PopUpView wins and
        // hidden pops are skipped.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof PopUpView && content.getChildAt(i).getVisibility() == View.VISIBLE) {
                return content.getChildAt(i);
            }
        }
        throw new AssertionError("no pop shown");
    }

    private static void click(GridView grid, int position) {
        // getView gets no recycled view, so it builds a fresh item view and clicks that one rather
        // than the row on screen; the test relies on that view handling the click itself.
        grid.getAdapter().getView(position, null, grid).performClick();
    }

    /**
     * Builds one sku property with an id, a name and its values in the given order.
     */
    private static SkuInfoResponse.DataBean.SkuItemData sku(String id, String name, String... values) {
        SkuInfoResponse.DataBean.SkuItemData data = new SkuInfoResponse.DataBean.SkuItemData();
        data.setPropId(id);
        data.setPropName(name);
        data.setValues(Arrays.asList(values));
        return data;
    }
}
