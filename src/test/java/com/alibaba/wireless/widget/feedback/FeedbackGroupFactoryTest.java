/*
 * Builds feedback group views through the factory singleton and taps them. The callback writes the
 * group, and either the tapped item or the marker nav, into a shared two-slot array. A group keyed
 * FIND_SIMILAR must become a FeedbackFindSimilarView whose own click reports navigation. A group
 * with any other key becomes a view group whose tapped child reports that group and the matching
 * item.
 */
package com.alibaba.wireless.widget.feedback;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.widget.feedback.model.FeedBackGroup;
import com.alibaba.wireless.widget.feedback.model.FeedBackItem;
import com.alibaba.wireless.widget.feedback.model.FeedbackConstants;
import com.alibaba.wireless.widget.feedback.view.FeedbackFindSimilarView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The feedback panel's groups: a find-similar group is one tap target reported as navigation,
 * any other group reports the tapped choice.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackGroupFactoryTest {

    /**
     * Slot 0 holds the group and slot 1 the item or the string nav; each callback overwrites both
     * slots.
     */
    private final Object[] reported = new Object[2];

    private final IFeedbackCallback callback = new IFeedbackCallback() {
        @Override
        public void onFeedBackClick(FeedBackGroup group, FeedBackItem item) {
            reported[0] = group;
            reported[1] = item;
        }

        @Override
        public void onNavClick(FeedBackGroup group) {
            reported[0] = group;
            // A string literal, so assertSame against the same literal holds through string
            // interning.
            reported[1] = "nav";
        }

        @Override
        public void onBackgroundClick() {
        }
    };

    @Test
    public void findSimilarNavigatesAndOtherGroupsReportTheTappedChoice() {
        Context context = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        FeedBackGroup similar = new FeedBackGroup();
        similar.setKey(FeedbackConstants.FIND_SIMILAR);
        similar.setTitle("找相似");
        View similarView = FeedbackGroupFactory.INSTANCE.createView(context, similar, callback);
        assertTrue(similarView instanceof FeedbackFindSimilarView);
        similarView.performClick();
        assertSame(similar, reported[0]);
        assertSame("nav", reported[1]);

        FeedBackGroup reasons = new FeedBackGroup();
        reasons.setKey("dislike");
        FeedBackItem first = new FeedBackItem();
        FeedBackItem second = new FeedBackItem();
        second.setTitle("不感兴趣");
        reasons.setItems(Arrays.asList(first, second));
        ViewGroup groupView = (ViewGroup) FeedbackGroupFactory.INSTANCE.createView(context, reasons, callback);
        // Child index 2 is expected to report the second item, so one child comes before the item
        // views, and the title-less first item still takes a slot.
        groupView.getChildAt(2).performClick();
        assertSame(reasons, reported[0]);
        assertSame(second, reported[1]);
    }
}
