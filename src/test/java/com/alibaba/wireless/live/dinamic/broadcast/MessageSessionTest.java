/*
 * Sends a message between MessageSession instances on the same channel name and records whatever a
 * session's config receives. Each config names a sender and a receiver and stores any received
 * message in the shared received field; the test expects the message from sender live to reach the
 * session whose config names live as its receiver, and a session with no config to deliver
 * nothing.
 */
package com.alibaba.wireless.live.dinamic.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Two pages' sessions on one channel name: what one sends reaches the other when the sender is the
 * other's configured receiver; a session without config sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageSessionTest {

    /**
     * Shared by every config made by config(), so the last message received by any session lands
     * here.
     */
    private Object received;

    private MessageSession.Config config(String sender, String receiver) {
        // Overrides receiveMessage so a delivered message is kept in received instead of being
        // acted on.
        return new MessageSession.Config(sender, receiver) {
            @Override
            public void receiveMessage(Object msg) {
                received = msg;
            }
        };
    }

    @Test
    public void aMessageReachesThePeerSession() {
        Application app = RuntimeEnvironment.getApplication();
        MessageSession live = new MessageSession(app, "liveroom");
        // The two configs mirror each other: live sends as live to page, and page sends as page to
        // live.
        live.setMConfig(config("live", "page"));
        MessageSession page = new MessageSession(app, "liveroom");
        page.setMConfig(config("page", "live"));

        JSONObject content = new JSONObject();
        content.put("action", "follow");
        // The follow action sent from live is expected to arrive as a JSONObject at the page
        // session.
        live.sendMessage(content);
        assertEquals("follow", ((JSONObject) received).getString("action"));

        // received is reset so the following null check concerns only the stranger's send.
        received = null;
        MessageSession stranger = new MessageSession(app, "liveroom");
        // The stranger never gets setMConfig, so its send is expected to reach no session.
        stranger.sendMessage(content);
        assertNull(received);
    }
}
