package com.alibaba.wireless.event.handler.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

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

/** "ui.poplayer" puts the page (with its params) as a layer over the top screen; a url without a type is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliUIEventHandlerTest {

    @Test
    public void popShowsTheLayerOverTheTopScreen() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        ApmImpl.instance().start(RuntimeEnvironment.getApplication());
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        PluginCenter.getInstance().registerPlugin(AliUIEventHandler.NAME, new IPluginFactory() {
            @Override
            public IPlugin getPlugin() {
                return new AliUIEventHandler();
            }
        });
        final List<String> answers = new ArrayList<>();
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
        PluginCenter.getInstance().callPluginMethod(top, "ui", "poplayer", "{\"url\":\"https://pop.example/b.html\"}", callback);

        assertEquals("success", answers.get(0));
        assertTrue(answers.get(1), answers.get(1).contains("PARAM_ERR"));
        Field field = PopViewManager.class.getDeclaredField("requestMap");
        field.setAccessible(true);
        Map<?, ?> requests = (Map<?, ?>) field.get(PopViewManager.getInstance());
        assertTrue(requests.keySet().toString(),
                requests.containsKey("Activity@https://pop.example/layer.html?scene=share"));
    }
}
