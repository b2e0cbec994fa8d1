/*
 * Drives the multi-account fragment inside a bare host activity under Robolectric. It seeds the
 * login SDK's saved-session list in shared preferences and then attaches the fragment. It then
 * checks, in that order, the fragment's account list, its add-account button and how it reacts to
 * callbacks. The list shows the seeded accounts, so the data has to be saved before the fragment
 * is committed.
 */
package com.alibaba.wireless.common.user.mobile.data.b2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ali.user.mobile.utils.SharedPreferencesUtil;
import com.alibaba.wireless.seller.R;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.AccountLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The multi-account page: the saved accounts by nick or e-mail, adding one, closing after a change of account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class B2BMutilLoginFragmentTest {

    @Test
    public void listsSavedAccountsAddsOneAndClosesAfterAChange() {
        Application app = RuntimeEnvironment.getApplication();
        // Login is initialised before the fragment is attached, because the fragment's views are
        // built during commitNow.
        Login.init(app, "ttid", "1.0", LoginEnvType.DEV, null);
        // There are two saved sessions. The second has an empty nick, so its row is expected to
        // show the e-mail instead.
        SharedPreferencesUtil.saveData(app, "session_list",
                "{\"sessionModels\":[{\"userId\":\"1\",\"nick\":\"seller_a\"},{\"userId\":\"2\",\"nick\":\"\",\"email\":\"b@shop.cn\"}]}");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        B2BMutilLoginFragment fragment = new B2BMutilLoginFragment();
        // commitNow attaches the fragment synchronously, so its views can be looked up on the next
        // line without idling the looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ListView list = host.findViewById(R.id.accountListView);
        // The adapter's count includes footer rows. Subtracting them leaves only the account rows,
        // which must be 2.
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertEquals("seller_a", ((TextView) list.getAdapter().getView(0, null, list).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("b@shop.cn", ((TextView) list.getAdapter().getView(1, null, list).findViewById(android.R.id.text1)).getText().toString());

        // Clicking add must start the login screen. The shadow reads the intent the host asked to
        // start.
        host.findViewById(R.id.btn_add_account).performClick();
        assertEquals(AccountLoginActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        Bundle logout = new Bundle();
        logout.putString("logoutType", "changeAccount");
        // The two callbacks go in this order: code 3 with a changeAccount logout bundle, then code
        // 1 with no bundle. After them the host must be finishing.
        fragment.onCallback(3, logout);
        fragment.onCallback(1, null);
        assertTrue(host.isFinishing());
    }
}
