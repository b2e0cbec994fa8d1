/*
 * Shows LiveBottomPopWindow in an AppCompat activity and checks its child fragment and offer-list
 * container. It then posts event 5046 on LiveEventCenter and finds the SearchInputPopWindow that
 * opened among the window's child fragments. Typing index 4 and pressing search must produce the
 * refusal toast, which is read with ShadowToast.
 */
package com.alibaba.wireless.livecore.component.bottom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.wireless.livecore.event.InteractiveEvent;
import com.alibaba.wireless.livecore.event.LiveEventCenter;
import com.alibaba.wireless.livecore.view.popwindow.SearchInputPopWindow;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The room's offer-list sheet: it opens with the offer list page inside; the page's search event
 * opens the index search, where an index past the room's offer count is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveBottomPopWindowTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
    }

    @Test
    public void opensWithTheOfferListAndRefusesAnIndexPastTheCount() {
        LiveBottomPopWindow window = new LiveBottomPopWindow();
        window.show(3, activity.getSupportFragmentManager());
        // Idling runs the pending fragment transaction, so the window's view and its child
        // fragment exist.
        shadowOf(Looper.getMainLooper()).idle();

        // The content fragment is looked up by its tag in the window's child fragment manager.
        Fragment content = window.getChildFragmentManager().findFragmentByTag("LiveBottomPopFragment");
        assertTrue(content instanceof LiveBottomPopContent);
        assertNotNull(window.getView().findViewById(R.id.live_bottom_pop_offer_list_container));

        // The event carries no data. Idling afterwards lets the search fragment be added.
        LiveEventCenter.getDefault().post(new InteractiveEvent<>(5046, null));
        shadowOf(Looper.getMainLooper()).idle();
        SearchInputPopWindow search = null;
        // If more than one is present, the loop keeps the last SearchInputPopWindow found.
        for (Fragment f : window.getChildFragmentManager().getFragments()) {
            if (f instanceof SearchInputPopWindow) {
                search = (SearchInputPopWindow) f;
            }
        }
        assertNotNull(search);
        ((EditText) search.getView().findViewById(R.id.live_search_editor)).setText("4");
        search.getView().findViewById(R.id.live_search_action_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The latest toast must be the invalid-index message.
        assertEquals("商品序号无效", ShadowToast.getTextOfLatestToast());
    }
}
