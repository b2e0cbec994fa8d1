package com.taobao.message.datasdk.facade.inter.impl;

import com.taobao.message.datasdk.facade.inter.IGroupServiceFacade;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.group.GroupMgr;
import com.taobao.messagesdkwrapper.messagesdk.group.GroupService;
import com.taobao.messagesdkwrapper.messagesdk.group.model.CreateGroupParam;
import com.taobao.messagesdkwrapper.messagesdk.group.model.Group;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupInfo;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupNotificationParam;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupPositionParam;
import com.taobao.messagesdkwrapper.messagesdk.group.model.SearchGroupResult;
import com.taobao.messagesdkwrapper.messagesdk.group.model.SearchGroupRule;
import com.taobao.messagesdkwrapper.messagesdk.group.model.UpdateGroupParam;
import com.taobao.messagesdkwrapper.messagesdk.model.FetchStrategy;
import com.taobao.messagesdkwrapper.messagesdk.model.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Forwards each group operation unchanged to the GroupService of the GroupMgr for one id and
 * bizType. Config and callback are passed through as given, so success, failure and error codes
 * are exactly those the service reports.
 */
public class GroupServiceFacade implements IGroupServiceFacade {
    /**
     * 微群相关的主要服务
     */
    GroupService groupService;

    public GroupServiceFacade(String id, String bizType) {
        // The service is resolved once here, so each facade stays bound to the id and bizType it
        // was built with.
        GroupMgr groupMgr = GroupMgr.getInstance(id, bizType);
        groupService = groupMgr.getGroupService();
    }

    /**
     * 方法说明: 创建微群
     *
     * @param info     创建微群的参数
     * @param config
     * @param callback
     */
    @Override
    public void createGroup(CreateGroupParam info, Map<String, Object> config, DataCallback<Boolean> callback) {
        groupService.createGroup(info, config, callback);
    }

    /**
     * 方法说明: 解散微群
     *
     * @param groupId  微群id
     * @param config
     * @param callback
     */
    @Override
    public void disbandGroup(long groupId, Map<String, Object> config, DataCallback<Boolean> callback) {
        groupService.disbandGroup(groupId, config, callback);
    }

    /**
     * 方法说明: 查询所有微群数据
     *
     * @param config
     * @param callback
     */
    @Override
    public void listAllGroup(Map<String, Object> config, DataCallback<List<GroupInfo>> callback) {
        groupService.listAllGroup(config, callback);
    }

    /**
     * 方法说明: 根据微群id查询微群信息
     *
     * @param groupIds 微群ids.
     * @param config
     * @param callback
     */
    @Override
    public void listGroupWithGroupIds(List<Long> groupIds, Map<String, Object> config, DataCallback<List<GroupInfo>> callback) {
        groupService.listGroupWithGroupIds(groupIds, config, callback);
    }

    /**
     * The SDK's group service lists groups by id, from its own store, with no fetch strategy; each
     * answer is handed on as the Group model (the group id as its target id, name, avatar, ext
     * info). Targets whose id is no number are no group id and are skipped.
     */
    @Override
    public void listGroupWithGroupIds(List<Target> groupTargets, FetchStrategy strategy, final DataCallback<List<Group>> callback) {
        List<Long> groupIds = new ArrayList<>();
        for (Target target : groupTargets) {
            try {
                groupIds.add(Long.parseLong(target.getTargetId()));
            } catch (NumberFormatException e) {
                // not a group id
            }
        }
        groupService.listGroupWithGroupIds(groupIds, new HashMap<String, Object>(), new DataCallback<List<GroupInfo>>() {
            @Override
            public void onData(List<GroupInfo> groupInfos) {
                List<Group> groups = new ArrayList<>();
                if (groupInfos != null) {
                    for (GroupInfo info : groupInfos) {
                        Group group = new Group();
                        group.setTargetId(String.valueOf(info.groupId));
                        group.setDisplayName(info.groupName);
                        group.setAvatarURL(info.avatarUrl);
                        if (info.extInfo != null) {
                            Map<String, String> extInfo = new HashMap<>();
                            for (Map.Entry<String, Object> entry : info.extInfo.entrySet()) {
                                extInfo.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
                            }
                            group.setExtInfo(extInfo);
                        }
                        groups.add(group);
                    }
                }
                callback.onData(groups);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onError(String code, String info, Object extra) {
                callback.onError(code, info, extra);
            }
        });
    }

    /**
     * 方法说明: 编辑微群信息
     *
     * @param info     编辑微群的信息
     * @param config
     * @param callback
     */
    @Override
    public void updateGroup(UpdateGroupParam info, Map<String, Object> config, DataCallback<Boolean> callback) {
        groupService.updateGroup(info, config, callback);
    }

    /**
     * 方法说明: 隐藏微群数据
     *
     * @param groupId  微群id
     * @param config
     * @param callback
     */
    @Override
    public void hideGroup(long groupId, Map<String, Object> config, DataCallback<Boolean> callback) {
        groupService.hideGroup(groupId, config, callback);
    }

    /**
     * 方法说明: 退出微群
     *
     * @param groupId  微群ID
     * @param config
     * @param callback
     */
    @Override
    public void quitGroup(long groupId, Map<String, Object> config, DataCallback<Boolean> callback) {
        groupService.quitGroup(groupId, config, callback);
    }

    /**
     * 设置微群通知
     *
     * @param info     微群通知参数
     * @param config
     * @param callback
     */
    @Override
    public void setGroupNotification(GroupNotificationParam info, Map<String, Object> config, DataCallback<Boolean> callback) {
        groupService.setGroupNotification(info, config, callback);
    }

    /**
     * 设置某一个微群已读
     *
     * @param groupId  微群id
     * @param config
     * @param callback
     */
    @Override
    public void setGroupReaded(long groupId, Map<String, Object> config, DataCallback<Boolean> callback) {
        groupService.setGroupReaded(groupId, config, callback);
    }

    /**
     * 设置所有微群已读
     *
     * @param config
     * @param callback
     */
    @Override
    public void setAllGroupReaded(Map<String, Object> config, DataCallback<Boolean> callback) {
        groupService.setAllGroupReaded(config, callback);

    }

    /**
     * 设置微群置顶排序
     *
     * @param param
     * @param config
     * @param callback
     */
    @Override
    public void setGroupTopRank(GroupPositionParam param, Map<String, Object> config, final DataCallback<Boolean> callback) {
        groupService.setGroupTopRank(param, config, callback);
    }

    /**
     * 方法说明: 搜索微群
     *
     * @param rule     搜索微群参数,具体规则参考SearchGroupRule字段描述
     * @param config
     * @param callback
     */
    @Override
    public void searchGroup(SearchGroupRule rule, Map<String, Object> config, DataCallback<SearchGroupResult> callback) {
        groupService.searchGroup(rule, config, callback);
    }

    /**
     * 进入微群会话
     *
     * @param groupId  微群id
     * @param config
     * @param callback
     */
    @Override
    public void enterGroupConversation(long groupId, Map<String, Object> config, DataCallback<Boolean> callback) {
        groupService.enterGroupConversation(groupId, config, callback);
    }

    /**
     * 离开当前微群会话
     *
     * @param groupId  微群id
     * @param config
     * @param callback
     */
    @Override
    public void leaveGroupConversation(long groupId, Map<String, Object> config, DataCallback<Boolean> callback) {
        groupService.leaveGroupConversation(groupId, config, callback);
    }

    @Override
    public void addEventListener(GroupService.EventListener eventListener) {
        // Each call is registered directly with the service, with no shared wrapper or local list.
        // Adding the same listener twice is handled however the service treats duplicates.
        groupService.addEventListener(eventListener);
    }

    @Override
    public void removeEventListener(GroupService.EventListener eventListener) {
        // Removal is delegated as well, so it needs the same listener instance that was passed to
        // addEventListener.
        groupService.removeEventListener(eventListener);
    }


}
