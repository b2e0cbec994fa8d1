/*
 * Builds a bare activity whose container holds an invisible view under the focus-marker id, binds
 * a DegradeCameraOverlayBinding to that container and a CameraView, and feeds it touch events
 * through dispatchTouchEvent. A down and an up far apart must leave the marker hidden, a down and
 * an up close together must show it, and draining the main looper must hide it again.
 */
package com.taobao.taopai.business.degrade.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.taopai.business.R;
import com.taobao.taopai.business.degrade.camera.CameraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tap on the degraded recorder's preview shows the focus marker until the focus ends; a drag does not. */
@RunWith(RobolectricTestRunner.class)
public class DegradeCameraOverlayBindingTest {

    /**
     * Creates a single-pointer event with both down time and event time set to now and meta state
     * 0. Dispatching straight to the view skips any hit testing by a parent.
     */
    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void tapShowsTheFocusMarkerAndDragDoesNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        View focus = new View(activity);
        focus.setId(R.id.img_focus);
        focus.setVisibility(View.INVISIBLE);
        container.addView(focus, 40, 40);
        activity.setContentView(container);
        // The binding is not kept, so the test relies on its constructor hooking the container's
        // touch handling.
        new DegradeCameraOverlayBinding(container, new CameraView(activity));

        touch(container, MotionEvent.ACTION_DOWN, 10, 10);
        // The up lands 190 px from the down on each axis, which counts as a drag.
        touch(container, MotionEvent.ACTION_UP, 200, 200);
        assertEquals(View.INVISIBLE, focus.getVisibility());

        touch(container, MotionEvent.ACTION_DOWN, 100, 100);
        // A move of only 10 px on each axis counts as a tap.
        touch(container, MotionEvent.ACTION_UP, 110, 110);
        assertEquals(View.VISIBLE, focus.getVisibility());
        // the focus ended (no camera device here): the marker goes away
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, focus.getVisibility());
    }
}
