/*
 * Declares the group operations of one account: create, disband, hide and quit a group; read all
 * groups, groups by id, or search results; change settings, notification, read state and top rank;
 * mark entering and leaving a group's conversation; and manage event listeners. Every method
 * except the listener pair and the Target-based listGroupWithGroupIds takes a config map of extra
 * options. That overload takes a FetchStrategy instead. All methods except the listener pair
 * report through a DataCallback.
 */
package com.taobao.message.datasdk.facade.inter;

import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.group.GroupService;
import com.taobao.messagesdkwrapper.messagesdk.group.model.Group;
import com.taobao.messagesdkwrapper.messagesdk.group.model.CreateGroupParam;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupInfo;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupNotificationParam;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupPositionParam;
import com.taobao.messagesdkwrapper.messagesdk.group.model.SearchGroupResult;
import com.taobao.messagesdkwrapper.messagesdk.group.model.SearchGroupRule;
import com.taobao.messagesdkwrapper.messagesdk.group.model.UpdateGroupParam;
import com.taobao.messagesdkwrapper.messagesdk.model.FetchStrategy;
import com.taobao.messagesdkwrapper.messagesdk.model.Target;

import java.util.List;
import java.util.Map;

/**
 * The group (micro group) service of one account: groups, their settings and events.
 */
public interface IGroupServiceFacade {

    void createGroup(CreateGroupParam info, Map<String, Object> config, DataCallback<Boolean> callback);

    void disbandGroup(long groupId, Map<String, Object> config, DataCallback<Boolean> callback);

    void listAllGroup(Map<String, Object> config, DataCallback<List<GroupInfo>> callback);

    /**
     * This overload takes plain ids and answers with GroupInfo items, not the Group model that the
     * Target overload below returns.
     */
    void listGroupWithGroupIds(List<Long> groupIds, Map<String, Object> config, DataCallback<List<GroupInfo>> callback);

    /**
     * The groups of those targets (a group's target id is its group id) as the SDK's Group model,
     * read by the fetch strategy; targets whose id is no group id are skipped.
     */
    void listGroupWithGroupIds(List<Target> groupTargets, FetchStrategy strategy, DataCallback<List<Group>> callback);

    void updateGroup(UpdateGroupParam info, Map<String, Object> config, DataCallback<Boolean> callback);

    void hideGroup(long groupId, Map<String, Object> config, DataCallback<Boolean> callback);

    void quitGroup(long groupId, Map<String, Object> config, DataCallback<Boolean> callback);

    void setGroupNotification(GroupNotificationParam info, Map<String, Object> config, DataCallback<Boolean> callback);

    /**
     * Marks one group as read. setAllGroupReaded does the same for every group of the account.
     */
    void setGroupReaded(long groupId, Map<String, Object> config, DataCallback<Boolean> callback);

    void setAllGroupReaded(Map<String, Object> config, DataCallback<Boolean> callback);

    /**
     * Sets where a group ranks at the top, as given by GroupPositionParam.
     */
    void setGroupTopRank(GroupPositionParam param, Map<String, Object> config, DataCallback<Boolean> callback);

    void searchGroup(SearchGroupRule rule, Map<String, Object> config, DataCallback<SearchGroupResult> callback);

    /**
     * Marks entering a group's conversation. leaveGroupConversation with the same group id marks
     * leaving it.
     */
    void enterGroupConversation(long groupId, Map<String, Object> config, DataCallback<Boolean> callback);

    void leaveGroupConversation(long groupId, Map<String, Object> config, DataCallback<Boolean> callback);

    /**
     * These listeners are GroupService.EventListener, which is a different type from the
     * group-message listeners of IGroupMessageServiceFacade.
     */
    void addEventListener(GroupService.EventListener eventListener);

    void removeEventListener(GroupService.EventListener eventListener);
}
