/*
 * A single Robolectric test that signs in through the login SDK in the DEV environment and starts
 * the message SDK for that user. It writes a mock answer to the join-by-QR-code API and opens
 * GroupCodeConfirmActivity with a Gson-built Group, a code key and a creator id. It checks the
 * action bar title, the group name, the member count and the toast shown when confirm is pressed.
 */
package com.taobao.message.groupchat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.AppUtil;
import com.google.gson.Gson;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.LoginController;
import com.taobao.message.groupchat.R;
import com.taobao.message.launcher.UserParam;
import com.taobao.message.launcher.api.MsgSdkAPI;
import com.taobao.messagesdkwrapper.messagesdk.group.model.Group;

import org.junit.After;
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

/** The group QR card page: the group handed over by the scan, and a join by code the backend refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupCodeConfirmActivityTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @After
    public void tearDown() {
        // The test sets the mock folder property itself, and it is cleared here so it does not
        // outlive this test's temporary folder.
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void showsTheGroupAndTheBackendsRefusalOfTheCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // The login SDK is set up before loginWithPassword is used.
        Login.init(app, "ttid", "1.0", LoginEnvType.DEV, null);
        LoginController.getInstance().loginWithPassword(app, "seller", "secret");
        // The user id is read only after the login, so the SDK is started for the seller who just
        // signed in.
        MsgSdkAPI.getInstance().initSDK(new UserParam(AliMemberHelper.getService().getUserId(), "seller", "im_cc"));
        // The call itself succeeds, but its data says success "false" with an actionInfo text, and
        // that text is what the toast must show.
        Files.write(new File(responses.getRoot(), "mtop.taobao.wireless.amp2.im.qrcode.ingroupbyqrcode_1.0.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"success\":\"false\",\"actionCode\":\"DIS_FULL\",\"actionInfo\":\"group is full\"}}"
                        .getBytes(StandardCharsets.UTF_8));

        // Three entries in members give the count label "（共 3 人）" checked below.
        Group group = new Gson().fromJson("{\"targetId\":\"5001\",\"displayName\":\"Spring buyers\",\"bizType\":\"0\","
                + "\"members\":[{\"targetId\":\"a\"},{\"targetId\":\"b\"},{\"targetId\":\"c\"}]}", Group.class);
        Intent intent = new Intent(app, GroupCodeConfirmActivity.class)
                .putExtra("group", group).putExtra("codeKey", "k1").putExtra("creatorUserID", "u9");
        // visible() attaches the window so views get laid out, which the group_head height check
        // needs.
        GroupCodeConfirmActivity activity = Robolectric.buildActivity(GroupCodeConfirmActivity.class, intent).setup().visible().get();
        assertTrue(activity.findViewById(R.id.group_head).getHeight() > 0);

        assertEquals("群二维码名片", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Spring buyers", ((TextView) activity.findViewById(R.id.group_name)).getText().toString());
        assertEquals("（共 3 人）", ((TextView) activity.findViewById(R.id.group_count)).getText().toString());

        activity.findViewById(R.id.confirm_btn).performClick();
        // At most 80 rounds of 50 ms, about 4 s, waiting for the background join answer to post
        // its toast.
        for (int i = 0; i < 80 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("group is full", ShadowToast.getTextOfLatestToast());
    }
}
