/*
 * Turns a list of MessageBoxShareContact into the rows shown by the member picker and its search.
 * setGroupListData converts the contacts, marks the data as set and reports success or failure to
 * forwardDataListener. setDefaultData and generateDataForSearch then serve that same list, and
 * both return null until data has been set.
 */
package com.taobao.message.groupchat.groupat;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.chat.component.forward.BaseController;
import com.taobao.message.chat.component.forward.ForwardingData;
import com.taobao.message.chat.component.forward.MsgCenterForwardingDataObject;
import com.taobao.message.chat.component.forward.MsgCenterForwardingTitleDataObject;
import com.taobao.message.kit.util.MessageLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class GroupAtController extends BaseController {

    private static final String TAG = "MessageForwardController";
    /**
     * Static, so every instance shares it; setGroupListData sets it true even for an empty list,
     * and nothing here resets it.
     */
    private static boolean isSetData = false;
    private List<Object> groupMemberList;
    ConcurrentHashMap<String, List<Object>> mapForSearch;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    public GroupAtController() {
        init();
    }


    public void setGroupListData(List<MessageBoxShareContact> listData) {
        groupMemberList = change2ItemDataObject(listData);
        isSetData = true;
        // An empty result, which is also what a null input produces, is reported as a failure
        // rather than GROUP_MEMBER_FORWARD.
        if (groupMemberList != null && groupMemberList.size() > 0) {
            forwardDataListener.getForwardDataSuccess(GroupAtActivity.GROUP_MEMBER_FORWARD);
            if (MessageLog.isDebug()) {
                MessageLog.d(TAG, "setGroupListData success");
            }
        } else {
            forwardDataListener.getForwardFailed("if you use @, you must set data firstly");
            if (MessageLog.isDebug()) {
                MessageLog.d(TAG, "setGroupListData failed");
            }
        }

    }

    @Override
    protected List<Object> setDefaultData() {
        if (isSetData) {
            // Read-only view, so callers cannot change groupMemberList through it.
            return Collections.unmodifiableList(groupMemberList);
        } else {
            return null;
        }
    }

    @Override
    protected ConcurrentHashMap<String, List<Object>> generateDataForSearch() {
        if (isSetData) {
            // The map is reused across calls and cleared first, so it holds only the key "0" with
            // the result of MsgCenterForwardingDataObject.deepCopy for the current list.
            if (mapForSearch == null) {
                mapForSearch = new ConcurrentHashMap<>();
            } else {
                mapForSearch.clear();
            }
            if (groupMemberList != null) {
                mapForSearch.put("0", MsgCenterForwardingDataObject.deepCopy(groupMemberList));
                if (MessageLog.isDebug()) {
                    MessageLog.d(TAG, "mapForSearch  list.size()=" + groupMemberList.size());
                }
            }
            return mapForSearch;
        } else {
            return null;
        }
    }


    private List<Object> change2ItemDataObject(List<MessageBoxShareContact> listData) {
        List<Object> items = new ArrayList<>();

        if (listData == null) {
            return items;
        }


        // Null contacts and type 2 contacts without a ccode are skipped; e.g. [type 1 with head
        // URL, type 2 with empty ccode, type 1 with head icon 5] gives [row 1, row 3, title row].
        for (MessageBoxShareContact contact : listData) {
            ForwardingData targetData = new ForwardingData();
            if (contact == null) {
                continue;
            }
            // Type 1 sets the user id and user type "CC"; type 2 sets the ccode, user type "GP"
            // and the record count plus a suffix as taoFriendName; other types get neither.
            if (contact.getContactType() == 1) {
                targetData.setUserId(contact.getUserId());
                targetData.setUserType("CC");
            }
            if (contact.getContactType() == 2) {
                if (TextUtils.isEmpty(contact.getCcode())) {
                    continue;
                }
                targetData.setCcCode(contact.getCcode());
                targetData.setUserType("GP");
                targetData.setTaoFriendName(contact.getRecordNum() + "人");
            }
            targetData.setName(contact.getDisplayName());
            targetData.setContactType(contact.getContactType());
            targetData.setNickName(contact.getNick());
            // Avatar precedence: a non-empty head URL, then a positive head icon, then a fixed
            // default URL.
            if (!TextUtils.isEmpty(contact.getHeadUrl())) {
                targetData.setHeadUrl(contact.getHeadUrl());
            } else if (contact.getHeadIcon() > 0) {
                targetData.setHeadIcon(contact.getHeadIcon());
            } else {
                targetData.setHeadUrl("http://gw.alicdn.com/tfscom/TB1R7JxIpXXXXXDXpXXazxJIVXX-144-144.png");
            }
            MsgCenterForwardingDataObject itemDataObject = new MsgCenterForwardingDataObject();
            itemDataObject.setForwardingData(targetData);
            items.add(itemDataObject);
            // A title row follows every entry that ended up with a positive head icon.
            if (targetData.getHeadIcon() > 0) {
                items.add(new MsgCenterForwardingTitleDataObject());
            }
        }

        return items;
    }

    @Override
    protected String getProviderType() {
        // The binder uses the same data source name for the group member service.
        return "im_cc";
    }
}
