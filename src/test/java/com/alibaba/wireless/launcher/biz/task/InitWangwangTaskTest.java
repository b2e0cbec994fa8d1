/*
 * Runs the IM task the way the launcher does and drains the main looper. It then looks up what the
 * task registered: chat extensions by name, the extension class in ClassPool, a conversation row
 * view, a markdown card widget and the accs channel service name. Finally it registers this test
 * object on the default EventBus and calls the chat page's refreshBottomBar handler through the JS
 * bridge, which must post exactly one RefreshInputHeaderEvent.
 */
package com.alibaba.wireless.launcher.biz.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVJsBridge;

import com.alibaba.wireless.im.feature.panel.ServicePanelFeature;
import com.alibaba.wireless.im.init.BaseIMInit;
import com.alibaba.wireless.im.service.event.RefreshInputHeaderEvent;
import com.alibaba.wireless.im.service.conversation.group.view.GroupConversationViewItem;
import com.alibaba.wireless.im.ui.chat.ChatEventHandler;
import com.alibaba.wireless.im.ui.home.custom.ConversationViewFactory;
import com.alibaba.wireless.im.widget.markdown.DXMarkdownWidgetNode;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.accs.client.GlobalClientInfo;
import com.taobao.message.chat.compat.GlobalCustomFacade;
import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.container.dynamic.ClassPool;
import com.taobao.unit.center.mdc.MsgDinamicxEngine;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The IM start as the launcher runs it: the chat page extensions, the message list rows, the card
 * widgets, the push services and the IM pages' JS handlers are registered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitWangwangTaskTest {

    /**
     * Filled by onEvent while this object is registered. JUnit creates a new instance for each
     * test method, so every test starts with an empty list.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * EventBus finds this subscriber through the Subscribe annotation and calls it for each
     * RefreshInputHeaderEvent posted while this object is registered.
     */
    @Subscribe
    public void onEvent(RefreshInputHeaderEvent event) {
        events.add(event);
    }

    @Test
    public void registersChatExtensionsRowsAndJsHandlers() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        new InitWangwangTask("InitWangwangTask").run(app, new HashMap<String, Object>());
        // the message card SDK starts on the main thread once the task has run
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(BaseIMInit.isInitCompleted);
        List<String> names = new ArrayList<>();
        for (ChatBizFeature feature : GlobalCustomFacade.getInstance().getBCChatExtensions()) {
            names.add(feature.getName());
        }
        assertTrue(names.toString(), names.contains(ChatEventHandler.NAME) && names.contains(ServicePanelFeature.NAME));
        assertEquals(ChatEventHandler.class, ClassPool.instance().get(ChatEventHandler.NAME));
        assertTrue(ConversationViewFactory.getItem(8) instanceof GroupConversationViewItem);
        // Looks the widget up by the numeric identifier the task registered it under.
        assertEquals(DXMarkdownWidgetNode.class, MsgDinamicxEngine.getWidget(-4738336568362183093L));
        assertEquals("com.alibaba.wireless.im.service.accs.AccsChannelService",
                GlobalClientInfo.getInstance(app).getService("cbu_accs_channel_service"));

        // the chat page's JS handler answers through the bridge
        WVUCWebView webView = new WVUCWebView(app);
        // The object is registered only around the bridge call and unregistered in finally, so the
        // default bus keeps no reference to this test afterwards.
        EventBus.getDefault().register(this);
        try {
            assertTrue(WVJsBridge.callMethod(webView, "ChatPageAbility", "refreshBottomBar", "{}", "1"));
            // Exactly one event is expected for the single refreshBottomBar call.
            assertEquals(1, events.size());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
