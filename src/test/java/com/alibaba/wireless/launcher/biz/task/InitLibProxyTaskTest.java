/*
 * Registers a dynamic-proxy messaging service that answers fixed unread counts, runs the proxy
 * task and checks that WWDataChangeController returns those counts.
 */
package com.alibaba.wireless.launcher.biz.task;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.wireless.sharelibrary.ApplicationBundleContext;
import com.alibaba.wireless.sharelibrary.wwbundle.IWW;
import com.alibaba.wireless.widget.layout.WWDataChangeController;

import java.lang.reflect.Proxy;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * After the proxy task ran, the unread badges read the messaging service's counts through the
 * proxy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitLibProxyTaskTest {

    @Test
    public void badgesReadTheMessagingCounts() {
        // The handler picks its answer by method name alone: 3 for getRedPointNum, 5 for
        // getNoRedPointNum and null for anything else.
        IWW iww = (IWW) Proxy.newProxyInstance(IWW.class.getClassLoader(), new Class[]{IWW.class},
                (proxy, method, args) -> "getRedPointNum".equals(method.getName()) ? 3
                        : "getNoRedPointNum".equals(method.getName()) ? 5 : null);
        ApplicationBundleContext.getInstance().addService(IWW.class, iww);
        try {
            new InitLibProxyTask("InitLibProxyTask").run(RuntimeEnvironment.getApplication(), new HashMap<>());

            assertEquals(3, WWDataChangeController.getRedPointNum());
            assertEquals(5, WWDataChangeController.getNoRedPointNum());
        } finally {
            // This runs even when an assertion fails, so the service never stays registered for
            // other tests.
            ApplicationBundleContext.getInstance().removeService(IWW.class);
        }
    }
}
