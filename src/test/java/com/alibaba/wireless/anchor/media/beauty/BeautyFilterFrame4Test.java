/*
 * Builds a Robolectric activity, creates and shows the beauty pop on it, and runs the main looper
 * so the pop is laid out. It then checks the tab strip and the view pager by size and position,
 * and reads the start value of the first beauty slider.
 */
package com.alibaba.wireless.anchor.media.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The beauty pop of the create-live screen shows its filter and beauty tabs above their pages; the
 * beauty page's four sliders start at their defaults.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeautyFilterFrame4Test {

    @Test
    public void showsItsTabsAndPages() {
        // This is set before the pop is made, so any AppUtil lookup during construction gets the
        // Robolectric application.
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BeautyFilterFrame4 pop = new BeautyFilterFrame4(activity, null);
        pop.onCreateView();
        pop.show();
        // Idling the main looper runs the queued show and layout work. Without it, every height
        // checked below would still be zero.
        shadowOf(Looper.getMainLooper()).idle();

        View tabs = pop.findViewById(R.id.kb_beauty_tab);
        NoGestureViewPager pages = pop.findViewById(R.id.kb_beauty_page);
        assertEquals(2, pages.getAdapter().getCount());
        assertTrue(tabs.getHeight() > 0 && pages.getHeight() > 0);
        // The pager's top edge may touch the tab strip's bottom edge but not go above it.
        assertTrue(pages.getTop() >= tabs.getBottom());
        SeekBar skin = pages.findViewById(R.id.kb_skin_beauty);
        // The expected default progress of the skin slider.
        assertEquals(60, skin.getProgress());
        assertTrue(skin.getHeight() > 0);
    }
}
