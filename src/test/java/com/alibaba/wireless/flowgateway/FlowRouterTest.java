package com.alibaba.wireless.flowgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.wireless.launcher.biz.task.InitFlowGatewayTask;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/** A link that opens the app is parsed by the flow gateway that its launcher task sets up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlowRouterTest {

    @Test
    public void linkOpeningTheAppGivesItsTargetAndBackUrl() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        new InitFlowGatewayTask("InitFlowGatewayTask").run(app, new HashMap<String, Object>());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "seller1688://ma.m.1688.com/plugin?url=https%3A%2F%2Fm.example%2Fitem%3Fid%3D1&backUrl=othershop%3A%2F%2Fhome"));
        Activity activity = Robolectric.buildActivity(Activity.class, link).create().get();
        FlowContext context = FlowRouter.getInstance().buildFlowContext(activity);

        assertTrue(context.isFlow());
        assertEquals("seller1688", context.getScehme());
        assertEquals("https://m.example/item?id=1", context.getUrl());
        assertEquals("othershop://home", context.getBackUrl());

        Activity plain = Robolectric.buildActivity(Activity.class, new Intent()).create().get();
        assertFalse(FlowRouter.getInstance().buildFlowContext(plain).isFlow());
    }
}
