/*
 * Installs app info with an app key and TTID and initialises a development login, then runs
 * InitAccsTask. It inspects the services that Robolectric records as started, since none of them
 * run on their own. The first test checks registration and delivers an "agooSend" message, running
 * the two services it starts by hand so that a listener on MessageDispatcher receives it. It then
 * checks where "powermsg" goes and that an unknown id is refused. The second test signs in before
 * the task runs and checks that a delivery carries the user id and that an alias flag is stored
 * for that user.
 */
package com.alibaba.wireless.launcher.biz.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.wireless.msg.messagev2.dispatcher.MessageDispatcher;
import com.alibaba.wireless.msg.model.MessageContext;
import com.alibaba.wireless.msg.push.TaobaoIntentService;
import com.alibaba.wireless.seller.init.AliAppInfo;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.accs.ACCSManager;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.LoginController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The push task registers the device with the push channel and names the app's services; a message
 * pushed on the channel reaches the app's message listeners, and the signed-in user is bound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitAccsTaskTest {

    /**
     * Set in setUp, so each test works on the current Robolectric application.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        AliAppInfo info = new AliAppInfo();
        info.setApplication(app);
        // This app key is what the first test expects to find stored in the "accs" preferences.
        info.setAppKey("24680");
        info.setTTID("seller@test");
        AppUtil.setAppInfo(info);
        Login.init(app, "ttid", "1.0", LoginEnvType.DEV, null);
    }

    @After
    public void tearDown() {
        // Signs out, so a user signed in by one test is not bound in the next.
        Login.logout();
    }

    /** Runs the service that the channel last started, as the system would. */
    private Intent runStartedService() throws Exception {
        // Robolectric keeps started services in a queue and runs none of them. This takes the
        // oldest and fails if there is none.
        Intent intent = shadowOf(app).getNextStartedService();
        assertNotNull(intent);
        // The class is resolved by name because the started service may come from a library
        // instead of this app.
        Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        // Creates the service and calls onStartCommand with flags 0 and start id 1, as the system
        // would for a first start.
        Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        return intent;
    }

    @Test
    public void registersAndAPushedMessageReachesTheListeners() throws Exception {
        // Running the task registers the device, which leaves a started service behind for the
        // checks below.
        new InitAccsTask("InitAccsTask").run(app, new HashMap<>());

        // Registration: the device token is kept and the app's message service told.
        Intent registered = shadowOf(app).getNextStartedService();
        // The first service started after the task must be the app's TaobaoIntentService.
        assertEquals(TaobaoIntentService.class.getName(), registered.getComponent().getClassName());
        assertEquals("registered", registered.getStringExtra("command"));
        // The token sent with the "registered" command is the same one stored as deviceToken.
        assertEquals(registered.getStringExtra("token"),
                app.getSharedPreferences("agoo_register", Context.MODE_PRIVATE).getString("deviceToken", null));
        assertEquals("24680", app.getSharedPreferences("accs", Context.MODE_PRIVATE).getString("appkey", null));

        // The listener may be called off the test thread, so a latch and an atomic reference carry
        // the message back.
        CountDownLatch arrived = new CountDownLatch(1);
        AtomicReference<MessageContext> received = new AtomicReference<>();
        MessageDispatcher.pushMessageDispatchInstance().registerMessageListener(messageContext -> {
            received.set(messageContext);
            arrived.countDown();
        });
        // The channelDefineId "trade" is what the listener later sees as the channel id.
        String body = "{\"channelDefineId\":\"trade\",\"channelName\":\"Trade\",\"message\":{}}";
        // deliverData returns true when the id "agooSend" has a route.
        assertTrue(ACCSManager.deliverData(app, "agooSend", "m-7", body.getBytes(StandardCharsets.UTF_8)));
        // Delivery goes through two hops in order. AgooService comes first, and running it starts
        // TaobaoIntentService, which the next line runs.
        assertEquals("org.android.agoo.accs.AgooService", runStartedService().getComponent().getClassName());
        assertEquals(TaobaoIntentService.class.getName(), runStartedService().getComponent().getClassName());
        // Runs anything the services posted to the main looper before waiting on the latch.
        shadowOf(Looper.getMainLooper()).idle();

        // Waits up to 5 s for the listener.
        assertTrue(arrived.await(5, TimeUnit.SECONDS));
        assertEquals("trade", received.get().getMessage().getChannelId());
        // The delivery's data id "m-7" becomes the message's agoo message id.
        assertEquals("m-7", received.get().getMessage().getAgooMessageId());
        // The live channel's ids go to the live core's receiver; an unknown id goes nowhere.
        assertTrue(ACCSManager.deliverData(app, "powermsg", "p-1", new byte[]{1}));
        // The "powermsg" delivery starts the live core's receiver service instead of the push
        // services.
        assertEquals("com.alibaba.wireless.livecore.AccsReceiverService",
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // An id with no route returns false.
        assertFalse(ACCSManager.deliverData(app, "unknown", "u-1", new byte[]{1}));
    }

    @Test
    public void signedInUserIsBoundToTheChannel() throws Exception {
        // Signed in before the task runs, so the binding sees the user.
        LoginController.getInstance().loginWithPassword(app, "seller", "secret");
        new InitAccsTask("InitAccsTask").run(app, new HashMap<>());
        // Drops the registration's started services, so the next one comes from this delivery.
        shadowOf(app).clearStartedServices();

        ACCSManager.deliverData(app, "agooSend", "m-8", "{}".getBytes(StandardCharsets.UTF_8));

        String userId = LoginStorage.getInstance().getUserId();
        // The delivered intent carries the signed-in user's id.
        assertEquals(userId, shadowOf(app).getNextStartedService().getStringExtra("userId"));
        // The "agoo_alias" preferences hold true under the user id once the user is bound.
        assertTrue(app.getSharedPreferences("agoo_alias", Context.MODE_PRIVATE).getBoolean(userId, false));
    }
}
