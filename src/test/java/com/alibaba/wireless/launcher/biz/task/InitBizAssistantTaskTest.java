/*
 * Starts APM, runs InitBizAssistantTask, binds a user to the ACCS channel and delivers a protocol
 * whose delivery service is run by hand. A TriggerPoint of type 9 carrying the protocol's scene
 * and action names then fires through BehaviorManager. The first test finds the assistant button
 * on the page's decor view by its tag, checks its scene, position and width, and checks that a
 * click opens the protocol's URL. The second test subscribes to the assistant's event bus and
 * calls the DX event handler registered for the seller scene with a named event and an empty one.
 */
package com.alibaba.wireless.launcher.biz.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.wireless.bizassistant.event.BizAssistantEvent;
import com.alibaba.wireless.bizassistant.event.BizAssistantEventCenter;
import com.alibaba.wireless.bizassistant.view.BizAssistantView;
import com.alibaba.wireless.behavior.BehaviorManager;
import com.alibaba.wireless.msg.settings.NewMsgPushSettingsActivity;
import com.alibaba.wireless.cyber.v2.component.ComponentRenderer;
import com.alibaba.wireless.schedule.trigger.TriggerPoint;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.DisplayUtil;
import com.taobao.accs.ACCSManager;
import com.taobao.android.dinamicx.IDXEventHandler;
import com.taobao.application.common.impl.ApmImpl;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * After the business assistant task ran, a protocol pushed over ACCS registers its trigger; when the
 * page's trigger fires, the assistant button is put on the top page where the layout asks, and a
 * tap runs the protocol's click action. The DX event handler the task registers for the seller
 * scene posts a template's event to the assistant.
 * (Its own sandbox: the assistant, the behaviour triggers and the interaction scene are process-wide
 * singletons that other tests' pages set.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"com.alibaba.wireless.bizassistant",
        "com.alibaba.wireless.behavior", "com.alibaba.wireless.compute.interactive"})
public class InitBizAssistantTaskTest {

    // The layout asks for a 52 by 62 button at x 80 and y 30. A click runs the "url" action, and
    // the protocol reacts to the "enter" trigger of Seller_Page_Home with any action name.
    private static final String PROTOCOL = "[{\"actionType\":\"ba_view\",\"actionParam\":{\"url\":\"\","
            + "\"bizParam\":{\"layout\":{\"width\":\"52\",\"height\":\"62\",\"xPosition\":\"80\",\"yPosition\":\"30\"},"
            + "\"trigger\":{\"clk\":[\"url\"]},\"actions\":[{\"type\":\"url\",\"url\":\"https://m.1688.com/page/msgsettingguide/index.html\"}]}},"
            + "\"events\":[{\"sceneName\":\"Seller_Page_Home\",\"triggerName\":\"enter\",\"actionName\":\"*\"}]}]";

    @Test
    public void pushedProtocolShowsTheAssistantWhenItsTriggerFires() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // Started with the application before the task runs and before any page is built.
        ApmImpl.instance().start(app);
        new InitBizAssistantTask("InitBizAssistantTask").run(app, new HashMap<String, Object>());

        // The channel delivers to the signed-in user it is bound to.
        ACCSManager.bindUser(app, "seller-1", false);
        // Delivery under the id "biz_assistant_protocol_update" returns true when that id has a
        // route.
        assertTrue(ACCSManager.deliverData(app, "biz_assistant_protocol_update", "d-1",
                PROTOCOL.getBytes(StandardCharsets.UTF_8)));
        // Robolectric only records the started delivery service, so it is built and started here
        // by hand.
        Intent delivery = shadowOf(app).getNextStartedService();
        Robolectric.buildService(Class.forName(delivery.getComponent().getClassName()).asSubclass(Service.class),
                delivery).create().startCommand(0, 1);

        // The page has to exist before the trigger fires, since the button is put on the top page.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> params = new HashMap<>();
        params.put("unifySceneName", "Seller_Page_Home");
        params.put("unifyArg1Name", "*");
        // The params carry the same scene name and "*" action as the protocol's event, so the
        // trigger matches.
        BehaviorManager.getInstance().runIfMatch(new TriggerPoint(9, params));
        // Runs the main-looper work that adds the button to the page.
        shadowOf(Looper.getMainLooper()).idle();

        // The button is found by its tag, wherever in the decor view it was added.
        View button = page.getWindow().getDecorView().findViewWithTag("bizAssistantView");
        assertTrue(button instanceof BizAssistantView);
        assertEquals("Seller_Page_Home", ((BizAssistantView) button).getScene());
        // xPosition past the middle docks it right; yPosition is a share of the usable height.
        int width = DisplayUtil.dipToPixel(52f);
        // An x of 80 lies past the middle, so the button docks at the right edge. For example, on
        // a 1080 px screen with a 156 px button, the translation is 924.
        assertEquals(DisplayUtil.getScreenWidth() - width, (int) button.getTranslationX());
        int usable = DisplayUtil.getScreenHeight() - DisplayUtil.getBottomNavBarHeight();
        // The y of 30 is taken as 30 percent of the screen height minus the navigation bar. For
        // example, a usable height of 1800 px gives 540.
        assertEquals(usable * 30 / 100, (int) button.getTranslationY());
        // The 52 dp width is converted to pixels for the layout params.
        assertEquals(width, ((ViewGroup.LayoutParams) button.getLayoutParams()).width);

        // Drains every start recorded so far, so the next one read comes from the click.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // earlier starts are not the tap's
        }
        button.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NewMsgPushSettingsActivity.class.getName(), opened.getComponent().getClassName());
        // The URL action opens the settings activity with the protocol's URL as its data.
        assertEquals("https://m.1688.com/page/msgsettingguide/index.html", opened.getDataString());
    }

    // Public and static with a @Subscribe method, so the assistant's event bus can call it. It
    // records the event names in the order they arrive.
    public static class Listener {
        final List<String> events = new ArrayList<>();

        @Subscribe
        public void onEvent(BizAssistantEvent event) {
            events.add(event.getEventName());
        }
    }

    @Test
    public void templateEventOfTheSceneReachesTheAssistant() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        new InitBizAssistantTask("InitBizAssistantTask").run(app, new HashMap<String, Object>());
        Listener listener = new Listener();
        BizAssistantEventCenter.eventBus.register(listener);

        // Fetches the handler by the template name "seller_ai_assistant", the "default" group and
        // the template's numeric id.
        IDXEventHandler handler = ComponentRenderer.INSTANCE.getDxRenderer()
                .getEventHandler("seller_ai_assistant", "default", 8358981976435175154L);
        handler.handleEvent(null, new Object[]{"bubbleDismiss"}, null);
        // An empty event name is expected to reach no subscriber.
        handler.handleEvent(null, new Object[]{""}, null);

        // Only "bubbleDismiss" arrived, so the empty name was dropped.
        assertEquals(Collections.singletonList("bubbleDismiss"), listener.events);
        // Unregistered, so later tests do not post into this listener.
        BizAssistantEventCenter.eventBus.unregister(listener);
    }
}
