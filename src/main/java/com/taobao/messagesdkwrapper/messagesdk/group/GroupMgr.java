/*
 * Entry point for group features, keeping one instance per identifier and type pair. Each instance
 * owns a native group manager created from the identifier and the converted channel type.
 * initGroupMgr and unInitGroupMgr hand a host object to native and withdraw it. The three service
 * getters lazily build a GroupService, GroupMemberService or GroupMessageService and keep it only
 * if native binding succeeds; resetService clears all three so the next getter call builds and
 * binds fresh ones.
 */
package com.taobao.messagesdkwrapper.messagesdk.group;

import com.taobao.messagesdkwrapper.messagesdk.group.host.IGroupHost;
import com.taobao.messagesdkwrapper.messagesdk.model.ChannelTypeConvert;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 群功能入口
 */
public class GroupMgr {

    // 以 identifier#type 为键缓存的实例
    private static Map<String, GroupMgr> mInstanceMap = new ConcurrentHashMap<String, GroupMgr>();

    private GroupMgr(String identifier, String type) {
        // 创建GroupMgr native对象
        mNativeObject = createGroupMgrObject(identifier, ChannelTypeConvert.convert(type));
        this.identifier = identifier;
        this.type = type;
    }

    public static GroupMgr getInstance(final String identifier, final String type) {

        // The key joins the two strings with '#'; for example, identifier "u1" and type "t" give
        // "u1#t", and a null part becomes the text "null".
        String strTmp = identifier + "#" + type;
        GroupMgr myInstance = mInstanceMap.get(strTmp);
        if (myInstance == null) { // 第一次检查
            synchronized (GroupMgr.class) {
                // Re-reading under the class lock stops two threads that both missed the first
                // check from creating two native managers for one key.
                myInstance = mInstanceMap.get(strTmp);
                if (myInstance == null) { // 第二次检查
                    myInstance = new GroupMgr(identifier, type);
                    mInstanceMap.put(strTmp, myInstance);
                }
            }
        }
        return myInstance;
    }

    private long mNativeObject = 0;

    // 特征值
    private String identifier;
    private String type;

    // 接口
    private IGroupHost mGroupHost = null;

    // 业务功能
    private GroupService mGroupService = null;
    private GroupMemberService mGroupMemberService = null;
    private GroupMessageService mGroupMessageService = null;

    public void initGroupMgr(IGroupHost groupHost) {
        mGroupHost = groupHost;
        // 调用native
        initGroupMgr(mNativeObject, groupHost);
    }

    /**
     * 反初始化群功能
     */
    public void unInitGroupMgr() {

        // The stored host is dropped before native uninit runs.
        mGroupHost = null;

        // 调用native
        unInitGroupMgr(mNativeObject);

    }

    /**
     * 获取群操作接口
     *
     * @return GroupService
     */
    public GroupService getGroupService() {

        if (mGroupService == null) {

            synchronized (GroupMgr.this) {
                if(mGroupService == null) {
                    GroupService tmp = new GroupService(identifier, type);
                    // If native binding fails the new service is dropped and null is returned, and
                    // the next call tries again with a new instance; the other two getters follow
                    // the same rule.
                    if(bindGroupBiz(mNativeObject, tmp)) {
                        mGroupService = tmp;
                    }
                }
            }
        }

        return mGroupService;
    }

    /**
     * 获取群成员操作接口
     *
     * @return GroupMemberService
     */
    public GroupMemberService getGroupMemberService() {

        if(mGroupMemberService == null) {

            synchronized (GroupMgr.this) {

                if(mGroupMemberService == null) {

                    GroupMemberService tmp = new GroupMemberService(identifier, type);
                    if(bindGroupMemberBiz(mNativeObject, tmp)) {
                        mGroupMemberService = tmp;
                    }
                }
            }
        }

        return mGroupMemberService;
    }

    /**
     * 获取群消息操作接口
     *
     * @return GroupMessageService
     */
    public GroupMessageService getGroupMessageService() {

        if(mGroupMessageService == null) {

            synchronized (GroupMgr.this) {
                if(mGroupMessageService == null) {

                    GroupMessageService tmp = new GroupMessageService(identifier, type);
                    if(bindGroupMessageBiz(mNativeObject, tmp)) {
                        mGroupMessageService = tmp;
                    }
                }
            }
        }

        return mGroupMessageService;
    }

    /**
     * Clears all three services under the same lock the getters use, so a getter cannot publish a
     * service across the reset. Old instances are not destroyed here; they release their handles
     * in their own finalize.
     */
    void resetService(){
        synchronized (GroupMgr.this) {
            mGroupService = null;
            mGroupMemberService = null;
            mGroupMessageService = null;
        }
    }

    // native接口
    private native long createGroupMgrObject(String identifier, int channelType);

    private native void initGroupMgr(long nativeObject, IGroupHost groupHost);

    private native void unInitGroupMgr(long nativeObject);

    private native boolean bindGroupBiz(long nativeObject, GroupService groupService);

    private native boolean bindGroupMemberBiz(long nativeObject, GroupMemberService groupMemberService);

    private native boolean bindGroupMessageBiz(long nativeObject, GroupMessageService groupMessageService);

    private native void destroy(long nativeObject);

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Destroys the native manager once when collected and zeroes the handle.
        if(0 != mNativeObject) {
            destroy(mNativeObject);
            mNativeObject = 0;
        }
    }
}
