/*
 * Builds the out-link intercept activity through Robolectric's full lifecycle and checks that its
 * content frame holds exactly one child, so a single root layout was set as its content.
 */
package com.alibaba.wireless.im.ui.intercept;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatOutLinkIntetceptActivityTest {

    @Test
    public void opensWithItsLayout() {
        ChatOutLinkIntetceptActivity activity = Robolectric.buildActivity(ChatOutLinkIntetceptActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
    }
}
