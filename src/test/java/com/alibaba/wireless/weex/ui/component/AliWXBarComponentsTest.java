/*
 * Builds the tabbar and topbar components as the Weex engine would. After the app's engine set-up
 * registers them, each class is looked up by its tag, constructed reflectively with an instance
 * whose fireEvent records events, and has its view created. The tab-bar test reads the recorded
 * events after a tap. The tests expect the selected tab to follow the instance category and a tap
 * to move the selection and fire one selected event. They also expect the top bar to show its
 * title while leaving its button row empty.
 */
package com.alibaba.wireless.weex.ui.component;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.dpl.component.tab.biz.DPLTabLayoutV2;
import com.alibaba.wireless.weex.AliWXSDKEngine;
import com.alibaba.wireless.weex.adpter.AliWXSDKInstance;
import com.alibaba.wireless.weex.ui.view.WXTabBarView;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tab bar and top bar components as the Weex set-up registers them: made by their tag, they
 * show the page's data and report a tab tap to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class AliWXBarComponentsTest {

    /**
     * Each fired event as {ref, type, data}. The list is new for every test because JUnit creates
     * a new test object per method.
     */
    private final List<Object[]> events = new ArrayList<>();

    /**
     * Anonymous subclass, so fireEvent records the event instead of dispatching it to a rendered
     * page.
     */
    private final AliWXSDKInstance instance = new AliWXSDKInstance(RuntimeEnvironment.getApplication()) {
        @Override
        public void fireEvent(String ref, String type, Map<String, Object> data) {
            events.add(new Object[]{ref, type, data});
        }
    };

    private WXComponent<?> create(String tag, String ref, Map<String, Object> attrs) throws Exception {
        // Runs the set-up that registers the component tags, which the tag lookup below relies on.
        AliWXSDKEngine.initSDKEngine();
        BasicComponentData data = new BasicComponentData(ref, tag);
        data.getAttrs().putAll(attrs);
        // Uses the (instance, parent, data) constructor with a null parent, so the component is
        // built on its own rather than inside a container.
        WXComponent<?> component = (WXComponent<?>) WXSDKEngine.getComponentClass(tag)
                .getConstructor(WXSDKInstance.class, WXVContainer.class, BasicComponentData.class)
                .newInstance(instance, null, data);
        // Creates the host view so the tests can read its children.
        component.createView();
        return component;
    }

    @Test
    public void tabBarSelectsPageCategoryAndReportsTap() throws Exception {
        // Set before creation: of the two data-source entries the second has category ship, so
        // position 1 is expected to be selected.
        instance.mCategory = "ship";
        WXComponent<?> tabBar = create("tabbar", "t1", Map.of("type", "normal",
                "dataSource", "[{\"tabName\":\"All\",\"category\":\"all\"},{\"tabName\":\"To ship\",\"category\":\"ship\"}]"));
        WXTabBarView view = (WXTabBarView) tabBar.getHostView();
        DPLTabLayoutV2 tabs = (DPLTabLayoutV2) view.getChildAt(0);
        assertEquals(2, tabs.getTabCount());
        assertEquals(1, view.getCurrentPosition());

        // Tapping index 0 moves the selection and fires one selected event whose data carry index
        // 0 and that tab's category, all.
        tabs.getTabViewByIndex(0).performClick();
        assertEquals(0, view.getCurrentPosition());
        assertEquals(1, events.size());
        assertEquals("selected", events.get(0)[1]);
        Map<?, ?> detail = (Map<?, ?>) events.get(0)[2];
        assertEquals(0, detail.get("index"));
        assertEquals("all", detail.get("category"));
    }

    @Test
    public void topBarShowsTitleAndPutsButtonsUnderMore() throws Exception {
        WXComponent<?> topBar = create("topbar", "b1", Map.of("dataSource",
                "{\"barInfo\":[{\"title\":\"My shop\",\"topBarBackground\":\"#FFEEDD\"}],\"moreBtnList\":[{\"title\":\"Share\"}]}"));
        LinearLayout view = (LinearLayout) topBar.getHostView();
        // Host view layout as checked here: child 0 is the title text, child 1 the bar-button row,
        // child 2 the more entry.
        assertEquals("My shop", ((TextView) view.getChildAt(0)).getText().toString());
        // no bar button count: every button goes under "more"
        assertEquals(0, ((LinearLayout) view.getChildAt(1)).getChildCount());
        // The single Share button lands under more, so the more entry is visible.
        assertEquals(View.VISIBLE, view.getChildAt(2).getVisibility());
    }
}
