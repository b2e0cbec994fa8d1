/*
 * Robolectric tests open GroupAtActivity with a list of MessageBoxShareContact under
 * GROUP_MEMBER_LIST and read its ListView rows by calling the adapter's getView directly. They
 * cover what the list shows and what a pick returns, narrowing by the search box, and an empty
 * member list.
 */
package com.taobao.message.groupchat.groupat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.taobao.message.chat.component.forward.ForwardingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupAtActivityTest {

    /**
     * Type 1 builds a person with a user id; any other type builds a group with a ccode and a
     * record count of 12.
     */
    private static MessageBoxShareContact contact(int type, String id, String name) {
        MessageBoxShareContact c = new MessageBoxShareContact();
        c.setContactType(type);
        if (type == 1) {
            c.setUserId(id);
        } else {
            c.setCcode(id);
            c.setRecordNum(12);
        }
        c.setDisplayName(name);
        return c;
    }

    private static GroupAtActivity open(ArrayList<MessageBoxShareContact> members) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupAtActivity.class);
        // The ArrayList travels as a Serializable extra.
        intent.putExtra(GroupAtActivity.GROUP_MEMBER_LIST, members);
        return Robolectric.buildActivity(GroupAtActivity.class, intent).setup().get();
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row, so rows can be read without
        // laying out the list.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void showsTheMembersAndAPickedMemberGoesBackToTheChat() {
        ArrayList<MessageBoxShareContact> members = new ArrayList<>();
        members.add(contact(1, "u1", "Alice"));
        members.add(contact(2, "g1", "Team"));
        members.add(contact(2, "", "NoCode"));
        GroupAtActivity activity = open(members);
        ListView list = activity.findViewById(R.id.forwarding_listview);

        assertEquals("选择提醒的人", activity.getSupportActionBar().getTitle());
        // Three contacts give two rows: the group whose ccode is empty is left out.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Alice", ((TextView) row(list, 0).findViewById(R.id.forwarding_name)).getText().toString());
        // Row 1 is the "Team" group, showing its record count 12 followed by "人".
        assertEquals("12人", ((TextView) row(list, 1).findViewById(R.id.forwarding_friend_name)).getText().toString());

        // Clicking row 0 finishes the screen with RESULT_OK and returns the picked member as a
        // ForwardingData under "msg_return_share_profile_card".
        list.performItemClick(row(list, 0), 0, 0);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ForwardingData picked = shadowOf(activity).getResultIntent().getParcelableExtra("msg_return_share_profile_card");
        assertEquals("u1", picked.getUserId());
    }

    @Test
    public void theSearchBoxNarrowsTheMembersByName() {
        ArrayList<MessageBoxShareContact> members = new ArrayList<>();
        members.add(contact(1, "u1", "Alice"));
        members.add(contact(1, "u2", "Bob"));
        GroupAtActivity activity = open(members);
        ListView list = activity.findViewById(R.id.forwarding_listview);

        ((EditText) activity.findViewById(R.id.forwarding_search_input)).setText("BO");
        // "BO" still matches "Bob", so the name filter ignores case.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Bob", ((TextView) row(list, 0).findViewById(R.id.forwarding_name)).getText().toString());

        ((EditText) activity.findViewById(R.id.forwarding_search_input)).setText("");
        // Clearing the search box brings back every member.
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void withoutMembersTheListStaysEmptyAndTheScreenOpen() {
        GroupAtActivity activity = open(new ArrayList<>());
        ListView list = activity.findViewById(R.id.forwarding_listview);
        assertEquals(0, list.getAdapter().getCount());
        // An empty list leaves the screen open instead of closing it.
        assertFalse(activity.isFinishing());
    }
}
