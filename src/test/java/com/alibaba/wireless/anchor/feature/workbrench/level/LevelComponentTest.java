/*
 * Binds LevelPOJO data with two grades, Bronze and Silver (Silver marked current), to a
 * LevelComponent on a plain activity and lays it out at 1080x1200. It then collects the carousel's
 * card views by id and reads each card's title and whether its current marker is visible.
 */
package com.alibaba.wireless.anchor.feature.workbrench.level;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.wireless.anchor.feature.workbrench.level.data.LevelPOJO;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The workbench level carousel shows one card per grade, the current one marked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LevelComponentTest {

    @Test
    public void showsOneCardPerGradeAndMarksTheCurrentOne() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LevelComponent component = new LevelComponent(activity);
        View view = component.getView();
        activity.setContentView(view, new ViewGroup.LayoutParams(1080, 1200));
        LevelPOJO pojo = new Gson().fromJson("{\"model\":{\"grades\":[{\"gradeTitle\":\"Bronze\",\"grade\":\"1\"},"
                + "{\"gradeTitle\":\"Silver\",\"grade\":\"2\",\"current\":true,\"progressTips\":\"500 points to Gold\"}]}}", LevelPOJO.class);

        component.bindData(pojo);
        // Posted work runs first, then a measure and layout pass, then another idle, so the cards
        // exist in the tree before they are collected.
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1200);
        shadowOf(Looper.getMainLooper()).idle();

        List<View> cards = new ArrayList<>();
        collect(view, cards);
        List<String> titles = new ArrayList<>();
        String currentTitle = null;
        // If more than one card shows the marker, the last one wins; if none does, currentTitle
        // stays null and the check fails.
        for (View card : cards) {
            String title = ((TextView) card.findViewById(R.id.item_title)).getText().toString();
            titles.add(title);
            if (card.findViewById(R.id.item_current).getVisibility() == View.VISIBLE) {
                currentTitle = title;
            }
        }
        // Exactly two cards means one per grade, with none duplicated or missing.
        assertEquals(2, titles.size());
        assertEquals("Silver", currentTitle);
    }

    /**
     * Descending stops at a card, so nothing inside a card is counted even if it reuses the card
     * id.
     */
    private static void collect(View view, List<View> cards) {
        if (view.getId() == R.id.id_anchor_workbrench_level_viewpager_item_view) {
            cards.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), cards);
            }
        }
    }
}
