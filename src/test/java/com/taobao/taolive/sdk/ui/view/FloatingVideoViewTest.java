/*
 * Checks the floating video window that the live room's manager would open. The first test builds
 * a player and its room manager and registers the room as the runtime's current manager. It then
 * checks that the window takes in the player's view, and that its close button empties the room.
 * The second test feeds hand-made touch events to the window: a 300px drag must not count as a
 * click, but a press that moves only a pixel or two must. The tear-down clears the runtime's
 * registration so the room from one test never reaches the next.
 */
package com.taobao.taolive.sdk.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.mediaplay.MediaPlayViewProxy;
import com.taobao.taolive.sdk.core.TBLiveRuntime;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The room's small window wraps the room's player (nothing in the tree opens it; it is made the way
 * the room's video manager would): the player moves into the window, and its close button closes
 * the room's small video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatingVideoViewTest {

    @After
    public void tearDown() {
        // The runtime holds the current manager beyond a single test, so leaving the room
        // registered would hand a stale manager to the next test.
        TBLiveRuntime.getInstance().setCurVideoViewManager(null);
    }

    @Test
    public void holdsTheRoomsPlayerAndCloseEndsTheSmallVideo() {
        // The application is set on AppUtil before any view or player is built, and each test
        // repeats this.
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediaPlayViewProxy player = new MediaPlayViewProxy(activity);
        AliVideoViewManager room = new AliVideoViewManager(player);
        // Registering the room as the runtime's current manager is what makes the close button,
        // clicked below, act on this room.
        TBLiveRuntime.getInstance().setCurVideoViewManager(room);

        FloatingVideoView window = new FloatingVideoView(activity, player, true);

        ViewGroup videoArea = window.findViewById(R.id.float_video_view_container);
        // The player's view must be the container's first child, so the window reparents the same
        // view rather than a copy.
        assertSame(player.getView(), videoArea.getChildAt(0));
        assertEquals("回放", ((TextView) window.findViewById(R.id.float_video_view_title)).getText().toString());
        View close = window.findViewById(R.id.float_video_view_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        // Closing leaves the room with no video view, which is how the small video is seen to have
        // ended.
        assertNull(room.getTaoVideoView());
    }

    @Test
    public void aLongDragSnapsToTheEdgeInsteadOfTapping() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediaPlayViewProxy player = new MediaPlayViewProxy(activity);
        TBLiveRuntime.getInstance().setCurVideoViewManager(new AliVideoViewManager(player));
        FloatingVideoView window = new FloatingVideoView(activity, player, true);
        // Gives the window WindowManager layout params before any touch is fed, as a view held by
        // the window manager would carry.
        window.setLayoutParams(new WindowManager.LayoutParams());
        // One-element array so the anonymous listener can count taps through a final reference.
        final int[] taps = {0};
        window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taps[0]++;
            }
        });

        // The window follows the finger, so the point inside it stays (50, 50) while the finger
        // moves 300px across the screen.
        window.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 400, 50, 50));
        window.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 250, 400, 200, 50));
        window.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 400, 400, 50, 50));
        window.onTouchEvent(touch(MotionEvent.ACTION_UP, 400, 400, 50, 50));
        // A drag of 300px in raw x, from 100 to 400, must not be reported as a click.
        assertEquals(0, taps[0]);

        window.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 400, 400, 50, 50));
        // Moving by (2, 1) raw px between down and up stays small enough to count as a tap, so the
        // count reaches 1.
        window.onTouchEvent(touch(MotionEvent.ACTION_UP, 402, 401, 52, 51));
        assertEquals(1, taps[0]);
    }

    /**
     * Builds an event whose screen point and in-view point differ, as they do when the window sits
     * away from the screen origin.
     */
    private static MotionEvent touch(int action, float rawX, float rawY, float x, float y) {
        // obtain puts both the raw and the local point at (rawX, rawY), with zero times and meta
        // state.
        MotionEvent event = MotionEvent.obtain(0, 0, action, rawX, rawY, 0);
        // setLocation moves only the local point, so getRawX/getRawY keep the screen position
        // while getX/getY give the point inside the window.
        event.setLocation(x, y);
        return event;
    }
}
