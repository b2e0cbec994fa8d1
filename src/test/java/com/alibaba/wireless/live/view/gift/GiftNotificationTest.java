/*
 * Checks, under Robolectric, that the gift-notice singleton adds exactly one view to the
 * activity's window manager for a GiftTopNotifyMessage and none for a plain string. It does this
 * by counting the shadow window manager's attached views before and after each call.
 */
package com.alibaba.wireless.live.view.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.wireless.live.business.player.gift.GiftTopNotifyMessage;
import com.alibaba.wireless.live.view.gift.view.GiftTextView;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/**
 * A gift notice is laid over the screen with its built text (no count counts as 0); other
 * messages show nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftNotificationTest {

    @Test
    public void showsTheGiftNoticeOverTheScreen() {
        // Gives AppUtil the test application before any notice is created.
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) Shadows.shadowOf(
            (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE));
        // Views the activity has already attached. Each later count is compared against this
        // baseline, not against zero.
        int before = windows.getViews().size();

        GiftNotification.Companion.getInstance().showGiftNotification(activity, "not a gift");
        // A plain string is not a gift message, so the number of attached views must stay the
        // same.
        assertEquals(before, windows.getViews().size());

        GiftTopNotifyMessage message = new GiftTopNotifyMessage();
        message.companyName = "A";
        message.giftName = "B";
        GiftNotification.Companion.getInstance().showGiftNotification(activity, message);

        List<View> views = windows.getViews();
        assertEquals(before + 1, views.size());
        // The newest attached view is taken as the notice. Its second child holds the notice text.
        GiftTextView notice = (GiftTextView) views.get(views.size() - 1);
        // The expected text is built from the message: company "A", a fixed phrase, the count 0
        // because none was set, then gift "B".
        assertTrue(((TextView) ((ViewGroup) notice).getChildAt(1)).getText().toString().equals("A直播间获取用户赠送0B"));
    }
}
