/*
 * Drives @-mentions in the chat input. On mount it waits for the "DefaultChatComponent" component
 * to build a GroupAtHelper, and it looks up a group member on an IO thread to keep as mGroupOwner.
 * handleEvent routes input, avatar long-press, quote, revoke, delete, send and owner-mention
 * events to the helper, several of them only for entity type "G". onReceive feeds the member
 * chosen on activity result 2004 back into the helper. Apart from the renewAtMap handler, code
 * that uses the helper assumes it already exists.
 */
package com.taobao.message.groupchat.groupat;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.chat.api.component.chat.ChatContract;
import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.chat.component.forward.ForwardingData;
import com.taobao.message.chat.component.messageflow.data.MessageVO;
import com.taobao.message.container.annotation.annotaion.ExportExtension;
import com.taobao.message.container.annotation.annotaion.RxService;
import com.taobao.message.container.annotation.model.InjectHelper;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.container.common.event.NotifyEvent;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.ValueUtil;
import com.taobao.message.service.rx.service.RxGroupMemberService;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMember;
import com.taobao.messagesdkwrapper.messagesdk.model.Target;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

@ExportExtension
public class GroupAtFeature extends ChatBizFeature {

    public static final String NAME = "extension.message.chat.groupAt";
    //=======service================
    @RxService(dataSource = "im_cc")
    public RxGroupMemberService mRxGroupMemberService;
    /**
     * Stays null until the background lookup succeeds; only the addAtGroupOwner handler reads it.
     */
    private GroupMember mGroupOwner;
    private String TAG = GroupAtFeature.class.getSimpleName();
    private GroupAtHelper groupAtHelper; //辅助@功能实现的实例
    /**
     * Kept so the avatar long-press handler can check audio mode; it is set in the same callback
     * that builds the helper.
     */
    private ChatContract.IChat messageFlowWithInputOpenComponent;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    @Override
    public void componentWillMount(@NonNull AbsComponentGroup componentGroup) {
        super.componentWillMount(componentGroup);
        // Must run before the owner lookup below, which is skipped when mRxGroupMemberService is
        // still null.
        InjectHelper.injectService(this, mIdentity);
        mDisposables.add(
                observeComponentById("DefaultChatComponent", ChatContract.IChat.class)
                        .subscribe(iMessageFlowWithInputOpenComponent -> {
                            // The helper is built only when the chat component is delivered; until
                            // then groupAtHelper is null.
                            groupAtHelper = new GroupAtHelper(mContext, mEntityType, mIdentity,
                                    mDataSource, mTarget,
                                    (AbsComponentGroup) iMessageFlowWithInputOpenComponent);
                            groupAtHelper.onComponentLoaded((AbsComponentGroup) iMessageFlowWithInputOpenComponent);
                            messageFlowWithInputOpenComponent = iMessageFlowWithInputOpenComponent;
                        })
        );

        //获取群主信息
        if (mGroupOwner == null && mRxGroupMemberService != null) {
            // Only the first returned member is checked; it becomes mGroupOwner if it is non-null
            // and has a non-empty target id. Errors are swallowed, leaving mGroupOwner null, so a
            // later owner mention does nothing.
            mDisposables.add(mRxGroupMemberService.listGroupMemberWithGroupRole(mTarget, "2")
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<List<GroupMember>>() {
                        @Override
                        public void accept(List<GroupMember> roleOwners) throws Exception {
                            if (roleOwners != null && roleOwners.size() > 0) {
                                GroupMember roleOwner = roleOwners.get(0);
                                if (roleOwner != null && !TextUtils.isEmpty(roleOwner.getTargetId())) {
                                    mGroupOwner = roleOwner;
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            //ignore
                        }
                    }));
        }
    }

    @Override
    public boolean handleEvent(BubbleEvent<?> event) {
        if (equalsEvent(event, "event.message.input.texChanged")) {
            //只对群组聊天进行@功能的逻辑处理
            if (TextUtils.equals("G", mEntityType)) {
                // "count" is read without a containsKey check. "start" is passed as
                // afterTextLength and "before" as beforeTextLength, in the helper's argument
                // order: text, start, before, count.
                if (event.data != null
                        && event.data.containsKey("charsequence")
                        && event.data.containsKey("before")
                        && event.data.containsKey("start")) {
                    String inputText = ValueUtil.getString(event.data, "charsequence");
                    int beforeTextLength = ValueUtil.getInteger(event.data, "before");
                    int afterTextLength = ValueUtil.getInteger(event.data, "start");
                    int countTextLength = ValueUtil.getInteger(event.data, "count");
                    groupAtHelper.handleInputTextChange(inputText, afterTextLength, beforeTextLength, countTextLength);
                    // Returning here skips super.handleEvent; non-group chats and events missing a
                    // key fall through to it.
                    return false;
                }
            }
        } else if (equalsEvent(event, "event.message.msgflow.headLongClick")) {
            //只对群组聊天进行@功能的逻辑处理
            if (TextUtils.equals("G", mEntityType)) {
                // 不处理语音模式的点击头像事件
                if (null != messageFlowWithInputOpenComponent&&messageFlowWithInputOpenComponent.isAudioMode()) {
                    // In audio mode the long-press is consumed without adding a mention.
                    return true;
                }
                if (event.object instanceof MessageVO && ((MessageVO) event.object).originMessage != null) {
                    MessageVO messageVO = (MessageVO) event.object;
                    String senderName = messageVO.senderName;
                    Message originMessageObjectForAt = (Message)messageVO.originMessage;
                    Map<String , Object> viewMap = originMessageObjectForAt.getViewMap();
                    String groupNick = ValueUtil.getString(viewMap,"group_nick");
                    String remarkName= ValueUtil.getString(viewMap,"remark_name");
                    // Display name precedence is group_nick, then remark_name, then senderName;
                    // e.g. an empty group_nick and remark_name "R" yield "R".
                    if(!TextUtils.isEmpty(groupNick)){
                        senderName=groupNick;
                    }else if(!TextUtils.isEmpty(remarkName)){
                        senderName=remarkName;
                    }
                    if (messageVO.originMessage != null) {
                        Message message = (Message) messageVO.originMessage;
                        String senderId = message.getSender().getTargetId();
                        // Without a name or sender id, the event falls through to
                        // super.handleEvent.
                        if (!TextUtils.isEmpty(senderName) && !TextUtils.isEmpty(senderId)) {
                            groupAtHelper.processAt(message.getSender(), senderName, true);
                            return true;
                        }
                    }
                }
            }
        } else if (equalsEvent(event, "event.message.input.addAtGroupOwner")) {
            if (mGroupOwner != null && !TextUtils.isEmpty(mGroupOwner.getTargetId())) {
                // Target type "3" with the owner's id is the same form onReceive builds from
                // returned extras; the event is consumed even when no owner has been loaded.
                groupAtHelper.processAt(Target.obtain("3", mGroupOwner.getTargetId()), mGroupOwner.getDisplayName(), false);
            }
            return true;
        } else if (equalsEvent(event, "event.message.input.revoke")) {
            // event.object is cast to a list of Target. With boolArg0 set, one "#ALL" mention is
            // added instead of the individual targets; otherwise each target uses its own target
            // id as its display name.
            List<Target> targets = (List<Target>)event.object;
            boolean isAtAll = event.boolArg0;
            if(isAtAll){
                groupAtHelper.processAt(Target.obtain("3", "#ALL"), "#ALL");
            } else {
                if(targets != null){
                    for(Target target : targets){
                        groupAtHelper.processAt(target, target.getTargetId());
                    }
                }
            }
            return false;
        } else if (equalsEvent(event, "event.message.input.deleteText")) {//删除单个字符
            // The helper's result is returned directly, so super.handleEvent is not called for
            // deletions.
            return groupAtHelper.onDeleteChar((Editable) event.object);
        } else if (equalsEvent(event, "send")) {
            groupAtHelper.handleActionSend(event);
            return false;
        } else if (equalsEvent(event, "MPMEventQuoteAT")) {
            if (MessageLog.isDebug()) {
                MessageLog.d("quote", "GroupAtHelper handle quote");
            }
            if (event.object instanceof MessageVO && ((MessageVO) event.object).originMessage != null) {
                MessageVO messageVO = (MessageVO) event.object;
                String senderName = messageVO.senderName;
                // Here only group_nick overrides senderName, whenever that view map entry is
                // non-null.
                Object objGroupChatName = ((Message)messageVO.originMessage).getViewMap().get("group_nick");
                if(objGroupChatName!=null){
                    senderName=(String)objGroupChatName;
                }
                if (messageVO.originMessage != null) {
                    Message message = (Message) messageVO.originMessage;
                    String senderId = message.getSender().getTargetId();
                    String accountId = String.valueOf(mIAccount.getUserId());
                    // Quoting one's own message adds no mention and falls through to
                    // super.handleEvent; the account id is compared as a string.
                    if (!TextUtils.isEmpty(senderName) && !TextUtils.isEmpty(senderId) && !senderId.equals(accountId)) {
                        groupAtHelper.processAt(message.getSender(), senderName, false);
                        return false;
                    }
                }
            }
        } else if (equalsEvent(event, "event.message.input.renewAtMap")) {
            // This is the only handler that checks for a missing helper, and it then also reaches
            // super.handleEvent.
            if (groupAtHelper != null) {
                MessageLog.e(TAG, "at target map renewed");
                groupAtHelper.renewAtMap();
            }
        }
        // All events that did not return above reach this line, including events of handled types
        // whose conditions failed.
        return super.handleEvent(event);
    }


    @Override
    public void onReceive(final NotifyEvent<?> event) {
        super.onReceive(event);
        if (equalsActivityResult(event, 2004)) {
            // Soft input is restored before the result is inspected, even when event.object is not
            // an Intent.
            groupAtHelper.restoreSoftInput();
            if (event.object instanceof Intent) {
                // GroupAtActivity sets this extra under the same key; without it, a Target of type
                // "3" is built from the "userId" and "nickName" extras.
                ForwardingData forwardingData = ((Intent) (event.object)).getParcelableExtra("msg_return_share_profile_card");

                if (forwardingData != null) {
                    groupAtHelper.onAtResultBack(forwardingData);
                } else {
                    String userId = ((Intent) (event.object)).getStringExtra("userId");
                    String userName = ((Intent) (event.object)).getStringExtra("nickName");

                    Target target = Target.obtain("3", userId);
                    groupAtHelper.onAtResultBack(target, userName);
                }

            }
        }
    }

    @Override
    public void componentWillUnmount() {
        super.componentWillUnmount();
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }
}
