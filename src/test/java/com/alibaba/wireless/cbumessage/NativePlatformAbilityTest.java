package com.alibaba.wireless.cbumessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cbumessage.ability.GlobalAbilityFactory;
import com.alibaba.wireless.cbumessage.ability.account.FetchCurrentLoginIdAbility;

import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Native message pages call the abilities MessageSGUInit registers, by module and name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativePlatformAbilityTest {

    @Test
    public void loginIdAbilityAnswersFailureWhenNobodyIsSignedIn() {
        Login.init(RuntimeEnvironment.getApplication(), "ttid", "1.0", LoginEnvType.DEV, null);
        GlobalAbilityFactory.getInstance().registerSyncAbility("Account", "getCurrentLoginId", new FetchCurrentLoginIdAbility());
        JSONObject result = NativePlatformAbilityAndroid.syncCallAbilityByJson("1", "Account", "getCurrentLoginId", new JSONObject());
        assertEquals("onFailure", result.getString("type"));
        assertTrue(result.getBooleanValue("isSuccess"));
        assertTrue(result.getJSONObject("data").isEmpty());
    }

    @Test
    public void unknownAbilityAnswersEmpty() {
        JSONObject result = NativePlatformAbilityAndroid.syncCallAbilityByJson("1", "NoModule", "noAbility", new JSONObject());
        assertTrue(result.isEmpty());
    }
}
