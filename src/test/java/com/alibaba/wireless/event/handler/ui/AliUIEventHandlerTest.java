/*
 * Registers AliUIEventHandler with the PluginCenter singleton under its NAME and calls its "ui"
 * methods on a top Activity. Every callback outcome is collected in a list. The poplayer test
 * checks that a call with url, type and param succeeds and one without a type fails. It also
 * checks that the private requestMap of PopViewManager holds the expected key, which it reads by
 * reflection. The alert test clicks the positive button and expects one success carrying the
 * identifier.
 */
package com.alibaba.wireless.event.handler.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import com.alibaba.tboot.plugin.IPlugin;
import com.alibaba.tboot.plugin.IPluginFactory;
import com.alibaba.tboot.plugin.PluginCenter;
import com.alibaba.tboot.plugin.domain.IPluginCallback;
import com.alibaba.tboot.plugin.domain.PluginResult;
import com.alibaba.wireless.popview.PopViewManager;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.application.common.impl.ApmImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** "ui.poplayer" puts the page (with its params) as a layer over the top screen; a url without a type is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliUIEventHandlerTest {

    @Test
    public void popShowsTheLayerOverTheTopScreen() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Starts ApmImpl with the application before the poplayer call is made.
        ApmImpl.instance().start(RuntimeEnvironment.getApplication());
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        // Each getPlugin call returns a new handler instance.
        PluginCenter.getInstance().registerPlugin(AliUIEventHandler.NAME, new IPluginFactory() {
            @Override
            public IPlugin getPlugin() {
                return new AliUIEventHandler();
            }
        });
        final List<String> answers = new ArrayList<>();
        // Failures record their status, so the second answer can be checked for PARAM_ERR.
        IPluginCallback callback = new IPluginCallback() {
            @Override
            public void callSuccess(PluginResult result) {
                answers.add("success");
            }

            @Override
            public void callFailed(PluginResult result) {
                answers.add("failed " + result.getStatus());
            }
        };

        PluginCenter.getInstance().callPluginMethod(top, "ui", "poplayer",
                "{\"url\":\"https://pop.example/layer.html\",\"type\":\"webview\",\"param\":{\"scene\":\"share\"}}", callback);
        // Same URL form but no "type", so this call is expected to fail.
        PluginCenter.getInstance().callPluginMethod(top, "ui", "poplayer", "{\"url\":\"https://pop.example/b.html\"}", callback);

        assertEquals("success", answers.get(0));
        // The answer itself is the assertion message, to show what came back on failure.
        assertTrue(answers.get(1), answers.get(1).contains("PARAM_ERR"));
        // requestMap is private, so it is read by reflection from the PopViewManager singleton.
        Field field = PopViewManager.class.getDeclaredField("requestMap");
        field.setAccessible(true);
        Map<?, ?> requests = (Map<?, ?>) field.get(PopViewManager.getInstance());
        // The key is the top screen's simple class name "Activity", then "@", then the URL with
        // the param added as the query scene=share.
        assertTrue(requests.keySet().toString(),
                requests.containsKey("Activity@https://pop.example/layer.html?scene=share"));
    }

    @Test
    public void alertOkAnswersWithTheIdentifier() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        // PluginCenter is a singleton, so each test registers the handler itself and does not rely
        // on the other test.
        PluginCenter.getInstance().registerPlugin(AliUIEventHandler.NAME, new IPluginFactory() {
            @Override
            public IPlugin getPlugin() {
                return new AliUIEventHandler();
            }
        });
        final List<PluginResult> answers = new ArrayList<>();
        IPluginCallback callback = new IPluginCallback() {
            @Override
            public void callSuccess(PluginResult result) {
                answers.add(result);
            }

            @Override
            public void callFailed(PluginResult result) {
                answers.add(result);
            }
        };

        PluginCenter.getInstance().callPluginMethod(top, "ui", "alert",
                "{\"message\":\"已保存\",\"identifier\":\"save-1\"}", callback);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clicks OK on the alert the call just showed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main looper so the callback is delivered before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers.size());
        assertTrue(answers.get(0).isSuccess());
        // The identifier sent in the call comes back in the result data.
        assertEquals("save-1", answers.get(0).getData().getString("identifier"));
    }
}
