/*
 * Bridges the messaging SDK's group service to the app's conversation list: it loads all groups,
 * converts each GroupInfo into a GroupConversationItemModel built around a MessageSummary, and
 * forwards user actions such as muting, pinning, hiding and marking read to the SDK. Every
 * getInstance call rebinds the shared static group service for the current user and moves the one
 * static event listener onto it, so later calls use whichever service the latest getInstance
 * obtained. SDK add and update events go through the same conversion into ConversationService,
 * which then refreshes its adapter. Action methods return silently when no service was obtained,
 * and most only log the SDK's asynchronous result.
 */
package com.alibaba.wireless.im.service.conversation.group;

import com.alibaba.wireless.im.service.conversation.ConversationService;
import com.alibaba.wireless.im.service.conversation.group.model.GroupConversationItemModel;
import com.alibaba.wireless.im.service.conversation.model.ConversationItem;
import com.alibaba.wireless.user.AliMemberHelper;
import com.taobao.message.chat.component.group.event.GroupInfoChangeEvent;
import com.taobao.message.datasdk.facade.inter.IGroupServiceFacade;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.message.launcher.api.MsgSdkAPI;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.group.GroupService;
import com.taobao.messagesdkwrapper.messagesdk.group.model.ContentType;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupInfo;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessage;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessageStatus;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupNotification;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupNotificationParam;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupPosition;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupPositionParam;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupShowType;
import com.taobao.messagesdkwrapper.messagesdk.model.Target;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MessageSummary;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MsgCode;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupMessageService {
    private static final String TAG = "GroupMessageService ";
    /**
     * Static and shared by all callers; replaced on every getInstance call and left null when the
     * SDK returns no group service, which each instance method checks before use.
     */
    private static IGroupServiceFacade mGroupService;

    /**
     * Holder idiom: the instance is created when getInstance first touches this class; it carries
     * no state itself, since all state here is static.
     */
    private static class SingletonHolder {
        private static final GroupMessageService INSTANCE = new GroupMessageService();
    }

    /**
     * One listener object for the whole class, so init can remove exactly this instance from an
     * old service and re-add it to a new one.
     */
    private static final GroupEventListenerImpl mGroupEventListener = new GroupEventListenerImpl();

    private GroupMessageService() {
    }

    // Re-fetches the group service for the current user and re-registers the event listener
    private static void init() {
        // Detach from the previously bound service first so its events stop reaching the
        // conversation list once a different service is bound.
        if (mGroupService != null) {
            mGroupService.removeEventListener(mGroupEventListener);
        }
        // Looks up the data service keyed by the current user's identifier and a fixed channel
        // string; the result can differ between calls when the logged-in user changes.
        mGroupService = MsgSdkAPI
            .getInstance().getDataService(TaoIdentifierProvider.getIdentifier(
                AliMemberHelper.getService().getUserId()), "im_bc")
            .getGroupService();
        if (mGroupService == null) {
            MsgLog.e(TAG, "mGroupService is null");
        } else {
            // Removing before adding means that when the same service comes back again, the
            // listener is not added a second time.
            mGroupService.removeEventListener(mGroupEventListener);
            mGroupService.addEventListener(mGroupEventListener);
        }
    }

    /**
     * init runs on every call, before the holder is touched, so callers act on the group service
     * of whoever is logged in at that moment.
     */
    public static GroupMessageService getInstance() {
        init();
        return GroupMessageService.SingletonHolder.INSTANCE;
    }

    /**
     * Completion hook for setAllGroupMessageRead; it is only ever called with true.
     */
    public interface Callback{
        void onResult(boolean result);
    }

    /**
     * If there is no service, the callback gets an empty list right away. Otherwise it is called
     * from onData, or with an empty list from onError.
     */
    public void fetchAllGroupConversation(ConversationService.Callback callback){
        if (mGroupService != null) {
            mGroupService.listAllGroup(new HashMap<String, Object>(), new DataCallback<List<GroupInfo>>() {
                @Override
                public void onData(List<GroupInfo> list) {
                    // Each raw group is logged before conversion, including those that
                    // convert(List) later drops as hidden.
                    for (GroupInfo groupInfo : list) {
                        trackGroupInfo(groupInfo, "fetchAllGroupConversation");
                    }
                    callback.onConversationLoaded(convert(list));
                }

                @Override
                public void onComplete() {
                    MsgLog.d(TAG, "listAllGroup onComplete");
                }

                @Override
                public void onError(String s, String s1, Object o) {
                    MsgLog.e(TAG, "listAllGroup onError");
                    callback.onConversationLoaded(new ArrayList<ConversationItem>());
                }
            });
        } else {
            callback.onConversationLoaded(new ArrayList<ConversationItem>());
        }
    }

    /**
     * Keeps input order and drops only groups whose show type is Hide; for example, three groups
     * with the second hidden give a two-item list.
     */
    private static List<ConversationItem> convert(List<GroupInfo> infos) {
        List<ConversationItem> ret = new ArrayList<>();
        if (infos.isEmpty()) {
            return ret;
        }
        GroupShowType status = null;
        for (GroupInfo info : infos) {
            GroupConversationItemModel item = convert(info);
            status = item.getGroupShowType();
            if (status != GroupShowType.Hide) {
                ret.add(item);
            }
        }
        return ret;
    }

    /**
     * Takes summary data from the last message only when it exists and isValid is true; otherwise
     * a blank summary with zero time, status and type is used, so the getters below read defaults
     * instead of null.
     */
    private static GroupConversationItemModel convert(GroupInfo info) {
        GroupConversationItemModel ret = new GroupConversationItemModel();

        MessageSummary summary = new MessageSummary();
        if (info.lastMessage != null && info.lastMessage.isValid()) {
            // A null content becomes an empty string so later text handling never sees null.
            summary.setContent(info.lastMessage.content != null ? info.lastMessage.content : "");
            summary.setSendTime(info.lastMessage.createTime);
            summary.setStatus(groupMessageStatusToMsgStatus(info.lastMessage.status));

            summary.setMsgType(contentTypeToMsgType(info.lastMessage.contentType));

            MsgCode code = new MsgCode();
            // The numeric message id is stored as its string form in a fresh MsgCode.
            code.setMessageId(String.valueOf(info.lastMessage.msgCode.messageId));
            summary.setCode(code);

            Target sender = new Target();
            sender.setTargetId(info.lastMessage.senderLoginId != null ? info.lastMessage.senderLoginId : "");
            summary.setSender(sender);

        } else {
            summary.setContent("");
            summary.setSendTime(0);
            summary.setStatus(0);
            summary.setMsgType(0);
            summary.setCode(new MsgCode());
            summary.setSender(new Target());
        }

        // ext is read whenever a last message exists, even one that failed isValid; useAt counts
        // as set only for the exact string "1", so "true" or a missing key give false.
        if (info.lastMessage != null) {
            ret.setOriginSummary((String) info.lastMessage.ext.get("originSummary"));
            String tmp = (String) info.lastMessage.ext.get("useAt");
            ret.setUseAt(tmp != null && tmp.equals("1"));
        }

        // Scalar fields come from the summary, so a missing or invalid last message yields empty
        // content, timestamp 0 and the status for value 0.
        ret.setContent(summary.getContent());
        ret.setTimestamp(summary.getSendTime());
        ret.setGroupMessageStatus(GroupMessageStatus.fromValue(summary.getStatus()));
        ret.setGroupId(info.groupId);
        ret.setGroupShowType(info.showType);
        ret.setGroupRole(info.role);
        ret.setType(summary.getMsgType());
        ret.setTargetId(summary.getSender().getTargetId());
        ret.setLatestMessage(summary);
        ret.setTargetNick(info.groupName);
        ret.setGroupName(info.groupName);
        // The group's red-point count becomes the item's unread count.
        ret.setUnReadCount(info.redPointCount);
        ret.setConversationCode(String.valueOf(info.groupId));
        ret.setHeadPath(info.avatarUrl);
        // orderTime is both the pin time and the fallback timestamp below; for example, a group
        // with no valid last message and orderTime 1700 gets timestamp 1700.
        ret.setTopTime(info.orderTime);
        if (ret.getTimestamp() == 0) {
            ret.setTimestamp(info.orderTime);
        }
        // Every group item gets the same fixed conversation type and tag time.
        ret.setConversationType(8);
        ret.setTagsTime("0");
        ret.setSelfId(AliMemberHelper.getService().getUserId());

        // Remind type inverts the mute value: a muteNotification value of 1 gives 0, any other
        // value gives 1.
        ret.setRemindType(info.muteNotification.getValue() == 1 ? 0 : 1);
        // Any position other than PosNormal counts as pinned and gives 1.
        ret.setPositon(info.topRank != GroupPosition.PosNormal ? 1 : 0);

        ret.setTargetBizDomain((String) info.extInfo.get("targetBizDomain"));
        // The group name also serves as the target login id, with null turned into an empty
        // string.
        ret.setTargetLoginId(info.groupName != null ? info.groupName : "");

        return ret;
    }

    /**
     * Maps SDK content types to integer message types for MessageSummary; null and any unlisted
     * type give 0, while AtText, for example, yields 201.
     */
    private static int contentTypeToMsgType(ContentType contentType) {
        int msgType = 0;
        if (contentType == null) {
            return msgType;
        }

        switch (contentType) {
            case Text:
                msgType = 101;
                break;
            case AtText:
                msgType = 201;
                break;
            case SystemText:
                msgType = 106;
                break;
            case Image:
                msgType = 102;
                break;
            case Audio:
                msgType = 104;
                break;
            case Video:
                msgType = 105;
                break;
            case File:
                msgType = 107;
                break;
            case DXCard:
                msgType = 129;
                break;
            default:
                break;
        }

        return msgType;
    }

    /**
     * Only Delete and Revoke map to non-zero codes, 1 and 2; null and every other status give 0,
     * and convert later turns this code back into a GroupMessageStatus via fromValue.
     */
    private static int groupMessageStatusToMsgStatus(GroupMessageStatus messageStatus) {
        int status = 0;

        if (messageStatus == null) {
            return status;
        }

        switch (messageStatus) {
            case Delete:
                status = 1;
                break;
            case Revoke:
                status = 2;
                break;
            default:
                break;
        }

        return status;
    }

    /**
     * on true requests Notify and false requests Mute; the outcome is only logged, so the caller
     * gets no confirmation.
     */
    public void setGroupMessageRemind(final long groupId, boolean on) {
        if (mGroupService == null) {
            return;
        }

        GroupNotificationParam param = new GroupNotificationParam();
        param.groupId = groupId;
        param.muteNotification = on ? GroupNotification.Notify : GroupNotification.Mute;
        mGroupService.setGroupNotification(param, new HashMap<String, Object>(), new DataCallback<Boolean>() {
            @Override
            public void onData(Boolean aBoolean) {
                MsgLog.d(TAG, "setGroupMessageRemind onData, groupId: " + groupId + ", result aBoolean: " + aBoolean);
            }

            @Override
            public void onComplete() {
                MsgLog.d(TAG, "setGroupMessageRemind onComplete");
            }

            @Override
            public void onError(String errorCode, String errorInfo, Object errorData) {
                MsgLog.e(TAG, "setGroupMessageRemind onError, groupId: " + groupId + ", result var1: " + errorCode+ ", var2: " + errorInfo + ", var3: " + errorData);
            }
        });
    }

    public void deleteGroupMessage(final long groupId, final String conversationCode) {
        if (mGroupService == null) {
            return;
        }

        // The local conversation is removed before the SDK call and whatever its result; the group
        // is then hidden rather than deleted, and hidden groups are filtered out on later loads
        // and events.
        ConversationService.getInstance().deleteConversation(conversationCode);

        mGroupService.hideGroup(groupId, new HashMap<String, Object>(), new DataCallback<Boolean>() {
            @Override
            public void onData(Boolean aBoolean) {
                MsgLog.d(TAG, "deleteGroupMessage onData, groupId: " + groupId + ", result aBoolean: " + aBoolean);

            }

            @Override
            public void onComplete() {
                MsgLog.d(TAG, "deleteGroupMessage onComplete");
            }

            @Override
            public void onError(String errorCode, String errorInfo, Object errorData) {
                MsgLog.e(TAG, "deleteGroupMessage onError, groupId: " + groupId + ", result var1: " + errorCode+ ", var2: " + errorInfo + ", var3: " + errorData);
            }
        });
    }

    public void setGroupTop(final long groupId, boolean top) {
        if (mGroupService == null) {
            return;
        }

        GroupPositionParam param = new GroupPositionParam();
        param.groupId = groupId;
        // false maps to PosNormal, which convert reads back as position 0, and true to Top, which
        // reads back as 1.
        param.position = top ? GroupPosition.Top : GroupPosition.PosNormal;
        mGroupService.setGroupTopRank(param, new HashMap<String, Object>(), new DataCallback<Boolean>() {
            @Override
            public void onData(Boolean aBoolean) {
                MsgLog.d(TAG, "setGroupTopRank onData, groupId: " + groupId + ", result aBoolean: " + aBoolean);
            }

            @Override
            public void onComplete() {
                MsgLog.d(TAG, "setGroupTopRank onComplete");
            }

            @Override
            public void onError(String errorCode, String errorInfo, Object errorData) {
                MsgLog.e(TAG, "setGroupTopRank onError, groupId: " + groupId + ", result var1: " + errorCode+ ", var2: " + errorInfo + ", var3: " + errorData);
            }
        });
    }

    @Deprecated
    public void setGroupMessageRead(final long groupId){
        if (mGroupService == null) {
            return;
        }

        // Marks a single group read; success and failure are only logged.
        mGroupService.setGroupReaded(groupId, new HashMap<String, Object>(), new DataCallback<Boolean>() {
            @Override
            public void onData(Boolean aBoolean) {
                MsgLog.d(TAG, "setGroupRead onData, groupId: " + groupId + ", result aBoolean: " + aBoolean);
            }

            @Override
            public void onComplete() {
                MsgLog.d(TAG, "setGroupRead onComplete");
            }

            @Override
            public void onError(String errorCode, String errorInfo, Object errorData) {
                MsgLog.e(TAG, "setGroupRead onError, groupId: " + groupId + ", result var1: " + errorCode+ ", var2: " + errorInfo + ", var3: " + errorData);
            }
        });
    }

    /**
     * Tells the SDK that a group conversation was opened; the result is only logged.
     */
    public void enterGroupConversation(final long groupId){
        if (mGroupService == null) {
            return;
        }

        mGroupService.enterGroupConversation(groupId, new HashMap<String, Object>(), new DataCallback<Boolean>() {
            @Override
            public void onData(Boolean aBoolean) {
                MsgLog.d(TAG, "enterGroupConversation onData, groupId: " + groupId + ", result aBoolean: " + aBoolean);
            }

            @Override
            public void onComplete() {
                MsgLog.d(TAG, "enterGroupConversation onComplete");
            }

            @Override
            public void onError(String errorCode, String errorInfo, Object errorData) {
                MsgLog.e(TAG, "enterGroupConversation onError groupId: " + groupId + ", result var1: " + errorCode+ ", var2: " + errorInfo + ", var3: " + errorData);
            }
        });
    }

    public void setAllGroupMessageRead(final Callback callback) {
        // With no service the method returns and the callback is never called.
        if (mGroupService == null) {
            return;
        }
        mGroupService.setAllGroupReaded(new HashMap<String, Object>(), new DataCallback<Boolean>() {
            @Override
            public void onData(Boolean aBoolean) {
                MsgLog.d(TAG, "setAllGroupMessageRead onData, result aBoolean: " + aBoolean);
            }

            @Override
            public void onComplete() {
                // The callback fires only here, with true; onData and onError do not call it, so
                // on error the caller receives nothing.
                if (callback != null) {
                    callback.onResult(true);
                }
                MsgLog.d(TAG, "setAllGroupMessageRead onComplete");
            }

            @Override
            public void onError(String errorCode, String errorInfo, Object errorData) {
                MsgLog.e(TAG, "setAllGroupMessageRead onError, result var1: " + errorCode+ ", var2: " + errorInfo + ", var3: " + errorData);
            }
        });
    }

    /**
     * Add and update events convert and store each group, then refresh the adapter once after the
     * loop. Like convert(List), groups whose show type is Hide are skipped.
     */
    private static class GroupEventListenerImpl implements GroupService.EventListener {

        @Override
        public void onGroupAdd(List<GroupInfo> list) {
            if (list == null) {
                return;
            }
            for (GroupInfo groupInfo : list) {
                trackGroupInfo(groupInfo, "onGroupAdd");
                // A hidden group is skipped before conversion, so no putItem call is made for it
                // here.
                if (groupInfo.showType == GroupShowType.Hide) {
                    continue;
                }

                GroupConversationItemModel groupConversationItem = convert(groupInfo);
                ConversationService.getInstance().putItem(groupConversationItem);
            }
            // The adapter refresh runs once per batch, after all items are stored, rather than
            // once per group.
            ConversationService.getInstance().notifyDataChangedByAdapter();
        }

        @Override
        public void onGroupUpdate(List<GroupInfo> list) {
            if (list == null) {
                return;
            }
            for (GroupInfo groupInfo : list) {
                trackGroupInfo(groupInfo, "onGroupUpdate");
                if (groupInfo.showType == GroupShowType.Hide) {
                    continue;
                }

                GroupConversationItemModel groupConversationItem = convert(groupInfo);
                ConversationService.getInstance().putItem(groupConversationItem);
            }
            ConversationService.getInstance().notifyDataChangedByAdapter();
            // The event carries the name of the first group in the batch, even when that group was
            // hidden and skipped above.
            EventBus.getDefault().post(new GroupInfoChangeEvent(list.get(0).groupName));
        }

        @Override
        public void onGroupDelete(List<GroupInfo> list) {
            if (list == null) {
                return;
            }
            // Delete events are only logged; no item is removed from ConversationService here.
            for (GroupInfo groupInfo : list) {
                trackGroupInfo(groupInfo, "onGroupDelete");
            }
        }
    }

    /**
     * Logs the group through its string form, tagged with the caller's label; it is public and
     * static, so callers outside this class can use it too.
     */
    public static void trackGroupInfo(GroupInfo groupInfo, String where) {
        MsgLog.d(TAG, where + " " + groupInfo);
    }
}
