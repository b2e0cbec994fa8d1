/*
 * Exercises a layout that swaps its own children for a no-network panel: showNoNetView hides the
 * existing content and shows the panel, and hideNoNetView reverses that. The retry button goes to
 * the listener registered with setOnNoNetRetryBtnClick. The settings button starts an activity
 * with the system settings action and does not count as a retry.
 */
package com.alibaba.wireless.widget.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

/**
 * The no-network state takes the place of the page's content, a retry tap reaches the page and the
 * settings button opens the system settings; hiding the state brings the content back.
 */
@RunWith(RobolectricTestRunner.class)
public class NoNetLinearLayoutTest {

    @Test
    public void noNetStateReplacesContentUntilHidden() {
        // A started activity serves as the context, because the settings button starts an activity
        // through it and the shadow records that start.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        NoNetLinearLayout layout = new NoNetLinearLayout(app, null);
        TextView content = new TextView(app);
        layout.addView(content);
        final List<View> taps = new ArrayList<>();
        // Collects the view passed to each retry callback, so the list size counts taps.
        layout.setOnNoNetRetryBtnClick(taps::add);

        layout.showNoNetView();
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, layout.findViewById(R.id.v5_no_net_try_all).getVisibility());
        layout.findViewById(R.id.v5_try_btn_nonet).performClick();
        assertEquals(1, taps.size());
        layout.findViewById(R.id.v5_no_net_set_button).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // Still one, because the settings tap did not reach the retry listener.
        assertEquals(1, taps.size());

        layout.hideNoNetView();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertTrue(layout.findViewById(R.id.v5_no_net_try_all).getVisibility() == View.GONE);
    }
}
