/*
 * Wraps a native group service behind a Java object. Each public operation passes the stored
 * native handle, its arguments and a DataCallback to a private native method, and results come
 * back through that callback rather than as a return value. setNativeObject swaps the handle in,
 * destroying any handle already held, and finalize destroys whatever is left when the object is
 * collected. Group change events flow the other way: the private onGroupAdd, onGroupUpdate and
 * onGroupDelete methods fan each list out to the listeners registered with addEventListener.
 */
package com.taobao.messagesdkwrapper.messagesdk.group;

import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.internal.tool.support.IdentifierSupport;
import com.taobao.messagesdkwrapper.messagesdk.group.model.CreateGroupParam;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupInfo;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupNotificationParam;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupPositionParam;
import com.taobao.messagesdkwrapper.messagesdk.group.model.SearchGroupResult;
import com.taobao.messagesdkwrapper.messagesdk.group.model.SearchGroupRule;
import com.taobao.messagesdkwrapper.messagesdk.group.model.UpdateGroupParam;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class GroupService implements IdentifierSupport {

    /*====
      事件监听
     ===*/

    public interface EventListener {
        /**
         * Each callback receives the affected groups together in one list, not one call per group.
         */
        void onGroupAdd(List<GroupInfo> groupList);
        void onGroupUpdate(List<GroupInfo> groupList);
        void onGroupDelete(List<GroupInfo> groupList);
    }

    /**
     * Copy-on-write, so the dispatch loops iterate over a snapshot. Adding or removing a listener
     * during delivery, even from inside a listener, neither throws nor changes the round in
     * progress.
     */
    private List<EventListener> eventListeners = new CopyOnWriteArrayList<>();

    /*====
      基础属性
     ===*/

    private String identifier;
    /**
     * Both identifier and type are set once in the constructor and never reassigned in this class.
     */
    private String type;

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public String getType() {
        return type;
    }

    // Handle of the native peer object
    private long mNativeObject = 0;

    /**
     * Replaces the held native handle, destroying the current one first when it is nonzero, so
     * this object owns at most one native peer at a time. Passing 0 while a handle is held
     * destroys it and leaves no peer.
     */
    private void setNativeObject(long nativeObject) {
        if (0L == mNativeObject) {
            mNativeObject = nativeObject;
        } else {
            destroy(mNativeObject);
            mNativeObject = nativeObject;
        }
    }

    /*====
      构造 与 析构
     ===*/

    public GroupService(final String identifier, final String type) {
        this.identifier = identifier;
        this.type = type;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Releases the native peer at collection time if one is still held. Resetting to 0 keeps
        // this object from destroying the same handle twice.
        if (0L != mNativeObject) {
            destroy(mNativeObject);
            mNativeObject = 0L;
        }
    } 


    /*====
      业务
     ===*/

    /**
     * 获取群列表
     */
    public void listAllGroup(final Map<String, Object> context, final DataCallback<List<GroupInfo>> callback) {
        // Passes the current handle, which is 0 until setNativeObject has stored one. The group
        // list arrives through callback.
        listAllGroup(mNativeObject, context, callback);
    }

    /**
     * 获取群
     */
    public void listGroupWithGroupIds(final List<Long> groupIds, final Map<String, Object> context, final DataCallback<List<GroupInfo>> callback) {
        // groupIds is handed to native code unchanged, and the matching groups come back as one
        // list through callback.
        listGroupWithGroupIds(mNativeObject, groupIds, context, callback);
    }

    /**
     * 创建群
     */
    public void createGroup(final CreateGroupParam info, final Map<String, Object> context, final DataCallback<Boolean> callback) {
        // The outcome is reported as a Boolean through callback, as with every Boolean-callback
        // method in this class.
        createGroup(mNativeObject, info, context, callback);
    }

    /**
     * 更新群
     */
    public void updateGroup(final UpdateGroupParam info, final Map<String, Object> context, final DataCallback<Boolean> callback) {
        updateGroup(mNativeObject, info, context, callback);
    }

    /**
     * 解散群
     */
    public void disbandGroup(final long groupId, final Map<String, Object> context, final DataCallback<Boolean> callback) {
        disbandGroup(mNativeObject, groupId, context, callback);
    }

    /**
     * 直接删除
     */
    public void hideGroup(final long groupId, final Map<String, Object> context, final DataCallback<Boolean> callback) {
        hideGroup(mNativeObject, groupId, context, callback);
    }

    /**
     * 退群
     */
    public void quitGroup(final long groupId, final Map<String, Object> context, final DataCallback<Boolean> callback) {
        quitGroup(mNativeObject, groupId, context, callback);
    }

    /**
     * 设置免打扰状态
     */
    public void setGroupNotification(final GroupNotificationParam info, final Map<String, Object> context, final DataCallback<Boolean> callback) {
        setGroupNotification(mNativeObject, info, context, callback);    
    }

    /**
     * 单个群已读
     */
    public void setGroupReaded(final long groupId, final Map<String, Object> context, final DataCallback<Boolean> callback) {
        setGroupReaded(mNativeObject, groupId, context, callback);
    }

    /**
     * 全部群已读
     */
    public void setAllGroupReaded(final Map<String, Object> context, final DataCallback<Boolean> callback) {
        setAllGroupReaded(mNativeObject, context, callback);
    }

    /**
     * 设置群置顶状态
     */
    public void setGroupTopRank(final GroupPositionParam info, final Map<String, Object> context, final DataCallback<Boolean> callback) {
        setGroupTopRank(mNativeObject, info, context, callback);
    }

    /**
     * 搜索群
     */
    public void searchGroup(final SearchGroupRule rule, final Map<String, Object> context, final DataCallback<SearchGroupResult> callback) {
        // Search results come back as a single SearchGroupResult through callback.
        searchGroup(mNativeObject, rule, context, callback);
    }

    /**
     * 进入群聊天窗口
     */
    public void enterGroupConversation(final long groupId, final Map<String, Object> context, final DataCallback<Boolean> callback) {
        // Like leaveGroupConversation, this only forwards the group id to native code and changes
        // no Java-side state.
        enterGroupConversation(mNativeObject, groupId, context, callback);
    }

    /**
     * 离开群聊天窗口
     */
    public void leaveGroupConversation(final long groupId, final Map<String, Object> context, final DataCallback<Boolean> callback) {
        leaveGroupConversation(mNativeObject, groupId, context, callback);
    }


    /*---
     native methods
    ---*/

    private native void destroy(final long nativeObject);
    /**
     * Each native method takes the handle as its first argument, supplied from mNativeObject by
     * the matching public wrapper.
     */
    private native void listAllGroup(final long nativeObject, final Map<String, Object> context, final DataCallback<List<GroupInfo>> callback);
    private native void listGroupWithGroupIds(final long nativeObject, final List<Long> groupIds, final Map<String, Object> context, final DataCallback<List<GroupInfo>> callback);
    private native void createGroup(final long nativeObject, final CreateGroupParam info, final Map<String, Object> context, final DataCallback<Boolean> callback);
    private native void updateGroup(final long nativeObject, final UpdateGroupParam info, final Map<String, Object> context, final DataCallback<Boolean> callback);
    private native void disbandGroup(final long nativeObject, final long groupId, final Map<String, Object> context, final DataCallback<Boolean> callback);
    private native void hideGroup(final long nativeObject, final long groupId, final Map<String, Object> context, final DataCallback<Boolean> callback);
    private native void quitGroup(final long nativeObject, final long groupId, final Map<String, Object> context, final DataCallback<Boolean> callback);
    private native void setGroupNotification(final long nativeObject, final GroupNotificationParam info, final Map<String, Object> context, final DataCallback<Boolean> callback);
    private native void setGroupReaded(final long nativeObject, final long groupId, final Map<String, Object> context, final DataCallback<Boolean> callback);
    private native void setAllGroupReaded(final long nativeObject, final Map<String, Object> context, final DataCallback<Boolean> callback);
    private native void setGroupTopRank(final long nativeObject, final GroupPositionParam info, final Map<String, Object> context, final DataCallback<Boolean> callback);
    private native void searchGroup(final long nativeObject, final SearchGroupRule rule, final Map<String, Object> context, final DataCallback<SearchGroupResult> callback);
    private native void enterGroupConversation(final long nativeObject, final long groupId, final Map<String, Object> context, final DataCallback<Boolean> callback);
    private native void leaveGroupConversation(final long nativeObject, final long groupId, final Map<String, Object> context, final DataCallback<Boolean> callback);


    /*====
      事件监听
     ===*/

    private void onGroupAdd(final List<GroupInfo> groupInfoList) {
        // Delivers to listeners in registration order over a snapshot of the list. There is no
        // catch, so a listener that throws stops delivery to the listeners after it.
        for (EventListener listener : eventListeners) {
            listener.onGroupAdd(groupInfoList);
        }
    }
    /**
     * Same snapshot dispatch as onGroupAdd, calling onGroupUpdate on each listener.
     */
    private void onGroupUpdate(final List<GroupInfo> groupInfoList) {
        for (EventListener listener : eventListeners) {
            listener.onGroupUpdate(groupInfoList);
        }
    }
    /**
     * Same snapshot dispatch as onGroupAdd, calling onGroupDelete on each listener.
     */
    private void onGroupDelete(final List<GroupInfo> groupInfoList) {
        for (EventListener listener : eventListeners) {
            listener.onGroupDelete(groupInfoList);
        }
    }

   /**
    * 注册事件回调
    */
    public void addEventListener(final EventListener eventListener) {
        // Duplicates are not checked, so a listener added twice is notified twice per event.
        eventListeners.add(eventListener);
    }


    /**
    * 移除事件回调
    */
    public void removeEventListener(final EventListener eventListener) {
        // Removes only the first entry equal to the argument, so a listener added twice needs two
        // removals. Removing one that was never added does nothing.
        eventListeners.remove(eventListener);
    }
}
