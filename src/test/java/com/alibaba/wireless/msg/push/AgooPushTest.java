/*
 * Drives both ends of the push path with the same JSON body: the intent service that receives a
 * pushed message, and the activity opened when its notification is clicked. The first test
 * registers a listener on the push dispatcher, starts the service with body, id and source extras,
 * and waits on a latch for the listener to receive the message. The second test builds the click
 * activity and reads back the intent it starts before finishing.
 */
package com.alibaba.wireless.msg.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.wireless.msg.messagev2.dispatcher.MessageDispatcher;
import com.alibaba.wireless.msg.messagev2.interfaces.IMessageListener;
import com.alibaba.wireless.msg.model.MessageContext;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** An Agoo push reaches the message listeners; a click on its notification opens the app at its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AgooPushTest {

    /**
     * Shared payload: the channel id checked by the listener test and the detail link checked by
     * the click test both come from this body.
     */
    private static final String BODY = "{\"channelDefineId\":\"trade\",\"channelName\":\"Trade\","
            + "\"message\":{\"detailLink\":\"https://m.example/order?spm=a.b.c.d\"}}";

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pushedMessageReachesTheListenersWithItsChannel() throws Exception {
        // The latch lets the test wait if the message is delivered on another thread, and the
        // reference carries the context out of the callback.
        CountDownLatch arrived = new CountDownLatch(1);
        AtomicReference<MessageContext> received = new AtomicReference<>();
        MessageDispatcher.pushMessageDispatchInstance().registerMessageListener(new IMessageListener() {
            @Override
            public void onMessageArrived(MessageContext messageContext) {
                received.set(messageContext);
                arrived.countDown();
            }
        });
        Intent push = new Intent().putExtra("body", BODY).putExtra("id", "m-1").putExtra("message_source", "agoo");
        // create() then startCommand(0, 1) runs onCreate and then onStartCommand with flags 0 and
        // start id 1.
        Robolectric.buildService(TaobaoIntentService.class, push).create().startCommand(0, 1);
        // Idling runs any delivery posted to the main looper before the wait below.
        shadowOf(Looper.getMainLooper()).idle();

        // Fails if no message arrives within five seconds.
        assertTrue(arrived.await(5, TimeUnit.SECONDS));
        assertEquals("trade", received.get().getMessage().getChannelId());
        // The intent's id extra comes back as the Agoo message id.
        assertEquals("m-1", received.get().getMessage().getAgooMessageId());
    }

    @Test
    public void notificationClickOpensTheAppAtTheMessagePage() {
        Intent click = new Intent().putExtra("body", BODY);
        NotifyClickActivity activity = Robolectric.buildActivity(NotifyClickActivity.class, click).setup().get();

        // getNextStartedActivity returns the next intent the activity passed to startActivity, or
        // null if there is none.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertTrue(started.getBooleanExtra("isAgoo", false));
        assertEquals("https://m.example/order?spm=a.b.c.d", started.getStringExtra("detailLink"));
        // The click activity is expected to finish itself once it has handed the link on.
        assertTrue(activity.isFinishing());
    }
}
