/*
 * Builds a page from a one-component layout protocol through MomentsListPageComponentFactory. It
 * checks that the result is a MomentsListPageComponent holding one UI component. It then changes
 * the filter option in the instance context and shows that refreshComponent copies the current
 * value into the page URL params. It also shows that the sceneName passed to create ends up in the
 * context options.
 */
package com.alibaba.wireless.privatedomain.moments.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.cybertron.CTSDKInstance;
import com.alibaba.wireless.cybertron.model.LayoutProtocolDO;
import com.alibaba.wireless.cybertron.protocol.CTPageProtocol;
import com.alibaba.wireless.roc.component.page.NativePageComponent;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MomentsListPageComponentTest {

    @Test
    public void factoryBuildsTheMomentsPageAndARefreshCarriesThePagesFilter() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // A single component of renderType dinamic, hence the expected UI component count of 1.
        LayoutProtocolDO protocol = JSON.parseObject("{\"pageId\":\"m\",\"components\":["
                + "{\"id\":\"a\",\"renderType\":\"dinamic\",\"componentType\":\"moment\"}]}", LayoutProtocolDO.class);
        CTSDKInstance instance = new CTSDKInstance(RuntimeEnvironment.getApplication());
        Map<String, String> options = new HashMap<>();
        // Starts as "old" and is changed to "video" before the refresh, so the assertion shows
        // that the refresh reads the option again instead of keeping the value from creation.
        options.put("filter", "old");
        instance.getContext().setOption(options);
        Map<String, String> params = new HashMap<>();
        params.put("sceneName", "moments");

        NativePageComponent page = new MomentsListPageComponentFactory().create(instance, CTPageProtocol.from(protocol), params);

        assertTrue(page instanceof MomentsListPageComponent);
        assertEquals(1, page.getUIComponents().size());
        // Mutates the map the context returns from getOption, not a copy set back in.
        instance.getContext().getOption().put("filter", "video");
        page.refreshComponent();
        assertEquals("video", page.getPageUrlParams().get("filter"));
        // sceneName was passed only in params, so create must have written it into the context
        // options.
        assertEquals("moments", instance.getContext().getOption().get("sceneName"));
    }
}
