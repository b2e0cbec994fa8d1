/*
 * Hands one list of member objects to BaseController, which uses it both as the default data and
 * as the single search source under key "0".
 */
package com.taobao.message.groupchat.compat.groupmember;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.chat.component.forward.BaseController;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class GroupMemberListController extends BaseController {
    private final static String TAG = "GroupMemberListController";
    private List<Object> mGroupMemberList;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    public GroupMemberListController(List<Object> data) {
        mGroupMemberList = data;
    }

    /**
     * Returns the constructor's list itself, so later changes to that list show here.
     */
    @Override
    public List<Object> setDefaultData() {
        return mGroupMemberList;
    }

    @Override
    public ConcurrentHashMap<String, List<Object>> generateDataForSearch() {
        ConcurrentHashMap<String, List<Object>> map = new ConcurrentHashMap<>();
        map.put("0", mGroupMemberList);
        return map;
    }

    @Override
    protected String getProviderType() {
        return "im_cc";
    }
}
