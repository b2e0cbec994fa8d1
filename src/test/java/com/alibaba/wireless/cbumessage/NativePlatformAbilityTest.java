/*
 * Each test registers an ability on the GlobalAbilityFactory singleton under a module and a name,
 * then calls it through NativePlatformAbilityAndroid with a JSON params object. Sync calls return
 * a JSON result, and the async call hands its answer to a callback. The cases are a login id query
 * with nobody signed in, an alert dialog whose layout and confirm answer are checked, an openUrl
 * call that starts an activity, and a call to a name nothing registered.
 */
package com.alibaba.wireless.cbumessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cbumessage.ability.GlobalAbilityFactory;
import com.alibaba.wireless.cbumessage.ability.account.FetchCurrentLoginIdAbility;
import com.alibaba.wireless.cbumessage.ability.container.SyncOpenUrlAbility;
import com.alibaba.wireless.cbumessage.ability.widget.dialog.AlertDialogAbility;
import com.alibaba.wireless.msg.im.ui.message.SystemMessageTabActivity;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.application.common.impl.ApmImpl;

import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Native message pages call the abilities MessageSGUInit registers, by module and name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativePlatformAbilityTest {

    @Test
    public void loginIdAbilityAnswersFailureWhenNobodyIsSignedIn() {
        // Login is set up in the dev environment with nobody signed in, which is the case the
        // ability must answer.
        Login.init(RuntimeEnvironment.getApplication(), "ttid", "1.0", LoginEnvType.DEV, null);
        GlobalAbilityFactory.getInstance().registerSyncAbility("Account", "getCurrentLoginId", new FetchCurrentLoginIdAbility());
        JSONObject result = NativePlatformAbilityAndroid.syncCallAbilityByJson("1", "Account", "getCurrentLoginId", new JSONObject());
        assertEquals("onFailure", result.getString("type"));
        // isSuccess is true because the call itself ran; the failure is carried in the type field,
        // and data is empty.
        assertTrue(result.getBooleanValue("isSuccess"));
        assertTrue(result.getJSONObject("data").isEmpty());
    }

    @Test
    public void showAlertShowsTitleContentAndBothButtonsAndAnswersTheConfirm() {
        // The APM is started and an activity is built first, so a live activity exists for the
        // alert.
        ApmImpl.instance().start(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Activity.class).setup().get();
        GlobalAbilityFactory.getInstance().registerAsyncAbility("CBUUI", "showAlert", new AlertDialogAbility());
        JSONObject params = new JSONObject();
        params.put("title", "发送文件");
        params.put("content", "确定发送该文件吗？");
        params.put("confirmText", "发送");
        params.put("cancelText", "取消");
        List<JSONObject> answers = new ArrayList<>();
        // The callback stores each answer; returning null satisfies its function type.
        NativePlatformAbilityAndroid.asyncCallAbilityByJson("1", "CBUUI", "showAlert", params, a -> {
            answers.add(a);
            return null;
        });
        // Queued main-thread work runs here so the dialog is up before it is read.
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.tv_title);
        TextView content = dialog.findViewById(R.id.tv_content);
        TextView cancel = dialog.findViewById(R.id.bt_cancel);
        TextView action = dialog.findViewById(R.id.bt_action);
        assertEquals("发送文件", title.getText().toString());
        assertEquals("取消", cancel.getText().toString());
        // title over content over the button row: cancel on the left, confirm on the right
        assertTrue(title.getHeight() > 0 && content.getHeight() > 0 && action.getHeight() > 0);
        // Screen positions check the vertical order: each view must end at or above where the next
        // one begins.
        assertTrue(y(title) + title.getHeight() <= y(content));
        assertTrue(y(content) + content.getHeight() <= y(action));
        // Cancel and confirm share a row, and cancel must end at or left of where confirm starts.
        assertEquals(y(cancel), y(action));
        assertTrue(x(cancel) + cancel.getWidth() <= x(action));

        action.performClick();
        // Tapping confirm answers actionType 1 to the callback and closes the dialog.
        assertEquals(1, answers.get(0).getJSONObject("data").getIntValue("actionType"));
        assertTrue(!dialog.isShowing());
    }

    /**
     * Both helpers use getLocationOnScreen, which fills a two-element array with x then y.
     */
    private static int x(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[0];
    }

    private static int y(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[1];
    }

    @Test
    public void openUrlOpensTheMessageCentreLink() {
        // The started activity is read back from this same application's shadow.
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        GlobalAbilityFactory.getInstance().registerSyncAbility("Synergia", "openUrl", new SyncOpenUrlAbility());
        JSONObject params = new JSONObject();
        params.put("url", "http://newwangwang.m.1688.com/msg");
        NativePlatformAbilityAndroid.syncCallAbilityByJson("1", "Synergia", "openUrl", params);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The message-centre link resolves to the native SystemMessageTabActivity.
        assertEquals(SystemMessageTabActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void unknownAbilityAnswersEmpty() {
        JSONObject result = NativePlatformAbilityAndroid.syncCallAbilityByJson("1", "NoModule", "noAbility", new JSONObject());
        // A module and name that nobody registered give an empty JSON object, not null or an
        // exception.
        assertTrue(result.isEmpty());
    }
}
