/*
 * Robolectric tests of GroupChatActivity against GroupMessages, a fake data-services object
 * registered in GlobalContainer under the logged-in user's identifier and "im_bc". Each page test
 * sets the app contexts, logs in, registers the exported components and the fake, and only then
 * builds the activity. The fake serves two messages for whichever group is listed, keeps the event
 * listener the page adds so a test can push arriving messages, can hold back its load answer, and
 * can expose a recording group service. The last test checks the group chat link interceptor on
 * its own.
 */
package com.taobao.message.chat.page.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.wireless.im.init.IMGroupChatInterceptor;
import com.alibaba.wireless.im.precompile.IMInitExportCRegister;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.message.chat.component.group.feature.input.view.AtEditText;
import com.taobao.message.container.dynamic.container.DynamicContainer;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.LoginController;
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
import com.taobao.messagesdkwrapper.messagesdk.group.GroupMessageService;
import com.taobao.messagesdkwrapper.messagesdk.group.model.DeleteMessageParam;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessage;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessageResult;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMsgCode;
import com.taobao.messagesdkwrapper.messagesdk.group.model.RevokeMessageParam;
import com.taobao.messagesdkwrapper.messagesdk.group.model.SendMessageParam;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.FetchType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Tests the group chat page end to end with the data layer swapped for GroupMessages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupChatActivityTest {

    @Test
    public void theGroupPageListsTheGroupsMessagesAndShowsNewOnes() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        Env.setGlobalAppContext(app);
        // Logging in first gives AliMemberHelper a user id, which the registration key below is
        // built from.
        Login.init(app, "ttid", "1.0", LoginEnvType.DEV, null);
        LoginController.getInstance().loginWithPassword(app, "seller", "secret");
        IMInitExportCRegister.register();
        GroupMessages messages = new GroupMessages();
        // The fake is keyed by the identifier derived from the logged-in user's id together with
        // "im_bc".
        GlobalContainer.getInstance().register(IDataSDKServiceFacade.class,
                TaoIdentifierProvider.getIdentifier(AliMemberHelper.getService().getUserId()), "im_bc", messages);

        Intent intent = new Intent(app, GroupChatActivity.class).putExtra("group_id", 7001L).putExtra("group_name", "Spring buyers");
        GroupChatActivity activity = Robolectric.buildActivity(GroupChatActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The page listed the group id it was given in the Intent.
        assertEquals(7001L, messages.listedGroup);
        ListView list = find(activity.getWindow().getDecorView(), ListView.class);
        assertNotNull(list);
        // The fake returns the two messages newest first, but the list shows them oldest first.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Alice: hello", text(list, 0));
        // When the sender name is empty, the row falls back to the sender's login id.
        assertEquals("bob01: [图片]", text(list, 1));
        // The title bar shows the group's name; the message list below it takes the rest of the screen.
        TextView title = activity.findViewById(R.id.groupchat_title);
        assertEquals("Spring buyers", title.getText().toString());
        assertTrue(title.getHeight() > 0 && list.getHeight() > title.getHeight());
        // The input shows below the message list.
        AtEditText input = find(activity.getWindow().getDecorView(), AtEditText.class);
        int[] listAt = new int[2];
        int[] inputAt = new int[2];
        list.getLocationOnScreen(listAt);
        input.getLocationOnScreen(inputAt);
        // The input must be visible, have height, and start at or below the list's bottom edge.
        assertTrue(input.isShown() && input.getHeight() > 0 && inputAt[1] >= listAt[1] + list.getHeight());

        // A message arriving for this group is added at the end; one of another group is not.
        messages.listener.onGroupMessageArrive(Arrays.asList(message(7001, 3, "Carol", "", "new here", 300),
                message(8002, 4, "Dan", "", "elsewhere", 400)));
        // Only the message for group 7001 is added, so the count goes from 2 to 3 and the other
        // group's message is ignored.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Carol: new here", text(list, 2));
    }

    @Test
    public void aMessageArrivingWhileThePageLoadsStaysInTheList() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        Env.setGlobalAppContext(app);
        Login.init(app, "ttid", "1.0", LoginEnvType.DEV, null);
        LoginController.getInstance().loginWithPassword(app, "seller", "secret");
        IMInitExportCRegister.register();
        GroupMessages messages = new GroupMessages();
        // With slow set, the page's load stays pending until finishLoad, so a message can arrive
        // first.
        messages.slow = true;
        GlobalContainer.getInstance().register(IDataSDKServiceFacade.class,
                TaoIdentifierProvider.getIdentifier(AliMemberHelper.getService().getUserId()), "im_bc", messages);

        Intent intent = new Intent(app, GroupChatActivity.class).putExtra("group_id", 7001L);
        GroupChatActivity activity = Robolectric.buildActivity(GroupChatActivity.class, intent).setup().visible().get();
        // The listener was captured during setup(), so it can deliver a message while the load is
        // still pending.
        messages.listener.onGroupMessageArrive(Arrays.asList(message(7001, 3, "Carol", "", "new here", 300)));
        shadowOf(Looper.getMainLooper()).idle();
        // The load answers only now, after the arrival has been handled.
        messages.finishLoad();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = find(activity.getWindow().getDecorView(), ListView.class);
        // Three rows: the two loaded messages plus the early arrival, kept once and placed at the
        // end.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Alice: hello", text(list, 0));
        assertEquals("Carol: new here", text(list, 2));
    }

    @Test
    public void theGroupLayerLeavesTheGroupConversationWhenItUnmounts() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        Env.setGlobalAppContext(app);
        Login.init(app, "ttid", "1.0", LoginEnvType.DEV, null);
        LoginController.getInstance().loginWithPassword(app, "seller", "secret");
        IMInitExportCRegister.register();
        GroupMessages messages = new GroupMessages();
        List<String> groupCalls = new ArrayList<>();
        // The proxy records each method name with its first argument and returns null, so the only
        // check is which calls were made.
        messages.groups = (IGroupServiceFacade) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IGroupServiceFacade.class}, (proxy, method, args) -> {
                    groupCalls.add(method.getName() + " " + args[0]);
                    return null;
                });
        GlobalContainer.getInstance().register(IDataSDKServiceFacade.class,
                TaoIdentifierProvider.getIdentifier(AliMemberHelper.getService().getUserId()), "im_bc", messages);

        Intent intent = new Intent(app, GroupChatActivity.class).putExtra("group_id", 7001L);
        GroupChatActivity activity = Robolectric.buildActivity(GroupChatActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The container unmounts its layers when it is destroyed.
        ((DynamicContainer) activity.getDynamicContainer()).onDestroy();

        // Destroying the container must make exactly one group-service call: leaving the 7001
        // conversation.
        assertEquals(Arrays.asList("leaveGroupConversation 7001"), groupCalls);
    }

    @Test
    public void theGroupChatLinkOpensTheGroupsPage() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        Env.setGlobalAppContext(app);
        Uri link = Uri.parse("http://newwangwang.m.1688.com/groupchat?groupId=7001&groupName=Spring%20buyers");
        // The interceptor must claim the link; it starts the page through the application context,
        // where Robolectric records it.
        assertTrue(new IMGroupChatInterceptor().intercept(app, link, new Intent()));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), started.getComponent().getClassName());
        // The groupId query parameter comes through as a long extra, and the URL-encoded groupName
        // comes through decoded.
        assertEquals(7001L, started.getLongExtra("group_id", 0));
        assertEquals("Spring buyers", started.getStringExtra("group_name"));
    }

    /**
     * Renders a row into a fresh view and reads its text, which requires the adapter's row view to
     * be a TextView.
     */
    private static String text(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    /**
     * Depth-first, pre-order search that returns the first view of the type, the root included, or
     * null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Builds a group message whose code is id plus a client code of "c" and the id, with the other
     * fields as given.
     */
    private static GroupMessage message(long groupId, long id, String name, String loginId, String summary, long time) {
        GroupMessage message = new GroupMessage();
        message.groupId = groupId;
        message.msgCode = new GroupMsgCode(id, "c" + id);
        message.cbuSenderName = name;
        message.senderLoginId = loginId;
        message.summary = summary;
        message.createTime = time;
        return message;
    }

    /** The account's data services: a group message service holding two messages of group 7001. */
    private static class GroupMessages implements IDataSDKServiceFacade, IGroupMessageServiceFacade {
        /**
         * Zero until the page lists a group, then the last group id it asked for.
         */
        long listedGroup;
        /**
         * The listener the page registered, kept so tests can deliver arriving messages.
         */
        GroupMessageService.EventListener listener;
        /** The account's group service, none unless set. */
        IGroupServiceFacade groups;
        /** When set, the page load answers only at finishLoad. */
        boolean slow;
        /**
         * Replaced by each listing; finishLoad runs the latest one.
         */
        private Runnable pendingLoad;

        void finishLoad() {
            pendingLoad.run();
        }

        @Override
        public void listGroupMessageByGroupId(long groupId, long indexTime, int count, FetchType fetchType,
                                              Map<String, Object> config, DataCallback<GroupMessageResult> callback) {
            listedGroup = groupId;
            List<GroupMessage> found = new ArrayList<>();
            // Seeded newest first: id 2 at time 200, then id 1 at time 100.
            found.add(message(groupId, 2, "", "bob01", "[图片]", 200));
            found.add(message(groupId, 1, "Alice", "alice01", "hello", 100));
            // The answer is wrapped so it can be delivered now or held back; it calls onData and
            // then onComplete.
            pendingLoad = () -> {
                callback.onData(new GroupMessageResult(null, found, false));
                callback.onComplete();
            };
            if (!slow) {
                finishLoad();
            }
        }

        @Override
        public void addEventListener(GroupMessageService.EventListener eventListener) {
            listener = eventListener;
        }

        /**
         * Removal is ignored, so the stored listener stays set.
         */
        @Override
        public void removeEventListener(GroupMessageService.EventListener eventListener) {
        }

        @Override
        public void sendMessage(boolean sendType, SendMessageParam param, Map<String, Object> config, DataCallback<GroupMessage> callback) {
        }

        @Override
        public void deleteMessage(DeleteMessageParam param, Map<String, Object> config, DataCallback<Boolean> callback) {
        }

        @Override
        public void revokeMessage(RevokeMessageParam param, Map<String, Object> config, DataCallback<Boolean> callback) {
        }

        @Override
        public String getIdentifier() {
            return "";
        }

        @Override
        public IConversationServiceFacade getConversationService() {
            return null;
        }

        @Override
        public IMessageServiceFacade getMessageService() {
            return null;
        }

        @Override
        public IGroupServiceFacade getGroupService() {
            // Stays null unless a test sets groups, as the unmount test does.
            return groups;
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
            return this;
        }
    }
}
