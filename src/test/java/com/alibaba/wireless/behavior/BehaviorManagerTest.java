/*
 * Tests the BehaviorManager singleton in two ways. runIfMatch runs the triggers registered by
 * scene, trigger name and page argument for a TriggerPoint whose params carry the unified scene
 * and argument. getUnifyPageName unifies page names through a URL mapping table, a fixed name and
 * a page prefix. The singleton is cleared after each test so registrations and mappings do not
 * carry over.
 */
package com.alibaba.wireless.behavior;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.wireless.behavior.listener.TriggerCallback;
import com.alibaba.wireless.schedule.trigger.TriggerPoint;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BehaviorManagerTest {

    @After
    public void tearDown() {
        BehaviorManager.getInstance().clear();
    }

    /**
     * Builds the params a TriggerPoint carries, under the keys the manager matches on.
     */
    private static Map<String, Object> event(String scene, String arg1) {
        Map<String, Object> params = new HashMap<>();
        params.put("unifySceneName", scene);
        params.put("unifyArg1Name", arg1);
        return params;
    }

    @Test
    public void runsTheTriggersRegisteredForTheEventWithTheirDelay() {
        List<String> fired = new ArrayList<>();
        // Records the scene, trigger and delay that the callback receives, so the expected string
        // shows what each call passed.
        TriggerCallback exact = (scene, trigger, info) -> fired.add("exact " + scene + " " + trigger + " " + info.get("TRIGGER_DELAY_SECONDS"));
        TriggerCallback anyArg = (scene, trigger, info) -> fired.add("any " + scene + " " + trigger);
        BehaviorManager manager = BehaviorManager.getInstance();
        manager.registerTrigger("Page_Home", "enter", "Page_Home", 5, exact);
        // The same registration made twice still appears only once in the list below.
        manager.registerTrigger("Page_Home", "enter", "Page_Home", 5, exact);
        // "*" as the argument matches any value, here "buy".
        manager.registerTrigger("Page_Search", "click", "*", anyArg);

        manager.runIfMatch(new TriggerPoint(9, event("Page_Home", "Page_Home")));
        manager.runIfMatch(new TriggerPoint(12, event("Page_Search", "buy")));
        // The same params under point 10 fire nothing; only point 9 ran the exact callback.
        manager.runIfMatch(new TriggerPoint(10, event("Page_Home", "Page_Home")));
        assertEquals("[exact Page_Home enter 5, any Page_Search click]", fired.toString());

        manager.unregisterTrigger("Page_Home", "enter", "Page_Home", exact);
        manager.runIfMatch(new TriggerPoint(9, event("Page_Home", "Page_Home")));
        // After unregistering, point 9 no longer fires it and the list stays at two.
        assertEquals(2, fired.size());
    }

    @Test
    public void unifiesPageNamesByTableUrlMappingAndPrefix() {
        BehaviorManager manager = BehaviorManager.getInstance();
        // The first rule matches a query parameter and the second a regular expression, whose dots
        // are escaped twice: once for Java and once for JSON.
        manager.setUrlMappingData("[{\"type\":\"urlParams\",\"source\":\"page=study\",\"target\":\"Page_Study\"},"
                + "{\"type\":\"urlRegex\",\"source\":\"https://m\\\\.example\\\\.com/shop/.*\",\"target\":\"Page_Shop\"}]");
        assertEquals("Seller_Page_Home", manager.getUnifyPageName("Seller_Main"));
        assertEquals("Seller_Page_Home", manager.getUnifyPageName("Page_Seller_Main"));
        // A name in neither the table nor the fixed mapping gets the Page_ prefix.
        assertEquals("Page_Foo", manager.getUnifyPageName("Foo"));
        assertEquals("Page_Study", manager.getUnifyPageName("https://m.example.com/app?page=study"));
        assertEquals("Page_Shop", manager.getUnifyPageName("https://m.example.com/shop/12"));
        // An empty name comes back empty, with no prefix added.
        assertEquals("", manager.getUnifyPageName(""));
    }
}
