/*
 * Drives the older all-in-one search activity with canned backend answers and checks what typing
 * does. Each test sets the mtop.mock.dir property to a temporary folder of JSON answers, and
 * tearDown clears it. Typing a key fills the result area with the friends that match and puts the
 * key on the network lookup label. Clicking that label starts the friend search result activity.
 * Clearing the key brings back the empty view with the search-by-type choices.
 */
package com.alibaba.wireless.im.ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.im.ui.contact.IMFriendSearchResultctivity;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The older all-in-one search: a typed key lists the matching friends and offers the network lookup of the key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMAllSearchActivityTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    private void answer(String api, String json) throws Exception {
        Files.write(new File(responses.getRoot(), api + "_1.0.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Polls up to 60 times, 50 ms apart (about three seconds), running main-thread work after each
     * sleep. On a timeout it returns silently, so the asserts that follow are what fail.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void typedKeyShowsMatchingFriendsAndTheNetworkLookupOpensTheUsersFound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // Set before the activity is built, so even requests made during creation read the canned
        // answers.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // Two friends, and only Shop One has a display name containing the typed key Shop.
        answer("mtop.ali.ww.cbu.contact.listfriends", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":["
                + "{\"loginId\":\"shop01\",\"displayName\":\"Shop One\",\"targetDomain\":\"cnalichn\"},"
                + "{\"loginId\":\"buyer02\",\"displayName\":\"Buyer Two\",\"targetDomain\":\"cnalichn\"}]}}");
        // Two users for the network lookup; the test only checks that the result activity starts,
        // not what it lists.
        answer("mtop.ali.ww.cbu.contact.searchuser", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":["
                + "{\"userId\":\"1\",\"loginId\":\"shop01\"},{\"userId\":\"2\",\"loginId\":\"shop01x\"}]}}");

        IMAllSearchActivity activity = Robolectric.buildActivity(IMAllSearchActivity.class,
                new Intent(app, IMAllSearchActivity.class)).setup().get();
        // Before any typing, the empty view is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());

        ((EditText) activity.findViewById(R.id.search_text)).setText("Shop");
        LinearLayout result = activity.findViewById(R.id.ll_result);
        // The friend list answer arrives asynchronously, so the test waits until the result area
        // becomes visible.
        waitFor(() -> result.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty).getVisibility());
        // The contact card is the result area's first child; of the two friends, exactly one row
        // must be there.
        LinearLayout contacts = result.getChildAt(0).findViewById(R.id.ll_contact_list);
        assertEquals(1, contacts.getChildCount());
        assertEquals("Shop One", ((TextView) contacts.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        TextView net = activity.findViewById(R.id.tv_net_search);
        // The label joins a fixed prefix with the typed key.
        assertEquals("网络查找联系人：Shop", net.getText().toString());

        net.performClick();
        // The start does not happen at once on the click, so the test waits for a recorded intent;
        // peek leaves it in place for getNextStartedActivity to take.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(IMFriendSearchResultctivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void withoutNetworkAClearedSearchShowsTheSearchByTypeChoicesUnderTheSearchBox() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // No answer files are written in this test, so no request finds a canned response.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());

        IMAllSearchActivity activity = Robolectric.buildActivity(IMAllSearchActivity.class,
                new Intent(app, IMAllSearchActivity.class)).setup().get();
        EditText input = activity.findViewById(R.id.search_text);
        input.setText("报价");
        TextView net = activity.findViewById(R.id.tv_net_search);
        // Waiting for the lookup label to fill shows the typed key was handled before the box is
        // cleared.
        waitFor(() -> net.getText().length() > 0);

        // The checks below run without polling, so clearing the box must switch back to the empty
        // view at once.
        input.setText("");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_result).getVisibility());
        // The search-by-type choices are visible again, and the message choice keeps its fixed
        // label.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_contact).getVisibility());
        assertEquals("聊天记录", ((TextView) activity.findViewById(R.id.search_message)).getText().toString());
    }
}
