/*
 * Builds a Weex2RocUIComponent over a component whose template link carries w=750 and h=300. The
 * test adds a child view to the container it creates and checks that child's size after
 * onTemplateLoaded.
 */
package com.alibaba.wireless.roc.component;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.roc.model.ComponentDO;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.DisplayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A Weex 2 card takes its size from the w and h of its template link, in units of a 750 wide design.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Weex2RocUIComponentTest {

    @Test
    public void cardDesignedFullWidthFillsTheScreenWidth() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        ComponentContext context = new ComponentContext(new PageContext(RuntimeEnvironment.getApplication()));
        ComponentDO componentDO = new ComponentDO();
        componentDO.setTemplateUrl("https://m.example/weex/card.js?w=750&h=300");
        Weex2RocUIComponent card = new Weex2RocUIComponent(context);
        card.setRocComponent(new RocComponent(context, componentDO));
        // createView gives the container the rendered view goes into.
        ViewGroup container = (ViewGroup) card.createView();
        // The view the Weex 2 instance renders into the container.
        View rendered = new View(RuntimeEnvironment.getApplication());
        // The child starts at MATCH_PARENT width and WRAP_CONTENT height.
        container.addView(rendered, new FrameLayout.LayoutParams(-1, -2));

        // Loading the template sets the rendered view's size from the link's w and h.
        card.onTemplateLoaded();

        int screenWidth = DisplayUtil.getScreenWidth();
        assertEquals(screenWidth, rendered.getLayoutParams().width);
        // Height is screen width × h / w in integer arithmetic: a 1080 px wide screen gives 1080 ×
        // 300 / 750 = 432.
        assertEquals(screenWidth * 300 / 750, rendered.getLayoutParams().height);
    }
}
