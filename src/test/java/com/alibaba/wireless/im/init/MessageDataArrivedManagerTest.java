/*
 * Drives the signed-in account's message-arrival path end to end against stubbed SDK services.
 * setUp signs in, registers AccountServices under the account's identifier and the im_bc channel,
 * installs BannersOn, starts the main arrival manager and opens a foreground activity, in that
 * order, so the manager finds the services when it subscribes. The tests feed messages straight
 * into the listener the manager added, then poll the application shadow for a popup window.
 * AccountServices records every conversation code it is asked for, which shows whether a message
 * got as far as a lookup. tearDown stops the manager, drops the provider and closes the stub.
 */
package com.alibaba.wireless.im.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.wireless.im.service.account.MultiAccountManager;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.LoginController;
import com.taobao.message.chat.notification.NotificationProviderManager;
import com.taobao.message.datasdk.facade.IDataSDKServiceFacade;
import com.taobao.message.datasdk.facade.inter.IConversationServiceFacade;
import com.taobao.message.datasdk.facade.inter.IGroupMemberServiceFacade;
import com.taobao.message.datasdk.facade.inter.IGroupMessageServiceFacade;
import com.taobao.message.datasdk.facade.inter.IGroupServiceFacade;
import com.taobao.message.datasdk.facade.inter.IMessageServiceFacade;
import com.taobao.message.datasdk.facade.inter.IProfileServiceFacade;
import com.taobao.message.kit.core.GlobalContainer;
import com.taobao.message.kit.util.Env;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.model.Target;
import com.taobao.messagesdkwrapper.messagesdk.msg.MessageService;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Conversation;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.ConversationContent;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.ConversationIdentifier;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MsgCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A message arriving for the signed-in account, once the IM start listens to it (as at sign-in),
 * pops an in-app banner of its conversation over the screen in front (the seller app takes the
 * server's push for the system notification). The app registers no notification provider, so the
 * test hands in one that turns banners on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageDataArrivedManagerTest {

    /**
     * Shared by setUp, both tests and tearDown; the registry holds this same instance, so its
     * listeners and asked lists show what the manager did with it.
     */
    private final AccountServices services = new AccountServices();
    /**
     * The signed-in seller's id; the second test sends a message from it to stand for the
     * account's own message.
     */
    private String userId;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        Env.setGlobalAppContext(app);
        // Login must be up before AliMemberHelper can report a user id, and the registration key
        // below is built from that id.
        Login.init(app, "ttid", "1.0", LoginEnvType.DEV, null);
        LoginController.getInstance().loginWithPassword(app, "seller", "secret");
        userId = AliMemberHelper.getService().getUserId();
        assertNotNull(userId);
        // Keyed by the identifier derived from the user id plus the im_bc channel; this must come
        // before initMainMessageArrivedManager, where the manager is expected to add its event
        // listener to these services.
        GlobalContainer.getInstance().register(IDataSDKServiceFacade.class,
                TaoIdentifierProvider.getIdentifier(userId), "im_bc", services);
        // Set before the manager starts, so the banner switch is already on when the first message
        // arrives.
        NotificationProviderManager.getInstance().setNotifyProvider(new BannersOn());
        MultiAccountManager.getInstance().initMainMessageArrivedManager();
        // Gives the banner a resumed activity to appear over.
        Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void tearDown() {
        // Stops the manager first, while the stub still returns its message facade, so the manager
        // can detach its listener.
        MultiAccountManager.getInstance().unInitMainMessageArrivedManager();
        NotificationProviderManager.getInstance().setNotifyProvider(null);
        // The registry keeps it: without the SDK an account's services are absent again.
        services.closed = true;
    }

    @Test
    public void arrivedMessagePopsBannerOfItsConversation() throws Exception {
        // The manager must have added exactly one listener; the index 0 used below relies on it.
        assertEquals(1, services.listeners.size());
        // One message from another party in conversation c1, delivered as the SDK would deliver an
        // arrival event.
        services.listeners.get(0).onMessageArrive(Collections.singletonList(message("buyer01", "how many in stock?", null)));

        PopupWindow banner = waitForBanner();
        assertNotNull(banner);
        // The banner work asked for c1 exactly once, so its title and unread count come from the
        // stub's reply.
        assertEquals(Collections.singletonList("c1"), services.asked);
        List<String> texts = new ArrayList<>();
        // Gathers every TextView text in the banner, so the checks do not depend on its layout.
        texts(banner.getContentView(), texts);
        // "buyer-bo" is only in the stub conversation's view map, so this proves the title comes
        // from the conversation and not from the sender id "buyer01".
        assertTrue(texts.toString(), texts.contains("buyer-bo"));
        assertTrue(texts.toString(), texts.contains("how many in stock?"));
    }

    @Test
    public void ownAndSilentMessagesShowNothing() throws Exception {
        // The ext entry "silent" = "1" marks the second message as one that must not pop.
        Map<String, Object> silent = new HashMap<>();
        silent.put("silent", "1");
        List<Message> messages = new ArrayList<>();
        // Its sender id equals the signed-in user's id.
        messages.add(message(userId, "sent from another device", null));
        messages.add(message("buyer01", "data only", silent));
        services.listeners.get(0).onMessageArrive(messages);

        // With no popup, waitForBanner runs all 50 rounds, about 5 s, before returning null.
        assertEquals(null, waitForBanner());
        // Neither message reached the conversation lookup, so both were dropped before any banner
        // work began.
        assertTrue(services.asked.isEmpty());
    }

    /**
     * Builds a text message in conversation c1; the code "m-" plus the summary's hash keeps the
     * two messages of the second test apart, and ext may be null.
     */
    private static Message message(String senderId, String summary, Map<String, Object> ext) {
        Message message = new Message();
        message.setCode(new MsgCode("m-" + summary.hashCode(), null));
        message.setConversationCode("c1");
        Target sender = new Target();
        sender.setTargetId(senderId);
        message.setSender(sender);
        message.setMsgType(101);
        message.setSummary(summary);
        message.setExt(ext);
        return message;
    }

    /** The banner pops after the private-chat throttle (2 s). */
    private static PopupWindow waitForBanner() throws InterruptedException {
        // Each round sleeps 100 ms of real time for background threads and advances the main
        // looper by 100 ms; 50 rounds give up to 5 s, well past the 2 s throttle, and the loop
        // stops as soon as a popup exists.
        for (int i = 0; i < 50 && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Null when no popup appeared within the rounds.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Depth-first walk that appends the text of every TextView, shown or not, in tree order.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Provider with no icons (0) that enables in-app banners and excludes no conversation from
     * popping.
     */
    private static class BannersOn implements NotificationProviderManager.NotifyProvider {
        @Override
        public int getSmallIconRes() {
            return 0;
        }

        @Override
        public int getLargeIconRes() {
            return 0;
        }

        @Override
        public boolean isOpenInnerCustomerNotify() {
            // True turns the in-app banner on.
            return true;
        }

        @Override
        public boolean unNeedPop(Conversation conversation, Message message) {
            // False: no conversation or message is kept from popping.
            return false;
        }
    }

    /** The SDK's data services of the account: its message events and its conversation c1. */
    private static class AccountServices implements IDataSDKServiceFacade, IConversationServiceFacade {
        /**
         * Filled and emptied by the proxy below when the manager adds or removes its
         * MessageService.EventListener.
         */
        final List<MessageService.EventListener> listeners = new ArrayList<>();
        /** Takes the event listeners; the other calls of the message facade answer nothing. */
        final IMessageServiceFacade messages = (IMessageServiceFacade) Proxy.newProxyInstance(
                IMessageServiceFacade.class.getClassLoader(), new Class<?>[]{IMessageServiceFacade.class}, (proxy, method, args) -> {
                    // Dispatch is by method name only, so any overloads share a branch; args[0] is
                    // taken as the listener.
                    if (method.getName().equals("addEventListener")) {
                        listeners.add((MessageService.EventListener) args[0]);
                    } else if (method.getName().equals("removeEventListener")) {
                        listeners.remove(args[0]);
                    }
                    // Every call, add and remove included, returns null.
                    return null;
                });
        /**
         * Conversation codes passed to listConversationByCCodes, in call order, duplicates kept.
         */
        final List<String> asked = new ArrayList<>();
        /**
         * Set by tearDown; once true the getters report a no-login identifier and no services.
         */
        boolean closed;

        /**
         * Answers synchronously on the caller's thread: records the codes, then hands back the one
         * conversation c1 whatever codes were asked.
         */
        @Override
        public void listConversationByCCodes(List<String> ccodes, Map<String, Object> context, DataCallback<List<Conversation>> callback) {
            asked.addAll(ccodes);
            Conversation conversation = new Conversation();
            conversation.setConversationCode("c1");
            conversation.setChannelType("im_bc");
            ConversationIdentifier identifier = new ConversationIdentifier();
            identifier.setEntityType("U");
            conversation.setConversationIdentifier(identifier);
            ConversationContent content = new ConversationContent();
            content.setUnReadNumber(2);
            conversation.setConversationContent(content);
            Map<String, Object> viewMap = new HashMap<>();
            viewMap.put("displayName", "buyer-bo");
            conversation.setViewMap(viewMap);
            // A single-element list through onData, then onComplete, in that order.
            callback.onData(Collections.singletonList(conversation));
            callback.onComplete();
        }

        @Override
        public String getIdentifier() {
            return closed ? "default_identity_no_login" : "seller";
        }

        @Override
        public IConversationServiceFacade getConversationService() {
            // The stub serves as its own conversation service.
            return closed ? null : this;
        }

        @Override
        public IMessageServiceFacade getMessageService() {
            return closed ? null : messages;
        }

        @Override
        public IGroupServiceFacade getGroupService() {
            return null;
        }

        @Override
        public IProfileServiceFacade getProfileService() {
            return null;
        }

        @Override
        public IGroupMemberServiceFacade getGroupMemberService() {
            return null;
        }

        @Override
        public IGroupMessageServiceFacade getGroupMessageService() {
            return null;
        }
    }
}
