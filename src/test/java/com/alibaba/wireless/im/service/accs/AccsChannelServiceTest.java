/*
 * Feeds ACCS pushes into AccsChannelService as service start intents and checks which callback
 * registered through IMSdkOpenApi receives them. Routing goes by the bizType field of the JSON
 * body: the matching callback gets the whole body string and other types get nothing. A body with
 * no data field reaches no callback.
 */
package com.alibaba.wireless.im.service.accs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import com.alibaba.wireless.im.openapi.IMSdkOpenApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/** An ACCS push reaches the callback registered for its business type through the IM open API. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccsChannelServiceTest {

    /**
     * Each push creates a new service instance and delivers one start command carrying serviceId,
     * userId and the body as UTF-8 bytes.
     */
    private static void push(String serviceId, String body) {
        Intent intent = new Intent().putExtra("serviceId", serviceId).putExtra("userId", "2200001")
                .putExtra("data", body.getBytes(StandardCharsets.UTF_8));
        Robolectric.buildService(AccsChannelService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void pushGoesToTheCallbackOfItsType() {
        AtomicReference<String> assistant = new AtomicReference<>();
        AtomicReference<String> other = new AtomicReference<>();
        // Two types are registered so the test can see the push does not reach every callback.
        IMSdkOpenApi.getInstance().getAccsService().registerACCSService("assistant_push_accs", assistant::set);
        IMSdkOpenApi.getInstance().getAccsService().registerACCSService("other_push", other::set);

        String body = "{\"bizType\":\"assistant_push_accs\",\"data\":\"bubble\"}";
        push("cbu_im", body);

        // The callback receives the full body, bizType included, not just the data value.
        assertEquals(body, assistant.get());
        assertNull(other.get());
    }

    @Test
    public void pushWithoutDataIsDropped() {
        AtomicReference<String> assistant = new AtomicReference<>();
        IMSdkOpenApi.getInstance().getAccsService().registerACCSService("assistant_push_accs", assistant::set);

        // Same bizType as above, but with no data field.
        push("cbu_im", "{\"bizType\":\"assistant_push_accs\"}");

        assertNull(assistant.get());
    }
}
