/*
 * Lazily creates one shared GroupMemberService and uses it to fetch a group's full member list
 * from the messaging SDK. The field holding the SDK member facade is resolved at construction and
 * resolved again on every query, so each request uses the data service for the user id that is
 * current at call time. Results arrive asynchronously: the SDK callback forwards data or errors to
 * the caller's GroupMemberInfoCallback, and the completion signal is ignored.
 */
package com.taobao.message.chat.component.group.util;

import com.alibaba.wireless.user.AliMemberHelper;
import com.taobao.message.datasdk.facade.inter.IGroupMemberServiceFacade;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.message.launcher.api.MsgSdkAPI;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupDetailInfo;

import java.util.HashMap;

public class GroupMemberService {

    /**
     * Initial value only; queryGroupMemberInfo overwrites it before each use.
     */
    private IGroupMemberServiceFacade mGroupMemberService = MsgSdkAPI.getInstance().getDataService(TaoIdentifierProvider.getIdentifier(AliMemberHelper.getService().getUserId()), "im_bc").getGroupMemberService();

    private GroupMemberService() {
    }

    public static GroupMemberService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initializes this nested class on the first access to INSTANCE, so the singleton is
     * built once, on the first getInstance call, without explicit locking.
     */
    private static class SingletonHolder {
        private static final GroupMemberService INSTANCE = new GroupMemberService();
    }

    public void queryGroupMemberInfo(long groupId, final GroupMemberInfoCallback callback) {
        // Resolved per call so that a change of logged-in user between queries is picked up.
        mGroupMemberService = MsgSdkAPI.getInstance().getDataService(TaoIdentifierProvider.getIdentifier(AliMemberHelper.getService().getUserId()), "im_bc").getGroupMemberService();
        // A request with a non-positive id, no callback or no facade is dropped silently, and the
        // callback is never invoked.
        if (groupId > 0L && callback != null && mGroupMemberService != null) {
            // No extra query parameters are sent; the map is empty.
            mGroupMemberService.listGroupAllMembersWithGroupId(groupId, new HashMap(), new DataCallback<GroupDetailInfo>() {
                public void onData(GroupDetailInfo groupDetailInfo) {
                    callback.onGroupMemberInfoGet(groupDetailInfo);
                }

                public void onError(String code, String msg, Object data) {
                    callback.onError(code, msg, data);
                }

                public void onComplete() {
                }
            });
        }

    }

    /**
     * Receives either the loaded group detail or the SDK's error code, message and payload,
     * unchanged.
     */
    public interface GroupMemberInfoCallback {
        void onGroupMemberInfoGet(GroupDetailInfo groupDetailInfo);

        void onError(String code, String msg, Object data);
    }
}
