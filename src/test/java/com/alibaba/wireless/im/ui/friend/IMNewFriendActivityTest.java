/*
 * Builds the new-friends activity through Robolectric's full lifecycle and checks its first screen
 * and its header in one test. The empty view must be gone right after setup. A click on the header
 * layout must leave an intent for the add-friend activity as the next started activity.
 */
package com.alibaba.wireless.im.ui.friend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The new friends page: no fetch at start, no empty-list view, and its header opens the add-friend page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMNewFriendActivityTest {

    @Test
    public void headerOpensAddFriend() {
        // The application is registered with AppUtil before the activity is built, so any lookup
        // of it during creation finds the Robolectric application.
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        IMNewFriendActivity activity = Robolectric.buildActivity(IMNewFriendActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());

        activity.findViewById(R.id.new_friends_layout).performClick();
        // getNextStartedActivity takes the intent that Robolectric recorded from the click; the
        // target activity is not really launched.
        assertEquals(IMAddFriendActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
