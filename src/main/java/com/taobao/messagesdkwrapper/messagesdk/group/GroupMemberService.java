/*
 * Java face of a native group-member service for pulling all members, inviting, removing members
 * and transferring ownership. Each public method prepends the stored native handle and forwards to
 * a private native overload, and results arrive asynchronously through the DataCallback. The
 * handle starts at 0 and is installed only through setNativeObject, which releases any previous
 * one, and finalize destroys whatever handle is held.
 */
package com.taobao.messagesdkwrapper.messagesdk.group;

import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.internal.tool.support.IdentifierSupport;
import com.taobao.messagesdkwrapper.messagesdk.group.model.AddOrDeleteGroupMember;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupDetailInfo;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupOwnerTransfer;

import java.util.Map;

/**
 * 群成员接口, 拉取群成员信息，增加群成员，移除群成员，转让群主
 */
public class GroupMemberService implements IdentifierSupport {

    public GroupMemberService(String identifier, String type) {
        this.identifier = identifier;
        this.type = type;
    }

    private String identifier;
    private String type;

    /**
     * Native handle shared by every call; public methods pass it through unchecked, so calls made
     * while it is still 0 go to native with 0.
     */
    private long mNativeObject = 0;

    /**
     * Destroying the old non-zero handle before overwriting it keeps a replaced native object from
     * being leaked.
     */
    private void setNativeObject(long nativeObject) {

        if(0 != mNativeObject) {
            destroy(mNativeObject);
        }
        mNativeObject = nativeObject;
    }

    /**
     * 获得群的全部成员属性
     *
     * @param groupId 群ID
     * @param extra 扩展字段
     * @param dataCallback
     */
    public void listGroupAllMembersWithGroupId(long groupId, Map<String, Object> extra, final DataCallback<GroupDetailInfo> dataCallback) {
        // extra carries optional extension fields passed to native unchanged; the member list
        // arrives as a GroupDetailInfo in onData.
        listGroupAllMembersWithGroupId(mNativeObject, groupId, extra, dataCallback);
    }

    /**
     * 邀请成员进群
     *
     * @param addGroupMemberInfo 入参{@link AddOrDeleteGroupMember}
     * @param extra 扩展字段
     * @param dataCallback
     */
    public void inviteGroupMembers(AddOrDeleteGroupMember addGroupMemberInfo, Map<String, Object> extra, final DataCallback<Boolean> dataCallback) {
        inviteGroupMembers(mNativeObject, addGroupMemberInfo, extra, dataCallback);
    }

    /**
     * 移除群成员
     *
     * @param deleteGroupMemberInfo 入参{@link AddOrDeleteGroupMember}
     * @param extra 扩展字段
     * @param dataCallback
     */
    public void deleteGroupMembers(AddOrDeleteGroupMember deleteGroupMemberInfo, Map<String, Object> extra, final DataCallback<Boolean> dataCallback) {
        deleteGroupMembers(mNativeObject, deleteGroupMemberInfo, extra, dataCallback);
    }

    /**
     * 转让群主身份
     *
     * @param transferInfo 对应Param{@link GroupOwnerTransfer}
     * @param extra 扩展字段
     * @param dataCallback
     */
    public void transferGroupOwner(GroupOwnerTransfer transferInfo, Map<String, Object> extra, final DataCallback<Boolean> dataCallback) {
        // The ownership-transfer outcome arrives as a Boolean in onData, like invite and delete.
        transferGroupOwner(mNativeObject, transferInfo, extra, dataCallback);
    }

    @Override
    public String getIdentifier(){return identifier;};

    @Override
    public String getType(){return type;};

    // native接口
    private native void listGroupAllMembersWithGroupId(long nativeObject, long groupId, Map<String, Object> extra, final DataCallback<GroupDetailInfo> dataCallback);
    private native void inviteGroupMembers(long nativeObject, AddOrDeleteGroupMember addGroupMemberInfo, Map<String, Object> extra, final DataCallback<Boolean> dataCallback);
    private native void deleteGroupMembers(long nativeObject, AddOrDeleteGroupMember deleteGroupMemberInfo, Map<String, Object> extra, final DataCallback<Boolean> dataCallback);
    private native void transferGroupOwner(long nativeObject, GroupOwnerTransfer transferInfo, Map<String, Object> extra, final DataCallback<Boolean> dataCallback);

    private native void destroy(long nativeObject);

    /**
     * Runs on garbage collection: destroys the held handle if non-zero and zeroes it so destroy is
     * not called twice for it.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        if(mNativeObject != 0) {
            destroy(mNativeObject);
            mNativeObject = 0;
        }
    }
}
