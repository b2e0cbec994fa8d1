/*
 * Screen for picking a group member to @-mention: it installs a GroupAtController, hands it the
 * member list passed in the launching intent, and when a member row is tapped returns that row's
 * ForwardingData as a RESULT_OK result and closes.
 */
package com.taobao.message.groupchat.groupat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.chat.component.forward.BaseController;
import com.taobao.message.chat.component.forward.ForwardingData;
import com.taobao.message.chat.component.forward.MsgCenterForwardingDataObject;
import com.taobao.message.chat.page.foward.ForwardActivity;

import java.util.List;

public class GroupAtActivity extends ForwardActivity {
    public static final String GROUP_MEMBER_LIST = "groupMemberList";

    public static final int GROUP_MEMBER_FORWARD = 1;
    private GroupAtController mController;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the support action bar when this activity is an AppCompatActivity, otherwise the
        // framework action bar; both get the same title.
        if (this instanceof AppCompatActivity) {
            ((AppCompatActivity) this).getSupportActionBar().setTitle("选择提醒的人");
        } else {
            getActionBar().setTitle("选择提醒的人");
        }
    }

    @Override
    protected BaseController initController() {
        mController = new GroupAtController();
        return mController;
    }

    @Override
    protected void initData(Intent intent) {
        // mController is assigned only in initController, so this depends on initController having
        // run first.
        mController.setGroupListData((List<MessageBoxShareContact>) getIntent().getSerializableExtra(GROUP_MEMBER_LIST));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Rows that are not MsgCenterForwardingDataObject, such as the title rows the controller
        // inserts, or rows without ForwardingData, are ignored and the screen stays open.
        MsgCenterForwardingDataObject itemDataObject = parent.getAdapter().getItem(position) instanceof MsgCenterForwardingDataObject ? (MsgCenterForwardingDataObject) parent.getAdapter().getItem(position) : null;
        ForwardingData targetData = itemDataObject == null ? null : itemDataObject.getForwardingData();
        if (targetData == null) {
            return;
        }
        Intent i = new Intent();
        Bundle b = new Bundle();
        // GroupAtFeature.onReceive reads the chosen member back under this same key.
        b.putParcelable("msg_return_share_profile_card", targetData);
        i.putExtras(b);
        setResult(Activity.RESULT_OK, i);
        finish();
    }
}
