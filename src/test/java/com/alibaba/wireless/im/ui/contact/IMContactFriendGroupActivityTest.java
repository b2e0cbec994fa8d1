/*
 * Tests the friend list grouped by friend group. Canned answers for the relation groups and the
 * friends are written to a temporary folder, the net layer is warmed up by calling both services
 * once, and the page is opened and polled until it shows the expected state. Sub groups come out
 * as groups of their own, friends land in the group with their id, and a friend whose group id
 * matches no group is left out of both the list and its count. A group list with no friends shows
 * the empty view.
 */
package com.alibaba.wireless.im.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.wangwang.ui2.group.WXExpandableListView;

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

import com.alibaba.wireless.im.service.contact.ContactService;
import com.alibaba.wireless.im.service.contactgroup.ContactGroupService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/** The friend list by friend group: groups (sub groups included) and friends from the backend, merged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMContactFriendGroupActivityTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        // Gives AppUtil the Robolectric application before any page or service runs.
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // The services read their answers from this test's folder.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // The page's loading view animates in a loop while it shows: no frames run by themselves.
        ShadowChoreographer.setPaused(true);
    }

    /** The page waits 2 s for both answers; a first call loads the net layer, which can take longer. */
    private static void warmUpNetLayer() throws InterruptedException {
        // Counts down once per service callback. The await gives up after 20 s without failing,
        // and the reloads in openUntil then cover a slow start.
        CountDownLatch done = new CountDownLatch(2);
        // Calls the two services the page waits for, so their first-use cost is paid before the
        // page's 2 s window starts.
        ContactGroupService.getInstance().listSubRelationGroupsRecursive(result -> done.countDown());
        ContactService.getInstance().getAllFriendList(result -> done.countDown());
        done.await(20, TimeUnit.SECONDS);
    }

    @After
    public void tearDown() {
        // The folder is deleted after the test, so the property must not keep pointing at it.
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * Writes the answer for api as UTF-8 to <api>_1.0.json in the test folder.
     */
    private void respond(String api, String json) throws Exception {
        Files.write(new File(responses.getRoot(), api + "_1.0.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Opens the page and waits until it shows what the test waits for. The page gives the backend
     * 2 s and drops a late answer; it loads again on each resume, so a slow machine gets more tries.
     */
    private static IMContactFriendGroupActivity openUntil(Predicate<IMContactFriendGroupActivity> shown)
            throws InterruptedException {
        // setup runs create through resume, so the first load starts here.
        ActivityController<IMContactFriendGroupActivity> controller =
                Robolectric.buildActivity(IMContactFriendGroupActivity.class).setup();
        IMContactFriendGroupActivity activity = controller.get();
        // Runs up to 300 rounds of a 50 ms sleep plus 50 ms of main-looper time, about 15 s. Every
        // 60th round, roughly every 3 s, a pause and resume start another load. The activity is
        // returned whether or not shown holds.
        for (int i = 1; i <= 300 && !shown.test(activity); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (i % 60 == 0) {
                controller.pause().resume();
            }
        }
        return activity;
    }

    @Test
    public void showsFriendsInTheirGroups() throws Exception {
        // One group Buyers (id 1) with a sub group VIP (id 2); the page lists them as two groups.
        respond("mtop.ali.ww.cbu.contact.listrelationgroups", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":["
                + "{\"groupId\":1,\"groupName\":\"Buyers\",\"subGroups\":[{\"groupId\":2,\"groupName\":\"VIP\"}]}]}}");
        // Friend a is in group 1, b and c are in group 2, and d is in group 9, which no group has.
        // So Buyers gets 1 row, VIP gets 2, and the footer counts 3, leaving d out.
        respond("mtop.ali.ww.cbu.contact.listfriends", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":["
                + "{\"loginId\":\"a\",\"groupId\":1},{\"loginId\":\"b\",\"nickName\":\"Bee\",\"groupId\":2},"
                + "{\"loginId\":\"c\",\"groupId\":2},{\"loginId\":\"d\",\"groupId\":9}]}}");
        warmUpNetLayer();
        IMContactFriendGroupActivity activity = openUntil(page ->
                ((WXExpandableListView) page.findViewById(R.id.contacts_listview)).getExpandableListAdapter().getGroupCount() > 0);
        WXExpandableListView list = activity.findViewById(R.id.contacts_listview);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        assertEquals(1, adapter.getChildrenCount(0));
        assertEquals(2, adapter.getChildrenCount(1));
        // VIP's first child is b, shown by its nick name Bee rather than its login id.
        View child = adapter.getChildView(1, 0, false, null, list);
        assertEquals("Bee", ((TextView) child.findViewById(R.id.item_show_name)).getText().toString());
        // The list view's flat adapter ends with the footer row, a TextView reading 共3位联系人 (3
        // contacts in all).
        ListAdapter rows = list.getAdapter();
        TextView footer = (TextView) rows.getView(rows.getCount() - 1, null, list);
        assertEquals("共3位联系人", footer.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void groupsWithoutFriendsShowTheEmptyView() throws Exception {
        // A single group paired with an empty friend list.
        respond("mtop.ali.ww.cbu.contact.listrelationgroups", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":["
                + "{\"groupId\":1,\"groupName\":\"Buyers\"}]}}");
        respond("mtop.ali.ww.cbu.contact.listfriends", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":[]}}");
        warmUpNetLayer();
        IMContactFriendGroupActivity activity = openUntil(page ->
                page.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        View empty = activity.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The empty view is itself a TextView, and its text must be the
        // Contract_List_Null_Info_Text resource.
        assertEquals(activity.getString(R.string.Contract_List_Null_Info_Text), ((TextView) empty).getText().toString());
    }
}
