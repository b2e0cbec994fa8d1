/*
 * Builds the message centre header into a bare FragmentActivity on a first start and finds the
 * guide DialogFragment by the tag "Page_WW". It checks that the dialog is showing and that the
 * close view, both switches and the confirm button are shown with a non-zero size. Those four
 * views must also lie strictly top to bottom in that order. Finally it checks that a switch sits
 * in the right half and that the confirm button spans the root's content width.
 */
package com.alibaba.wireless.im.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The message centre header on a first start: it shows the system message guide at the bottom. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageCenterHeaderTest {

    @Test
    public void firstStartShowsTheGuideWithItsSwitchesAboveTheConfirmButton() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        new MessageCenterHeader().initView(activity, new FrameLayout(activity));
        // Idling lets the fragment transaction that shows the guide run before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment guide = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Page_WW");
        assertTrue(guide.getDialog().isShowing());
        View root = guide.getView();
        // Starting at -1 lets a first view at y 0 still pass the strictly-below check.
        int last = -1;
        // The array order is the expected vertical order. Each view's top must be lower than the
        // one before.
        for (int id : new int[]{R.id.close, R.id.button1, R.id.button2, R.id.confirm}) {
            View view = root.findViewById(id);
            int[] at = new int[2];
            // Window coordinates make views under different parents comparable.
            view.getLocationInWindow(at);
            assertTrue(view.isShown() && view.getHeight() > 0 && view.getWidth() > 0 && at[1] > last);
            last = at[1];
        }
        // The switches sit at the right, beside their labels; the confirm button takes the width.
        assertTrue(root.findViewById(R.id.button1).getLeft() > root.getWidth() / 2);
        // Full width means the root's width minus its left and right padding. For example, a 1080
        // px root with 48 px padding on each side needs a 984 px button.
        assertEquals(root.getWidth() - root.getPaddingLeft() - root.getPaddingRight(), root.findViewById(R.id.confirm).getWidth());
    }
}
