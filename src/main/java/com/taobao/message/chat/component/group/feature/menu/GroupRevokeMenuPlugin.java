/*
 * Adds a revoke item to a group chat message's menu and revokes the message when that item is
 * clicked. componentWillMount must run first, since it stores the account identifier that check
 * reads. check decides whether the item is offered, and onBind builds it with id 2. handleEvent
 * matches a menu click carrying that same id, sends an asynchronous revoke request through the
 * group message service, and then bubbles a menuRevoke event up to the parent.
 */
package com.taobao.message.chat.component.group.feature.menu;

import com.alibaba.wireless.user.AliMemberHelper;
import com.taobao.message.account.AccountContainer;
import com.taobao.message.chat.api.component.messageflow.BaseMenuPluginContract;
import com.taobao.message.chat.component.chat.ChatConstants;
import com.taobao.message.chat.component.messageflow.data.MessageVO;
import com.taobao.message.chat.component.messageflow.menuitem.AbsMessageMenuPlugin;
import com.taobao.message.chat.component.messageflow.menuitem.MessageMenuItem;
import com.taobao.message.chat.component.messageflow.menuitem.revoke.NewWithDrawService;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.datasdk.facade.inter.IGroupMessageServiceFacade;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.message.launcher.api.MsgSdkAPI;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.group.model.RevokeMessageParam;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;

import java.util.HashMap;

/**
 * 群组撤回消息菜单
 */
public class GroupRevokeMenuPlugin extends AbsMessageMenuPlugin {
    /**
     * This is the window passed to NewWithDrawService.isSupportWithdrawMessage; 120 * 1000 =
     * 120000, so the value is in milliseconds.
     */
    private final static int WITHDRAW_DURATION = 120 * 1000;//2分钟后不能撤回
    private String mIdentify;
    private String mDataSource;

    @Override
    public void componentWillMount(BaseMenuPluginContract.BaseMenuPluginProps baseMenuPluginProps) {
        super.componentWillMount(baseMenuPluginProps);
        // check looks up the account by this identifier, so check must not be called before the
        // component mounts.
        mIdentify = getRuntimeContext().getIdentifier();
        mDataSource = ChatConstants.getDataSourceType(getRuntimeContext().getParam());
    }

    @Override
    public boolean check(MessageVO messageVO) {
        // A null message never gets a revoke item.
        if (messageVO == null) {
            return false;
        }
        // Both conditions must hold: the withdraw service must accept the current account's long
        // nick, the original message and the 120000 window, and the message's headType must be 2.
        return NewWithDrawService.isSupportWithdrawMessage(AccountContainer.getInstance().getAccount(mIdentify).getLongNick(),
                (Message) messageVO.originMessage, WITHDRAW_DURATION) && messageVO.headType == 2;
    }

    @Override
    public MessageMenuItem onBind(Message message) {
        MessageMenuItem item = new MessageMenuItem();
        // handleEvent compares intArg0 against this id 2, so the two values must change together.
        item.itemId = 2;
        item.name = "撤回";
        item.icon = "repeal";
        return item;
    }

    @Override
    public boolean handleEvent(BubbleEvent event) {
        // Only clicks whose intArg0 is 2 are handled here; every other event falls through to the
        // parent class.
        if ("event.message.msgflow.menuitem.click".equals(event.name) && 2 == event.intArg0) {
            Message originMessage = (Message) ((MessageVO) event.object).originMessage;
            // The service is fetched for the logged-in member's identifier and the im_bc data
            // source, not for mIdentify.
            IGroupMessageServiceFacade groupMessageService = MsgSdkAPI.getInstance().getDataService(TaoIdentifierProvider.getIdentifier(AliMemberHelper.getService().getUserId()),"im_bc").getGroupMessageService();
            RevokeMessageParam revokeMessageParam = new RevokeMessageParam();
            // Both ids must parse as longs. A non-numeric or null code, or a null message code,
            // makes the catch return false, so no request is sent and no event is dispatched.
            try {
                revokeMessageParam.groupId = Long.parseLong(originMessage.getConversationCode());
                revokeMessageParam.messageId = Long.parseLong(originMessage.getCode().getMessageId());
            } catch (Exception e) {
                return false;
            }
            // The revoke runs asynchronously and its callback only logs. A failed revoke reaches
            // onError but does not change what this method returns.
            groupMessageService.revokeMessage(revokeMessageParam, new HashMap<String, Object>(), new DataCallback<Boolean>() {

                @Override
                public void onData(Boolean aBoolean) {
                    MsgLog.i("DeleteMenu", aBoolean);
                }

                @Override
                public void onComplete() {
                    MsgLog.i("DeleteMenu", "onComplete");
                }

                @Override
                public void onError(String errorCode, String errorInfo, Object errorData) {
                    MsgLog.e("DeleteMenu", "onError:" + errorCode + errorInfo + errorData);
                }
            });
            // This event is dispatched without waiting for the callback, so listeners hear of the
            // revoke whatever its outcome.
            dispatch(new BubbleEvent("event.message.chat.menuRevoke"));
            // Returning true marks the click as consumed.
            return true;
        } else {
            return super.handleEvent(event);
        }
    }

    @Override
    public String getName() {
        return "component.group.menuitem.revoke";
    }

    @Override
    public int getVersion() {
        return 0;
    }
}
