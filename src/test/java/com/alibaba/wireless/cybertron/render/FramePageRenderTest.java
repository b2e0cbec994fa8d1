/*
 * Renders a LayoutProtocolDO with two "dinamic" components through FramePageRender. A listener
 * registered on CTSDKInstance catches the created view and any error code. The test then checks
 * the view is a FramePageLayout whose adapter holds both components, the page component holds two
 * DinamicUIComponent-backed UI components, and the monitor recorded a parse cost.
 */
package com.alibaba.wireless.cybertron.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.cybertron.CTSDKInstance;
import com.alibaba.wireless.cybertron.CybertronConfig;
import com.alibaba.wireless.cybertron.model.LayoutProtocolDO;
import com.alibaba.wireless.cybertron.protocol.CTPageComponent;
import com.alibaba.wireless.cybertron.widget.FramePageLayout;
import com.alibaba.wireless.roc.component.DinamicUIComponent;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FramePageRenderTest {

    @Test
    public void rendersTheProtocolsComponentsIntoOneFrameAndTellsTheListener() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Two components, both with renderType "dinamic", and an extraInfo flag; the 2 counts
        // below come from this list.
        LayoutProtocolDO protocol = JSON.parseObject("{\"pageId\":\"p1\",\"extraInfo\":{\"isAndroidUsePostFrontUI\":true},"
                + "\"components\":[{\"id\":\"a\",\"renderType\":\"dinamic\",\"componentType\":\"cover\"},"
                + "{\"id\":\"b\",\"renderType\":\"dinamic\",\"componentType\":\"info\"}]}", LayoutProtocolDO.class);
        CTSDKInstance instance = new CTSDKInstance(RuntimeEnvironment.getApplication());
        // One-element arrays give the anonymous listener somewhere to write its results, since a
        // captured local must be effectively final.
        final View[] created = new View[1];
        final String[] error = new String[1];
        // Only onViewCreated and onException record anything; the success callbacks are ignored.
        instance.registerRenderListener(new ICTRenderListener() {
            @Override public void onViewCreated(CTSDKInstance i, View view) { created[0] = view; }
            @Override public void onRenderSuccess(CTSDKInstance i, int width, int height) { }
            @Override public void onRefreshSuccess(CTSDKInstance i, int width, int height) { }
            @Override public void onException(CTSDKInstance i, String errCode, String msg) { error[0] = errCode; }
        });

        FramePageRender render = new FramePageRender(protocol, instance);
        // The assertions follow directly, with no looper idling, so the test relies on the view
        // and listener calls being done when asyncRender returns.
        render.asyncRender();

        assertNull(error[0]);
        assertTrue(created[0] instanceof FramePageLayout);
        assertTrue(render.getPageComponent() instanceof CTPageComponent);
        assertEquals(2, render.getPageComponent().getUIComponents().size());
        // A component with renderType "dinamic" is expected to become a DinamicUIComponent.
        assertTrue(render.getPageComponent().getUIComponents().get(0) instanceof DinamicUIComponent);
        assertEquals(2, ((FramePageLayout) created[0]).getAdapter().getComponents().size());
        // The monitor holds the last parse time, which must not be negative.
        assertTrue(CybertronConfig.getCybertMonitor().getLastParseCost() >= 0);
    }
}
