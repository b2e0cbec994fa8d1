/*
 * Builds the anchor's and the assistant's top bars into a plain RelativeLayout and reads their
 * text views back by id, so each frame's onCreateView must put its views into the given parent.
 * The anchor's bar learns the push network state from a PushNetSignalEvent on the default
 * greenrobot EventBus. The assistant's bar gets its viewer count from a direct updateCount call.
 */
package com.alibaba.wireless.anchor.frame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.wireless.anchor.PushNetSignalEvent;
import com.alibaba.wireless.seller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.greenrobot.event.EventBus;

/**
 * The top bars of the anchor's room and of the assistant's room sit in the room's layout and show
 * the push network state and the viewer count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TopFramesTest {

    @Test
    public void theAnchorsTopBarShowsTheNetworkState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout room = new RelativeLayout(activity);
        AnchorTopFrame frame = new AnchorTopFrame(activity, false);
        frame.onCreateView(room);

        EventBus.getDefault().post(new PushNetSignalEvent(2));
        // Runs the main looper's queued tasks, so any update posted to it has reached the label
        // before the read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络较差", ((TextView) room.findViewById(R.id.tv_live_net_status)).getText().toString());
        frame.onDestroy();
    }

    @Test
    public void theAssistantsTopBarShowsTheViewerCount() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout room = new RelativeLayout(activity);
        AsstAnchorTopFrame frame = new AsstAnchorTopFrame(activity, false);
        frame.onCreateView(room);

        // No event is involved here: the count goes in by call and is shown as its decimal text.
        frame.updateCount(12);
        assertEquals("12", ((TextView) room.findViewById(R.id.live_person_current_count)).getText().toString());
    }
}
