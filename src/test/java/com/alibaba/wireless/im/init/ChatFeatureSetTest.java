/*
 * Checks that the chat page's layer config, after the IM start's registration, mounts the
 * registered quote extension and unmounts it when the container is destroyed. QuoteFeature writes
 * "mount" and "unmount" into the static calls list. The test puts QuoteFeature in the ClassPool
 * under the extension's name, renders the config's layers in a DynamicContainer, and compares the
 * list after render and after onDestroy.
 */
package com.alibaba.wireless.im.init;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.im.precompile.IMInitExportCRegister;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.dynamic.ClassPool;
import com.taobao.message.container.dynamic.container.DynamicContainer;
import com.taobao.message.container.dynamic.model.PageConfigInfo;
import com.taobao.message.kit.util.Env;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat page config names the B-C extension set; the IM start registers it, and rendering the
 * page mounts the set's registered extensions with it and unmounts them with the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatFeatureSetTest {

    /**
     * Static and never cleared, so the asserts hold only if nothing else has written to it in this
     * JVM.
     */
    static final List<String> calls = new ArrayList<>();

    /**
     * Stands in the pool under the quote extension's name and records each lifecycle call in
     * order.
     */
    public static class QuoteFeature extends ChatBizFeature {
        @Override
        public String getName() {
            return "extension.message.chat.quote";
        }

        @Override
        public void componentWillMount(AbsComponentGroup host) {
            // super runs first, so the entry is written only once the base mount has returned.
            super.componentWillMount(host);
            calls.add("mount");
        }

        @Override
        public void componentWillUnmount() {
            super.componentWillUnmount();
            calls.add("unmount");
        }
    }

    @Test
    public void chatPageMountsTheSetsRegisteredExtensions() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        Env.setGlobalAppContext(app);
        // put() runs after register(), so QuoteFeature is what the pool holds under this name even
        // if register() stored another class for it.
        IMInitExportCRegister.register();
        ClassPool.instance().put("extension.message.chat.quote", QuoteFeature.class);

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicContainer container = new DynamicContainer(page, "seller");
        // The page config is a JSON string resource, parsed with fastjson into PageConfigInfo.
        PageConfigInfo config = JSON.parseObject(app.getString(R.string.chat_common_page_config), PageConfigInfo.class);
        container.render(config.layers);
        // Exactly one mount from rendering the layers.
        assertEquals("[mount]", calls.toString());

        // Destroying the container is what unmounts the extension.
        container.onDestroy();
        assertEquals("[mount, unmount]", calls.toString());
    }
}
