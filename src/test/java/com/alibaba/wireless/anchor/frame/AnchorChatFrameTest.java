/*
 * Checks that the anchor's chat frame, once its view is built into a container, turns chat events
 * posted on the default LiveEventCenter into rows of the RecyclerView it adds as the container's
 * first child, and that onDestroy detaches it from the event center.
 */
package com.alibaba.wireless.anchor.frame;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.livecore.event.InteractiveEvent;
import com.alibaba.wireless.livecore.event.LiveEventCenter;
import com.taobao.taolive.sdk.model.message.ChatMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The anchor's chat frame shows each chat message event of the room as a line, and stops once
 * destroyed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnchorChatFrameTest {

    @Test
    public void showsTheRoomsChatLinesUntilDestroyed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        AnchorChatFrame frame = new AnchorChatFrame(activity, false);
        frame.onCreateView(container);

        ChatMessage message = new ChatMessage();
        message.mUserNick = "buyer";
        message.mContent = "is it in stock?";
        LiveEventCenter.getDefault().post(new InteractiveEvent<>(5001, message));
        // A second event with another type and an Integer payload; the count of 1 below shows that
        // it adds no row.
        LiveEventCenter.getDefault().post(new InteractiveEvent<>(50005, 12));

        RecyclerView list = (RecyclerView) container.getChildAt(0);
        assertEquals(1, list.getAdapter().getItemCount());
        // RecyclerView creates its rows only on layout, so the list is measured and laid out
        // before its first child is read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("buyer: is it in stock?", ((TextView) list.getChildAt(0)).getText().toString());

        frame.onDestroy();
        // Posted after destroy, the same message must not reach the list.
        LiveEventCenter.getDefault().post(new InteractiveEvent<>(5001, message));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
