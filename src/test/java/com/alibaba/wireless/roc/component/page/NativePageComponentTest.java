/*
 * Parses a page config with three children: one dinamic, one weex2 and one native child of an
 * unregistered type. It builds a NativePageComponent from it and checks which ROC and UI
 * components the page keeps.
 */
package com.alibaba.wireless.roc.component.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.roc.component.DinamicUIComponent;
import com.alibaba.wireless.roc.component.ListRocComponent;
import com.alibaba.wireless.roc.component.Weex2RocUIComponent;
import com.alibaba.wireless.roc.model.PageConfigDO;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativePageComponentTest {

    @Test
    public void buildsAUiComponentPerSupportedRenderTypeAndSkipsUnregisteredNativeOnes() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        PageConfigDO config = JSON.parseObject("{\"renderType\":\"native\",\"rootComponent\":{\"children\":["
                + "{\"id\":\"a\",\"renderType\":\"dinamic\",\"componentType\":\"banner\"},"
                + "{\"id\":\"b\",\"renderType\":\"weex2\",\"templateUrl\":\"https://example.org/w.js?width=300&height=200\"},"
                + "{\"id\":\"c\",\"renderType\":\"native\",\"componentType\":\"noSuchType\"}]}}", PageConfigDO.class);

        // The components are built in the constructor; nothing is rendered or fetched.
        NativePageComponent page = new NativePageComponent(new PageContext(RuntimeEnvironment.getApplication()), config);

        // All three children become ROC components, whatever their render type.
        assertEquals(3, page.getRocComponents().size());
        // The unregistered native child becomes a ListRocComponent.
        assertTrue(page.getRocComponents().get(2) instanceof ListRocComponent);
        // That child gets no UI component, so only two remain.
        assertEquals(2, page.getUIComponents().size());
        // UI components keep the children's order, dinamic before weex2.
        assertTrue(page.getUIComponents().get(0) instanceof DinamicUIComponent);
        assertTrue(page.getUIComponents().get(1) instanceof Weex2RocUIComponent);
        // None of the children is a pop component.
        assertEquals(0, page.getPopComponents().size());
    }
}
