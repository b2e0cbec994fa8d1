/*
 * Blocks opening a group member's profile from a chat avatar click when the group forbids it. When
 * the component mounts, the group named by mTarget is fetched asynchronously and the first result
 * is kept in mGroup. intercept reads that cached group on each head-click bubble event. Until the
 * fetch completes, or if the SDK or the group is missing, mGroup stays null and every event falls
 * through to the parent feature.
 */
package com.taobao.message.groupchat.compat;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.account.AccountContainer;
import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.chat.component.messageflow.data.MessageVO;
import com.taobao.message.chat.track.ChatTBSUtil;
import com.taobao.message.chat.track.UTWrapper;
import com.taobao.message.container.annotation.annotaion.ExportExtension;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.datasdk.facade.IDataSDKServiceFacade;
import com.taobao.message.kit.core.GlobalContainer;
import com.taobao.message.kit.util.TextUtils;
import com.taobao.message.kit.util.ValueUtil;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.group.model.Group;
import com.taobao.messagesdkwrapper.messagesdk.model.FetchStrategy;
import com.taobao.messagesdkwrapper.messagesdk.model.Target;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;
import com.taobao.statistic.CT;
import com.taobao.uikit.extend.component.unify.Toast.TBToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@ExportExtension
public class ForbiddenQueryGroupMemberFeature extends ChatBizFeature {
    public static final String NAME = "extension.message.chat.forbiddenQueryMember";

    /**
     * Written by the fetch callback and read by intercept; null until the first group arrives.
     */
    private Group mGroup;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    @Override
    @NonNull
    public String getName() {
        return NAME;
    }

    @Override
    public void componentWillMount(@NonNull AbsComponentGroup componentGroup) {
        super.componentWillMount(componentGroup);
        IDataSDKServiceFacade messageSDK = GlobalContainer.getInstance().get(IDataSDKServiceFacade.class, mIdentity, mDataSource);
        if (messageSDK == null) {
            return;
        }

        // onData may add to the list more than once. onComplete then keeps the first group of
        // everything collected, and an empty result leaves mGroup unchanged.
        messageSDK.getGroupService().listGroupWithGroupIds(Arrays.asList(mTarget), FetchStrategy.REMOTE_WHILE_INVALID_LOCAL, new DataCallback<List<Group>>() {
            List<Group> groupList = new ArrayList<>();

            @Override
            public void onData(List<Group> groups) {
                if (groups != null && groups.size() > 0) {
                    groupList.addAll(groups);
                }
            }

            @Override
            public void onError(String code, String info, Object extra) {

            }

            @Override
            public void onComplete() {
                if (groupList == null || groupList.isEmpty()) {
                    return;
                }
                mGroup = groupList.get(0);
            }
        });
    }


    @Override
    public boolean intercept(BubbleEvent<?> bubbleEvent) {
        String eventName = "event.message.msgflow.headClick";
        if (equalsEvent(bubbleEvent, eventName)) {
            // Only the presence of the key gates this block; its value is checked below, so a
            // group whose forbidQueryMember is false still lets the click through.
            if (mGroup != null && mGroup.getExtInfo() != null && mGroup.getExtInfo().containsKey("forbidQueryMember")) {
                Message message = (Message) ((MessageVO) bubbleEvent.object).originMessage;
                Target sender = message.getSender();
                // Example: forbidQueryMember true, sender id "1001" and current user 2002 compare
                // "1001" with "2002". The toast shows and true consumes the event. A click on the
                // user's own avatar matches and falls through to super.
                if (ValueUtil.getBoolean(mGroup.getExtInfo(), "forbidQueryMember") &&
                        sender != null && !TextUtils.equals(sender.getTargetId(), String.valueOf(AccountContainer.getInstance().getAccount(mIdentity).getUserId()))) {
                    TBToast.makeText(mContext, "群主已关闭查看用户资料的功能").show();
                    UTWrapper.recordClick(ChatTBSUtil.getPageName(), CT.Button, "Head_Click", ChatTBSUtil.getBizType(), ChatTBSUtil.appendTargetId(new HashMap<String, String>()));

                    return true;
                }


            }

        }
        return super.intercept(bubbleEvent);
    }



}
