/*
 * Tests the add-friend page in its two modes against canned backend answers in a temporary folder.
 * Opened without extras, the page is a search: its button reads 查找 (find). A found login id starts
 * the search-result page with the users as a serializable list under data, and a search with no
 * answer only shows a toast. Opened with the user id, type and nick extras, the button reads 发送
 * (send); the page refuses an empty verification message with a toast and otherwise sends the
 * request and finishes.
 */
package com.alibaba.wireless.im.ui.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.wireless.im.service.contact.IMContactModel;
import com.alibaba.wireless.im.ui.contact.IMFriendSearchResultctivity;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.widget.EditText_;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Adding a friend by hand: the search by login id opens the users found; verify sends the request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMAddFriendActivityTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // The page's calls read their answers from this test's folder.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() {
        // The folder is deleted after the test, so the property must not keep pointing at it.
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * Writes the answer for api as UTF-8 to <api>_1.0.json in the test folder.
     */
    private void respond(String api, String json) throws Exception {
        Files.write(new File(responses.getRoot(), api + "_1.0.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Runs at most 60 rounds of a 50 ms sleep plus running the due main-looper tasks without
     * moving the clock, about 3 s. On timeout it returns, and the assertions report the failure.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchOpensTheUsersFound() throws Exception {
        // One user, shop01, whose nick is Shop One; the result list is expected to show the nick.
        respond("mtop.ali.ww.cbu.contact.searchuser", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":["
                + "{\"loginId\":\"shop01\",\"userId\":\"1001\",\"nickName\":\"Shop One\",\"targetDomain\":\"cnalichn\"}]}}");
        // visible() attaches the window so layout runs; the height and top checks below need
        // measured views.
        IMAddFriendActivity activity = Robolectric.buildActivity(IMAddFriendActivity.class).setup().visible().get();
        TextView find = activity.findViewById(R.id.wave_addfriend_save);
        assertEquals("查找", find.getText().toString());
        // The find button sits beside the search box.
        assertTrue(find.getHeight() > 0 && find.getTop() == activity.findViewById(R.id.wave_addfriend__edittext).getTop());

        ((EditText_) activity.findViewById(R.id.wave_addfriend__edittext)).setText("shop01");
        activity.findViewById(R.id.wave_addfriend_save).performClick();
        // Peeking leaves the intent in place for getNextStartedActivity below, which consumes it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IMFriendSearchResultctivity.class.getName(), next.getComponent().getClassName());
        // The users found travel as a serializable extra under data, and the first one is shop01.
        List<IMContactModel> users = (List<IMContactModel>) next.getSerializableExtra("data");
        assertEquals("shop01", users.get(0).getLoginId());

        // The result page is started with the very intent the search produced.
        IMFriendSearchResultctivity result = Robolectric.buildActivity(IMFriendSearchResultctivity.class, next).setup().get();
        ListView list = result.findViewById(R.id.friend_search_result_list);
        assertEquals(1, list.getAdapter().getCount());
        // Each row's text1 shows the nick name, Shop One, not the login id.
        TextView row = list.getAdapter().getView(0, null, list).findViewById(android.R.id.text1);
        assertEquals("Shop One", row.getText().toString());
    }

    @Test
    public void searchWithoutAnswerOnlyTellsTheUser() throws Exception {
        // This test writes no searchuser answer, so the page must only toast 查找不到该用户 (user not
        // found) and start nothing.
        IMAddFriendActivity activity = Robolectric.buildActivity(IMAddFriendActivity.class).setup().get();
        ((EditText_) activity.findViewById(R.id.wave_addfriend__edittext)).setText("nobody");
        activity.findViewById(R.id.wave_addfriend_save).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("查找不到该用户", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void verifySendsTheRequestAndCloses() throws Exception {
        respond("mtop.ali.ww.cbu.contact.addfriend", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":true}}");
        // The three extras switch the page to sending a request for user 1001 of type cnalichn
        // with nick shop01, and the button then reads 发送 (send).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IMAddFriendActivity.class)
                .putExtra(IMAddFriendActivity.ADD_USER_ID_KEY, "1001")
                .putExtra(IMAddFriendActivity.ADD_USER_TYPE_KEY, "cnalichn")
                .putExtra(IMAddFriendActivity.ADD_USER_NICK_KEY, "shop01");
        IMAddFriendActivity activity = Robolectric.buildActivity(IMAddFriendActivity.class, intent).setup().get();
        assertEquals("发送", ((TextView) activity.findViewById(R.id.wave_addfriend_save)).getText().toString());

        // With the box empty, the click toasts 请填写验证信息 (fill in a verification message) at once,
        // so no wait is needed before reading the toast.
        activity.findViewById(R.id.wave_addfriend_save).performClick();
        assertEquals("请填写验证信息", ShadowToast.getTextOfLatestToast());

        ((EditText_) activity.findViewById(R.id.wave_addfriend__edittext)).setText("hello");
        // With a message in the box, the request is sent, answered true from the file written
        // above, and the page finishes.
        activity.findViewById(R.id.wave_addfriend_save).performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
