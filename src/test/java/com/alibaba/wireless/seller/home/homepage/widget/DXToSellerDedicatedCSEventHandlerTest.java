/*
 * Checks that DXToSellerDedicatedCSEventHandler, given five event arguments, shows a popup with
 * two contact sections. Each section is expected to show its first row and hide its second. Three
 * of the five arguments are empty strings, and the test expects rows for those to stay hidden.
 */
package com.alibaba.wireless.seller.home.homepage.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.application.common.impl.ApmImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home card's "dedicated service" event opens a sheet with only the contact ways the card gave. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DXToSellerDedicatedCSEventHandlerTest {

    @Test
    public void showsTheGivenContactWaysOnTheTopScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // Started before the activity is built so that activity's creation is seen and it can
        // serve as the top screen the popup is shown on.
        ApmImpl.instance().start(app);
        Robolectric.buildActivity(Activity.class).setup().get();

        // Only the first and third arguments carry values; the handler's other two parameters are
        // passed as null.
        new DXToSellerDedicatedCSEventHandler().handleEvent(null,
                new Object[]{"dingtalk://dingtalkclient/chat?id=7", "", "057188880000", "", ""}, null);

        // shadowOf(app) records popups shown anywhere in the app, so the test needn't know which
        // window hosts this one.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View consultant = popup.getContentView().findViewById(R.id.dedicated_consultant_container);
        View service = popup.getContentView().findViewById(R.id.customer_service_container);
        assertEquals(View.VISIBLE, consultant.getVisibility());
        assertEquals(View.VISIBLE, consultant.findViewById(R.id.first_item_ll).getVisibility());
        assertEquals(View.GONE, consultant.findViewById(R.id.second_item_ll).getVisibility());
        assertEquals(View.VISIBLE, service.findViewById(R.id.first_item_ll).getVisibility());
        assertEquals(View.GONE, service.findViewById(R.id.second_item_ll).getVisibility());
    }
}
