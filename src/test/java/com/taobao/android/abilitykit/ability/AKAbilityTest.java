/*
 * Drives the toast and copy abilities directly through onExecuteWithData, building each call's
 * parameters and runtime context with two small helpers. The outcome is read from Robolectric's
 * toast shadow, the clipboard service and the returned result. A finished result means success; an
 * error result carries an AKAbilityError whose numeric code is compared with a fixed value.
 */
package com.taobao.android.abilitykit.ability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.abilitykit.AKAbilityError;
import com.taobao.android.abilitykit.AKAbilityErrorResult;
import com.taobao.android.abilitykit.AKAbilityExecuteResult;
import com.taobao.android.abilitykit.AKAbilityFinishedResult;
import com.taobao.android.abilitykit.AKAbilityRuntimeContext;
import com.taobao.android.abilitykit.AKBaseAbilityData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The toast and copy abilities answer a page's call: they show the text or copy the value, and
 * report a missing message or context as an error result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AKAbilityTest {

    /**
     * Wraps one key/value pair in a fastjson object as the ability's parameters; every call in
     * these tests passes exactly one parameter.
     */
    private static AKBaseAbilityData data(String key, String value) {
        JSONObject params = new JSONObject();
        params.put(key, value);
        return new AKBaseAbilityData(params);
    }

    /**
     * Wraps a Context in a runtime context; passing null gives a runtime context with no Context
     * set, which the copy test relies on.
     */
    private static AKAbilityRuntimeContext context(Context context) {
        AKAbilityRuntimeContext runtimeContext = new AKAbilityRuntimeContext();
        runtimeContext.setContext(context);
        return runtimeContext;
    }

    @Test
    public void toastShowsContentOrFailsWithoutIt() {
        AKAbilityRuntimeContext ctx = context(RuntimeEnvironment.getApplication());
        // The built ability is cast to AKToastAbility so the call below goes to the concrete toast
        // type.
        AKToastAbility ability = (AKToastAbility) new AKToastAbility.Builder().build(null);

        AKAbilityExecuteResult shown = ability.onExecuteWithData(data(AKToastAbility.KEY_CONTENT, "hello"), ctx, null);
        assertTrue(shown instanceof AKAbilityFinishedResult);
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        // Only a duration is given, with no content key, so the call has no text to show.
        AKAbilityExecuteResult missing = ability.onExecuteWithData(data(AKToastAbility.KEY_DURATION, "3000"), ctx, null);
        assertTrue(missing instanceof AKAbilityErrorResult);
        assertEquals(10005, ((AKAbilityError) missing.getResult()).getCode());
    }

    @Test
    public void copyPutsValueOnClipboardOrFailsWithoutContext() {
        Application app = RuntimeEnvironment.getApplication();
        AKCopyAbility ability = new AKCopyAbility.Builder().build(null);

        assertTrue(ability.onExecuteWithData(data("value", "B2B-42"), context(app), null) instanceof AKAbilityFinishedResult);
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip from the same application's clipboard service.
        assertEquals("B2B-42", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // Same value parameter, but the runtime context holds null, and the expected code differs
        // from the toast's.
        AKAbilityExecuteResult noContext = ability.onExecuteWithData(data("value", "x"), context(null), null);
        assertEquals(10012, ((AKAbilityError) noContext.getResult()).getCode());
    }
}
