/*
 * setUp clears the account manager and signs in seller then buyer, so buyer is current and two
 * accounts exist. The first test finds the seller's row by its nickname, taps it and expects the
 * session to move to seller. The second calls doChange with an id the manager does not hold and
 * expects the current user to stay.
 */
package com.alibaba.wireless.im.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.im.service.account.MultiAccountManager;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.LoginController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The account switch page lists the accounts signed in on this device and switches to a tapped one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMAccountSwitchActivityTest {

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Needed because the manager is shared across tests and the item count of 2 relies on
        // exactly these two logins.
        MultiAccountManager.getInstance().reset();
        Login.init(RuntimeEnvironment.getApplication(), "ttid", "1.0", LoginEnvType.DEV, null);
        LoginController.getInstance().loginWithPassword(RuntimeEnvironment.getApplication(), "seller", "secret");
        LoginController.getInstance().loginWithPassword(RuntimeEnvironment.getApplication(), "buyer", "secret");
    }

    @Test
    public void listsSignedInAccountsAndSwitchesToTappedOne() {
        // visible() lets the list lay out its rows, so the heights are nonzero and child views
        // exist.
        IMAccountSwitchActivity activity = Robolectric.buildActivity(IMAccountSwitchActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.setting_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // The panel lists the accounts over the dimmed layer that closes the page.
        assertTrue(list.getHeight() > 0 && activity.findViewById(R.id.layer).getHeight() > list.getHeight());

        // The buyer's id, current before the switch.
        String firstUserId = Login.getUserId();
        RecyclerView.ViewHolder other = null;
        // Scans only the rows laid out as children; if several match, the last one wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if ("seller".equals(((TextView) holder.itemView.findViewById(R.id.nickname)).getText().toString())) {
                other = holder;
            }
        }
        // The failure message shows how many rows were laid out and the two login ids the page
        // holds.
        assertTrue(list.getChildCount() + " rows, accounts " + activity.mAccountList.get(0).getLoginId() + ", "
                + activity.mAccountList.get(1).getLoginId(), other != null);
        other.itemView.performClick();
        // Runs the switch work posted to the main thread before checking.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("seller", Login.getDisplayNick());
        // Requires both a changed user id and a valid session, so a sign-out without a new sign-in
        // fails.
        assertTrue(!firstUserId.equals(Login.getUserId()) && Login.checkSessionValid());
    }

    @Test
    public void tapOnAnAccountTheManagerDoesNotHoldChangesNothing() {
        IMAccountSwitchActivity activity = Robolectric.buildActivity(IMAccountSwitchActivity.class).setup().get();
        String userId = Login.getUserId();
        // "404" belongs to no account, so the current user id must stay the same.
        activity.doChange("404");
        assertEquals(userId, Login.getUserId());
    }
}
