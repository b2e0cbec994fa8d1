/*
 * Drives the conversation-transfer page under Robolectric against canned backend answers. Each
 * test writes JSON response files into a temporary folder named by the mtop.mock.dir property,
 * opens the page with the seller's login id, the conversation code and the buyer's nick, and then
 * waits for the list or a toast while pumping the main looper. setUp also registers a fake
 * data-SDK facade whose profile service answers synchronously, and tearDown switches it off
 * because the registration outlives the test. The dispatch answer holds two groups, and the tests
 * expect one group with one row to remain.
 */
package com.alibaba.wireless.im.ui.chat.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.wangwang.ui2.group.DispatchGroupExpandableListAdapter;
import com.taobao.login4android.login.LoginController;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.message.datasdk.facade.IDataSDKServiceFacade;
import com.taobao.message.datasdk.facade.inter.IGroupMemberServiceFacade;
import com.taobao.message.datasdk.facade.inter.IGroupMessageServiceFacade;
import com.taobao.message.datasdk.facade.inter.IGroupServiceFacade;
import com.taobao.message.datasdk.facade.inter.IMessageServiceFacade;
import com.taobao.message.datasdk.facade.inter.IProfileServiceFacade;
import com.taobao.message.kit.chain.Scheduler;
import com.taobao.message.kit.core.GlobalContainer;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.model.FetchStrategy;
import com.taobao.messagesdkwrapper.messagesdk.model.ProfileTarget;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.Profile;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Transferring a buyer's conversation: the dispatch groups without oneself, then the transfer to the checked account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMContactDispatchActivityTest {

    /**
     * Fresh for each test, so a response written in one test never answers another.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    /**
     * One instance per test object. setUp registers it, and tearDown turns its profile service off
     * because the container keeps the registration after the test ends.
     */
    private final Profiles profiles = new Profiles();

    /**
     * The first test also calls this in the middle of its run, so each step must bear repeating:
     * it rewrites the dispatch answer and registers the facade again.
     */
    @Before
    public void setUp() throws Exception {
        // The page's loading animation repeats until the list arrives: frames run only as the test's clock moves.
        ShadowChoreographer.setPaused(true);
        // Gives AppUtil the Robolectric application, which the registration below and the page
        // use.
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Points mtop.mock.dir at this test's folder, where respond writes the answers the tests
        // rely on.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // The SDK's data services of the account, here answering every profile asked for with an avatar.
        GlobalContainer.getInstance().register(IDataSDKServiceFacade.class,
                TaoIdentifierProvider.getIdentifier(AliMemberHelper.getService().getUserId()), "im_bc", profiles);
        // The undispatched group holds the page's own nick seller01 and the sub-account
        // seller01:kefu, and the group Alone holds only seller01; the tests expect only the first
        // group to stay, with the single row seller01:kefu.
        respond("mtop.ali.ww.cbu.dispatch.dispatchgroups", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":["
                + "{\"groupName\":\"GetGroupAccountInfo_UnDispatchGroup\",\"accountStatusList\":["
                + "{\"nick\":\"seller01\",\"accountId\":\"1\"},{\"nick\":\"seller01:kefu\",\"accountId\":\"2\"}]},"
                + "{\"groupName\":\"Alone\",\"accountStatusList\":[{\"nick\":\"seller01\",\"accountId\":\"1\"}]}]}}");
    }

    @After
    public void tearDown() {
        // Undoes the static choreographer pause set in setUp.
        ShadowChoreographer.setPaused(false);
        // The registry keeps it: without the SDK an account's services are absent again.
        profiles.answering = false;
        // The folder is deleted after the test, so the property must not keep pointing at it.
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * Writes json as UTF-8 to the file <api>_1.0.json in the test folder, replacing any earlier
     * answer; for example, the API mtop.ali.ww.cbu.dispatch.forward is answered by
     * mtop.ali.ww.cbu.dispatch.forward_1.0.json.
     */
    private void respond(String api, String json) throws Exception {
        Files.write(new File(responses.getRoot(), api + "_1.0.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Runs at most 60 rounds, each a real 50 ms sleep for background threads plus 50 ms of
     * main-looper time so delayed posts and paused frames run, about 3 s in all; on timeout it
     * returns quietly and the assertions that follow report the failure.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Takes the page through create, start and resume with the seller's login id, the conversation
     * code and the buyer's nick. Callers that need pause and resume keep the controller.
     */
    private static ActivityController<IMContactDispatchActivity> build() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IMContactDispatchActivity.class)
                .putExtra("loginId", "cnalichnseller01")
                .putExtra("ccode", "c1")
                .putExtra("buyerNick", "cnalichnbuyer09");
        return Robolectric.buildActivity(IMContactDispatchActivity.class, intent).setup();
    }

    private static IMContactDispatchActivity open() {
        return build().get();
    }

    @Test
    public void arrivingGroupsCloseTheLoadingAndThePullHeaderBoth() throws Exception {
        // No answer at first: the failure closes the load on resume and the header's auto refresh,
        // and shows the empty view.
        assertTrue(new File(responses.getRoot(), "mtop.ali.ww.cbu.dispatch.dispatchgroups_1.0.json").delete());
        ActivityController<IMContactDispatchActivity> controller = build();
        IMContactDispatchActivity activity = controller.get();
        View loading = activity.findViewById(R.id.loading_layout);
        View empty = activity.findViewById(R.id.empty_view);
        // All three conditions must hold together: the empty view shown, the loading layout
        // hidden, and the pull header done refreshing.
        waitFor(() -> empty.getVisibility() == View.VISIBLE && loading.getVisibility() == View.GONE
                && !activity.mPtrFrameLayout.isRefreshing());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
        assertFalse(activity.mPtrFrameLayout.isRefreshing());

        // The answer comes, and the user is back on the page.
        setUp();
        // The resume starts another load, which now reads the dispatch answer that setUp has just
        // rewritten.
        controller.pause().resume();
        // The adapter is fetched once, so the wait below would time out if the page installed a
        // new adapter instead of filling this one.
        ExpandableListAdapter adapter = ((ExpandableListView) activity.findViewById(R.id.contacts_listview)).getExpandableListAdapter();
        waitFor(() -> adapter.getGroupCount() > 0 && !activity.mPtrFrameLayout.isRefreshing()
                && loading.getVisibility() == View.GONE);
        // One group remains, because the group holding only the seller is gone.
        assertEquals(1, adapter.getGroupCount());
        assertFalse(activity.mPtrFrameLayout.isRefreshing());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());
    }

    @Test
    public void listsTheGroupsWithoutOneselfAndTransfersToTheCheckedAccount() throws Exception {
        IMContactDispatchActivity activity = open();
        ExpandableListView list = activity.findViewById(R.id.contacts_listview);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        waitFor(() -> adapter.getGroupCount() > 0);

        // Of the two groups answered, only the undispatched one is left.
        assertEquals(1, adapter.getGroupCount());
        // The title bar comes first, above the list.
        View title = activity.findViewById(R.id.ww_title_bar);
        assertTrue(title.isShown());
        // The title bar must be the first child of the pull header's parent, which keeps it above
        // the list.
        assertEquals(title, ((ViewGroup) activity.findViewById(R.id.pull_to_refresh_head).getParent()).getChildAt(0));
        View group = adapter.getGroupView(0, false, null, list);
        // The group header reads 未分组 (ungrouped), and the group keeps one row because the seller's
        // own row is dropped.
        assertEquals("未分组", ((TextView) group.findViewById(R.id.im_group_name)).getText().toString());
        assertEquals(1, adapter.getChildrenCount(0));
        // containsId can turn true later than the group count does; the last test shows it staying
        // false when the SDK holds no profile service for the account.
        waitFor(() -> ((DispatchGroupExpandableListAdapter) adapter).containsId("seller01:kefu"));
        assertTrue(((DispatchGroupExpandableListAdapter) adapter).containsId("seller01:kefu"));

        // Pressing OK with no account checked only shows a toast asking the user to pick an agent
        // for the transfer.
        activity.findViewById(R.id.ok).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请选择一个客服进行转接!", ShadowToast.getTextOfLatestToast());

        // A successful transfer answer, in place before the second OK click.
        respond("mtop.ali.ww.cbu.dispatch.forward", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"success\":true}}");
        // The row is built with isLastChild true. Clicking it checks that account, and the OK
        // click that follows transfers to it and finishes the page.
        View account = adapter.getChildView(0, 0, true, null, list);
        assertEquals("seller01:kefu", ((TextView) account.findViewById(R.id.item_show_name)).getText().toString());
        account.performClick();
        activity.findViewById(R.id.ok).performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedTransferTellsWhyAndStays() throws Exception {
        // The backend call succeeds but reports success false with errorMessage offline. The toast
        // joins its fixed prefix, 转接失败 (transfer failed), with that message, and the page stays
        // open.
        respond("mtop.ali.ww.cbu.dispatch.forward", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"success\":false,\"errorMessage\":\"offline\"}}");
        IMContactDispatchActivity activity = open();
        ExpandableListView list = activity.findViewById(R.id.contacts_listview);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        waitFor(() -> adapter.getGroupCount() > 0);

        // Checks the first and only account, seller01:kefu.
        adapter.getChildView(0, 0, true, null, list).performClick();
        activity.findViewById(R.id.ok).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("转接失败,offline", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void listsTheGroupsWhenTheSdkHoldsNoServicesForTheAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Logs in as transfer01 through the login SDK in its dev environment. As the test's name
        // says, the SDK then holds no services for the account the page asks about, because the
        // facade was registered under the earlier user id.
        Login.init(app, "ttid", "1.0", LoginEnvType.DEV, null);
        LoginController.getInstance().loginWithPassword(app, "transfer01", "secret");
        IMContactDispatchActivity activity = open();
        ExpandableListAdapter adapter = ((ExpandableListView) activity.findViewById(R.id.contacts_listview)).getExpandableListAdapter();
        waitFor(() -> adapter.getGroupCount() > 0);

        assertEquals(1, adapter.getGroupCount());
        // The groups still arrive, but with no profile answers containsId for seller01:kefu stays
        // false.
        assertFalse(((DispatchGroupExpandableListAdapter) adapter).containsId("seller01:kefu"));
    }

    /**
     * Fake data-SDK facade in which only the profile service is real. That service is the object
     * itself, and it is returned only while answering is true; every other service getter returns
     * null.
     */
    private static class Profiles implements IDataSDKServiceFacade, IProfileServiceFacade {
        /**
         * Read on each getProfileService call. tearDown sets it to false so the registration left
         * in the container stops answering.
         */
        boolean answering = true;

        @Override
        public String getIdentifier() {
            return "";
        }

        @Override
        public com.taobao.message.datasdk.facade.inter.IConversationServiceFacade getConversationService() {
            return null;
        }

        @Override
        public IMessageServiceFacade getMessageService() {
            return null;
        }

        @Override
        public IGroupServiceFacade getGroupService() {
            return null;
        }

        @Override
        public IProfileServiceFacade getProfileService() {
            return answering ? this : null;
        }

        @Override
        public IGroupMemberServiceFacade getGroupMemberService() {
            return null;
        }

        @Override
        public IGroupMessageServiceFacade getGroupMessageService() {
            return null;
        }

        @Override
        public void listProfile(List<ProfileTarget> targets, FetchStrategy strategy, DataCallback<List<Profile>> callback) {
            List<Profile> profiles = new ArrayList<>();
            for (ProfileTarget target : targets) {
                Profile profile = new Profile();
                profile.setProfileTarget(target);
                profile.setAvatarURL("https://img.example/" + target.getTargetLoginId() + ".png");
                profiles.add(profile);
            }
            callback.onData(profiles);
        }

        @Override
        public void listProfile(List<ProfileTarget> targets, FetchStrategy strategy, DataCallback<List<Profile>> callback, Scheduler scheduler) {
            listProfile(targets, strategy, callback);
        }
    }
}
