/*
 * Builds CoinComponent on a plain activity, binds Gson-parsed NewCoinPOJO data and checks which
 * texts end up visible. The shared view field holds the component's root; the test body or show()
 * must set it before layout() or texts() run. layout() runs posted work and then measures the tree
 * at 1080x2400, and texts() walks the tree for visible TextViews. Tabs and the fold toggle are
 * found by id and clicked like a user would.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.wireless.anchor.feature.workbrench.coin.data.NewCoinPOJO;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The coin workbench card shows the score head, one tab per ability and the first rows of the
 * selected ability; the fold toggle opens the rest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoinComponentTest {

    /**
     * Root of the component under test; the helpers read it, so it must be set before they are
     * called.
     */
    private View view;

    @Test
    public void showsHeadTabsAndFoldedRowsThenUnfoldsOnToggle() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoinComponent component = new CoinComponent(activity);
        view = component.getView();
        activity.setContentView(view, new ViewGroup.LayoutParams(1080, 2400));
        // Sales has three rows and Content none, so the folded Sales tab can hide a row.
        NewCoinPOJO pojo = new Gson().fromJson("{\"model\":{\"summary\":{\"scoreText\":\"1200\"},"
                + "\"doubleScoreTips\":{\"text\":\"Double score week\"},"
                + "\"abilityList\":[{\"name\":\"Sales\",\"score\":30,\"maxScore\":50,\"items\":["
                + "{\"name\":\"Orders\",\"score\":10,\"maxScore\":20,\"avgScore\":5,\"task\":{\"tips\":\"Go\"}},"
                + "{\"name\":\"Refunds\",\"score\":8,\"maxScore\":20,\"avgScore\":9},"
                + "{\"name\":\"Visits\",\"score\":12,\"maxScore\":20,\"avgScore\":6}]},"
                + "{\"name\":\"Content\",\"score\":5,\"maxScore\":50,\"items\":[]}]}}", NewCoinPOJO.class);

        component.bindData(pojo);
        // 200 ms of looper time lets posted work and short animations finish before layout.
        layout(Duration.ofMillis(200));

        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("1200"));
        assertTrue(texts.contains("Double score week"));
        assertTrue(texts.contains("Sales"));
        assertTrue(texts.contains("Content"));
        assertTrue(texts.contains("Orders"));
        assertTrue(texts.contains("Refunds"));
        // Folded, the selected ability shows only its first two rows here: Orders and Refunds
        // appear, Visits does not.
        assertFalse(texts.contains("Visits"));

        View toggle = find(view, R.id.id_anchor_workbrench_coin_body_bottom_view);
        toggle.performClick();
        layout(Duration.ofMillis(100));

        assertTrue(texts().contains("Visits"));
    }

    @Test
    public void aRebindWithFewerAbilitiesThanTheSelectedTabShowsTheFirstAbility() {
        CoinComponent component = show();
        // The first bind has two abilities, so a tab at index 1 exists to select.
        component.bindData(new Gson().fromJson("{\"model\":{\"summary\":{\"scoreText\":\"1200\"},"
                + "\"abilityList\":[{\"name\":\"Sales\",\"score\":30,\"maxScore\":50,\"items\":["
                + "{\"name\":\"Orders\",\"score\":10,\"maxScore\":20,\"avgScore\":5},"
                + "{\"name\":\"Refunds\",\"score\":8,\"maxScore\":20,\"avgScore\":9}]},"
                + "{\"name\":\"Content\",\"score\":5,\"maxScore\":50,\"items\":[]}]}}", NewCoinPOJO.class));
        layout(Duration.ofMillis(200));
        List<View> tabs = new ArrayList<>();
        // Tabs are collected in tree order, so index 1 is the Content tab.
        findAll(view, R.id.id_anchor_workbrench_coin_tab_view, tabs);
        tabs.get(1).performClick();
        layout(Duration.ofMillis(200));

        // The rebind has only one ability while tab 1 is still selected, so the component must
        // fall back to the first ability instead of indexing past the list.
        component.bindData(new Gson().fromJson("{\"model\":{\"summary\":{\"scoreText\":\"1300\"},"
                + "\"abilityList\":[{\"name\":\"Sales\",\"score\":32,\"maxScore\":50,\"items\":["
                + "{\"name\":\"Orders\",\"score\":12,\"maxScore\":20,\"avgScore\":5},"
                + "{\"name\":\"Refunds\",\"score\":8,\"maxScore\":20,\"avgScore\":9}]}]}}", NewCoinPOJO.class));
        layout(Duration.ofMillis(200));

        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("1300"));
        // Orders belongs to Sales, proving that ability 0's rows are shown.
        assertTrue(texts.contains("Orders"));
    }

    @Test
    public void aSixDigitAbilityScoreRollsWithoutCrashing() {
        CoinComponent component = show();
        // A score of 123456 with the double animation makes the number roll; 3 s of looper time
        // lets the roll run to the end.
        component.bindData(new Gson().fromJson("{\"model\":{\"animation\":\"double\","
                + "\"summary\":{\"scoreText\":\"250000\"},"
                + "\"abilityList\":[{\"name\":\"Sales\",\"score\":123456,\"maxScore\":200000,\"items\":["
                + "{\"name\":\"Orders\",\"score\":10,\"maxScore\":20,\"avgScore\":5}]}]}}", NewCoinPOJO.class));
        layout(Duration.ofSeconds(3));

        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("250000"));
        assertTrue(texts.contains("Sales"));
    }

    private CoinComponent show() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoinComponent component = new CoinComponent(activity);
        view = component.getView();
        activity.setContentView(view, new ViewGroup.LayoutParams(1080, 2400));
        return component;
    }

    /**
     * Depth-first, pre-order walk that includes v itself and keeps descending into matched groups.
     */
    private static void findAll(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                findAll(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /**
     * The given idle comes first so posted tasks and animations run. Then two passes measure
     * (exactly 1080 wide, at most 2400 high), lay out and idle again, so views added or resized by
     * work posted during the first pass are measured in the second.
     */
    private void layout(Duration idle) {
        shadowOf(Looper.getMainLooper()).idleFor(idle);
        for (int i = 0; i < 2; i++) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, 1080, 2400);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /**
     * Only each view's own visibility is checked, so a visible TextView under a hidden parent is
     * still collected; groups are always descended.
     */
    private static void collect(View v, List<String> texts) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    /**
     * Returns the first match in depth-first order, or null when no view has the id.
     */
    private static View find(View v, int id) {
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
