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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The friend list by friend group: groups (sub groups included) and friends from the backend, merged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMContactFriendGroupActivityTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // The loading view's animation repeats until the data arrives; with frames run on every
        // idle, a slow answer would keep the main looper busy forever.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    private void respond(String api, String json) throws Exception {
        Files.write(new File(responses.getRoot(), api + "_1.0.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static ExpandableListAdapter awaitGroups(WXExpandableListView list) throws InterruptedException {
        for (int i = 0; i < 80 && list.getExpandableListAdapter().getGroupCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list.getExpandableListAdapter();
    }

    @Test
    public void showsFriendsInTheirGroups() throws Exception {
        respond("mtop.ali.ww.cbu.contact.listrelationgroups", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":["
                + "{\"groupId\":1,\"groupName\":\"Buyers\",\"subGroups\":[{\"groupId\":2,\"groupName\":\"VIP\"}]}]}}");
        respond("mtop.ali.ww.cbu.contact.listfriends", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":["
                + "{\"loginId\":\"a\",\"groupId\":1},{\"loginId\":\"b\",\"nickName\":\"Bee\",\"groupId\":2},"
                + "{\"loginId\":\"c\",\"groupId\":2},{\"loginId\":\"d\",\"groupId\":9}]}}");
        IMContactFriendGroupActivity activity = Robolectric.buildActivity(IMContactFriendGroupActivity.class).setup().visible().get();
        WXExpandableListView list = activity.findViewById(R.id.contacts_listview);

        ExpandableListAdapter adapter = awaitGroups(list);
        assertEquals(2, adapter.getGroupCount());
        assertEquals(1, adapter.getChildrenCount(0));
        assertEquals(2, adapter.getChildrenCount(1));
        View child = adapter.getChildView(1, 0, false, null, list);
        assertEquals("Bee", ((TextView) child.findViewById(R.id.item_show_name)).getText().toString());
        ListAdapter rows = list.getAdapter();
        TextView footer = (TextView) rows.getView(rows.getCount() - 1, null, list);
        assertEquals("3 contacts", footer.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void groupsWithoutFriendsShowTheEmptyView() throws Exception {
        respond("mtop.ali.ww.cbu.contact.listrelationgroups", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":["
                + "{\"groupId\":1,\"groupName\":\"Buyers\"}]}}");
        respond("mtop.ali.ww.cbu.contact.listfriends", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":[]}}");
        IMContactFriendGroupActivity activity = Robolectric.buildActivity(IMContactFriendGroupActivity.class).setup().visible().get();
        View empty = activity.findViewById(R.id.empty_view);
        for (int i = 0; i < 80 && empty.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(activity.getString(R.string.Contract_List_Null_Info_Text), ((TextView) empty).getText().toString());
    }
}
