/*
 * Keeps a group chat's header title and member-count tip in step with group data. On mount it
 * injects the group service, gets the header interface through a remote layer transactor,
 * registers a group-update listener and, for entity type "G", loads the group once; each group
 * received becomes a GroupVO drawn by setGroupTitle. mGroup and mHeaderInterface are shared by
 * these asynchronous paths, and nothing is drawn until the header interface has arrived. Unmount
 * removes the listener.
 */
package com.taobao.message.groupchat.facade;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.container.annotation.annotaion.ExportExtension;
import com.taobao.message.container.annotation.annotaion.RxService;
import com.taobao.message.container.annotation.model.InjectHelper;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.custom.appfrm.MainThreadScheduler;
import com.taobao.message.container.common.layer.LayerTransactor;
import com.taobao.message.container.common.model.Attr;
import com.taobao.message.container.ui.component.dynamic.DynamicViewVO;
import com.taobao.message.container.ui.component.header.HeaderContract;
import com.taobao.message.groupchat.model.GroupVO;
import com.taobao.message.groupchat.model.GroupVOConvert;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.ValueUtil;
import com.taobao.message.service.rx.service.RxGroupService;
import com.taobao.messagesdkwrapper.messagesdk.group.GroupService;
import com.taobao.messagesdkwrapper.messagesdk.group.model.Group;
import com.taobao.messagesdkwrapper.messagesdk.model.FetchStrategy;
import com.taobao.messagesdkwrapper.messagesdk.model.Target;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Conversation;

import java.util.Collections;
import java.util.List;

@ExportExtension
public class GroupTitleFeature extends ChatBizFeature {
    private static final String TAG = "GroupTitleFeature";
    /**
     * Filled by InjectHelper.injectService in componentWillMount from the "im_cc" data source; it
     * can stay null, so callers check it.
     */
    @RxService(dataSource = "im_cc")
    public RxGroupService mRxGroupService;

    private HeaderContract.Interface mHeaderInterface;
    private GroupVO mGroup;
    private GroupService.EventListener mGroupMemberListener;
    public static final String NAME = "extension.message.chat.groupTitle";

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    @Override
    public void componentWillMount(@NonNull AbsComponentGroup component) {
        super.componentWillMount(component);
        // Has to run first: the listener registration and group fetch below read mRxGroupService,
        // which is null before injection.
        InjectHelper.injectService(this, mIdentity);
        //获取标题Interface.
        mDisposables.add(LayerTransactor.createRemoteTransactor("layer.key.base.common",
            mLayerManager)
            .subscribe(transactor -> mHeaderInterface = transactor.getRemoteInterface(
                HeaderContract.Interface.class),
                throwable -> MessageLog.e(TAG, throwable.toString())));

        // Only onGroupUpdate acts; add, disband and delete events are ignored, so the title keeps
        // its last value after those.
        mGroupMemberListener = new GroupService.EventListener() {
            @Override
            public void onGroupAdd(List<Group> list) {
            }

            @Override
            public void onGroupUpdate(List<Group> list) {
                if (null != list && !list.isEmpty()) {
                    for (Group group : list) {
                        // Updates for other groups are skipped; each matching group replaces
                        // mGroup and redraws, so with duplicates the last one in the list wins.
                        if (null != group && TextUtils.equals(group.getTargetId(), mTarget.getTargetId())) {
                            mGroup = GroupVOConvert.modelToVO(group);
                            setGroupTitle(mGroup);
                        }
                    }
                }
            }

            @Override
            public void onDisbandGroup(Target target) {
            }

            @Override
            public void onGroupDelete(List<Group> list) {
            }
        };
        if (null != mRxGroupService) {
            mRxGroupService.addEventListener(mGroupMemberListener);
        }
        // Only group conversations load the group here; for other entity types the title changes
        // only through later update events.
        if(TextUtils.equals("G", mEntityType)) {
            if (null == mGroup && null != mRxGroupService) {
                // observeOn moves both the result and error handlers to the main thread; the
                // subscription is held in mDisposables.
                mDisposables.add(mRxGroupService.listGroupWithTargets(Collections.singletonList(Target.obtain(mTarget.getTargetId())),
                    FetchStrategy.REMOTE_WHILE_INVALID_LOCAL).observeOn(MainThreadScheduler.create())
                    .subscribe(list -> {
                        // Exactly one group is expected for one target; a null, empty or longer
                        // list leaves the title untouched, while an error falls back to the
                        // conversation's display name through setTitle.
                        if (null != list && 1 == list.size()) {
                            mGroup = GroupVOConvert.modelToVO(list.get(0));
                            setGroupTitle(mGroup);
                        }
                    }, throwable -> setTitle(getTitleFromConversation(mConversation, mEntityType))));
            } else {
                // Reached when a group is already held or the service is missing; with both null,
                // setGroupTitle does nothing.
                setGroupTitle(mGroup);
            }
        }
    }

    @Override
    public void componentWillUnmount() {
        super.componentWillUnmount();
        if (null != mRxGroupService) {
            mRxGroupService.removeEventListener(mGroupMemberListener);
        }
    }

    /**
     * Used only for the error fallback: a null or empty name, or a missing header interface,
     * leaves the title unchanged; the update is posted to the UI thread.
     */
    private void setTitle(String displayName) {
        if (null != mHeaderInterface) {
            if (!TextUtils.isEmpty(displayName)) {
                DynamicViewVO titleVO = new DynamicViewVO();
                titleVO.attr = new Attr();
                titleVO.attr.viewType = "text";
                titleVO.attr.viewValue = displayName;
                mContext.runOnUiThread(() -> mHeaderInterface.setTitle(titleVO));
            }
        }
    }

    private void setGroupTitle(GroupVO group) {
        if (null != group) {
            DynamicViewVO titleVO = new DynamicViewVO();
            titleVO.attr = new Attr();
            titleVO.attr.viewType = "text";
            boolean isGroupLeaderOrAdmin = false;
            // The viewMap role values "2" and "4" both set the leader-or-admin flag; a missing map
            // or key leaves it false.
            if (null != mConversation && null != mConversation.getViewMap() && mConversation.getViewMap()
                .containsKey("groupRole")) {
                String groupRole = ValueUtil.getString(mConversation.getViewMap(), "groupRole");
                if ("2".equals(groupRole)
                    || "4".equals(groupRole)) {
                    isGroupLeaderOrAdmin = true;
                }
            }
            // For that role with a subIndex entry, the suffix is written into the passed GroupVO
            // itself: displayName "Team" with subIndex 3 becomes "Team_3".
            if(isGroupLeaderOrAdmin && null != group.extInfo && group.extInfo.containsKey("subIndex")){
                group.displayName = group.displayName + "_" +group.extInfo.get("subIndex");
            }
            // The tip is set only when members are known; with 25 members and no group type in
            // pageConfigExt it reads "普通群·25人". Unlike the title, it is set on the calling thread.
            if (group.members != null && group.members.size() > 0) {
                DynamicViewVO memberVO = new DynamicViewVO();
                memberVO.attr = new Attr();
                memberVO.attr.viewType = "text";
                memberVO.attr.viewValue = getGroupDesc(mParam.getString("pageConfigExt")) + "·" + group.members.size()  + "人";
                if(null != mHeaderInterface){
                    mHeaderInterface.setTips(memberVO);
                }
            }
            titleVO.attr.viewValue = group.displayName;
            if (null != mHeaderInterface && null != mContext && !mContext.isFinishing()) {
                mContext.runOnUiThread(() -> mHeaderInterface.setTitle(titleVO));
            }
        }
    }

    /**
     * Reads group.typeDesc from the pageConfigExt JSON string; a missing "group" key, the literal
     * string "null", or any exception in the block keeps the default "普通群", and exceptions are
     * only logged.
     */
    private String getGroupDesc(String ext) {
        String groupDesc = "普通群";
        try {
            JSONObject jsonObject = JSON.parseObject(ext);
            if(null != jsonObject && jsonObject.containsKey("group")) {
                groupDesc = jsonObject.getJSONObject("group").getString("typeDesc");
                if("null".equals(groupDesc)) {
                    groupDesc = "普通群";
                }
            }
        } catch (Exception e) {
            MessageLog.e(TAG, Log.getStackTraceString(e));
        }
        return groupDesc;
    }
    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Returns the conversation's display name, falling back to a default name by entity type.
     */
    public static String getTitleFromConversation(Conversation conversation, String entityType) {
        // A null conversation returns null, which setTitle then ignores.
        String displayName = null;
        if (conversation != null) {
            // A String displayName in the viewMap wins, even if empty; otherwise the conversation
            // name is used and, when empty, replaced by "会话" for entity type "U" or "群聊" for any
            // other type.
            if (conversation.getViewMap().get("displayName") instanceof String) {
                displayName = (String)conversation.getViewMap().get("displayName");
            } else {
                displayName = conversation.getConversationContent().getConversationName();
                if (TextUtils.isEmpty(displayName)) {
                    if ("U".equals(entityType)) {
                        displayName = "会话";
                    } else {
                        displayName = "群聊";
                    }
                }
            }
        }
        return displayName;
    }
}
