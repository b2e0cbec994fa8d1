/*
 * Opens the account page the way the message home does and checks what it renders against a canned
 * backend reply. The mtop.mock.dir property points requests at a temporary folder whose JSON file,
 * named after the conversation list API and its version, serves as the response; tearDown clears
 * the property so later tests do not read it. The first test signs in, starts the IM SDK, launches
 * through MsgNavUtil, rebuilds the recorded intent and polls the shown texts. The second adds the
 * message fragment for an account no one holds and checks it does not stay loading.
 */
package com.alibaba.wireless.im.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.im.util.MsgNavUtil;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.LoginController;
import com.taobao.message.launcher.UserParam;
import com.taobao.message.launcher.api.MsgSdkAPI;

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
import java.util.ArrayList;
import java.util.List;

/** The account page, opened from the message home for the signed-in account: its name, status and conversations from the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RelevanceActivityTest {

    /**
     * A fresh folder for each test, removed afterwards by the rule.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * Collects only TextViews that are shown, so hidden texts cannot satisfy the checks.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void accountPageShowsTheAccountAndItsConversations() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // One conversation c1 with buyer-bo, its last content and 2 unread; the SUCCESS ret marks
        // the reply as successful.
        Files.write(new File(responses.getRoot(), "mtop.ali.ww.cbu.conversation.list_1.0.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"conversations\":["
                        + "{\"conversationCode\":\"c1\",\"targetId\":\"buyer-bo\",\"content\":\"how many in stock?\",\"unReadCount\":2}]}}")
                        .getBytes(StandardCharsets.UTF_8));
        Login.init(app, "ttid", "1.0", LoginEnvType.DEV, null);
        LoginController.getInstance().loginWithPassword(app, "seller", "secret");
        String userId = AliMemberHelper.getService().getUserId();
        assertNotNull(userId);
        // The page's data comes through the SDK started for this user, nick and the im_bc channel.
        MsgSdkAPI.getInstance().initSDK(new UserParam(userId, "seller", "im_bc"));

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Launched from a plain activity; the shadow records the intent instead of starting it.
        MsgNavUtil.startActivityToSubAccount(home, userId, "seller");
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(RelevanceActivity.class.getName(), started.getComponent().getClassName());

        // Built from the recorded intent, so the page gets exactly the extras MsgNavUtil put on
        // it.
        RelevanceActivity page = Robolectric.buildActivity(RelevanceActivity.class, started).setup().get();
        List<String> shown = new ArrayList<>();
        // Up to 100 rounds of 50 ms, about 5 s; each round runs pending main-thread work and
        // re-reads all shown texts from scratch until the conversation's content appears.
        for (int i = 0; i < 100 && !shown.contains("how many in stock?"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown.clear();
            texts(page.getWindow().getDecorView(), shown);
        }
        // The nick, the status text, the conversation's target and its content must all be shown,
        // and the offline marker must stay hidden.
        assertTrue(shown.toString(), shown.contains("seller"));
        assertTrue(shown.toString(), shown.contains("在线"));
        assertTrue(shown.toString(), shown.contains("buyer-bo"));
        assertTrue(shown.toString(), shown.contains("how many in stock?"));
        assertEquals(View.GONE, page.findViewById(R.id.ww_offline).getVisibility());
    }

    @Test
    public void adapterRefreshForAnAccountNotHeldKeepsThePage() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // "404" is a user id no signed-in account has.
        Intent intent = new Intent().putExtra("userId", "404");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        RelevanceMessageFrag frag = new RelevanceMessageFrag();
        frag.setArguments(intent.getExtras());
        // commitNow attaches the fragment synchronously, so its views exist before refreshAdapter
        // runs.
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, frag).commitNow();
        frag.refreshAdapter();
        // The loading layout must be hidden even though no account was found.
        assertEquals(View.GONE, page.findViewById(R.id.wave_frag_message_loading_layout).getVisibility());
    }
}
