/*
 * Provides the "delete" entry of the group message long-press menu and removes the message through
 * the group message service. onBind returns a menu item with id 6. handleEvent accepts only the
 * menu-click event carrying that id, takes the original Message from the clicked MessageVO, and
 * either deletes it at once or first shows a confirm dialog on the UI thread, depending on the
 * props. deleteMsg turns the conversation code and message id into numbers, sends the delete
 * request and dispatches a chat menu-delete event.
 */
package com.taobao.message.chat.component.group.feature.menu;

import android.content.DialogInterface;

import com.alibaba.wireless.user.AliMemberHelper;
import com.taobao.message.chat.api.component.messageflow.BaseMenuPluginContract;
import com.taobao.message.chat.component.chat.ChatConstants;
import com.taobao.message.chat.component.messageflow.data.MessageVO;
import com.taobao.message.chat.component.messageflow.menuitem.AbsMessageMenuPlugin;
import com.taobao.message.chat.component.messageflow.menuitem.MessageMenuItem;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.datasdk.facade.inter.IGroupMessageServiceFacade;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.message.kit.util.UIHandler;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.message.launcher.api.MsgSdkAPI;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.group.model.DeleteMessageParam;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;
import com.taobao.uikit.extend.component.unify.Dialog.DialogAction;
import com.taobao.uikit.extend.component.unify.Dialog.TBMaterialDialog;
import com.taobao.uikit.extend.component.unify.TBButtonType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class GroupDeleteMenuPlugin extends AbsMessageMenuPlugin {
    private String mIdentify;
    private String mDataSource;
    @Override
    public void componentWillMount(BaseMenuPluginContract.BaseMenuPluginProps props) {
        super.componentWillMount(props);
        mIdentify = this.getRuntimeContext().getIdentifier();
        mDataSource = ChatConstants.getDataSourceType(this.getRuntimeContext().getParam());
    }

    @Override
    public MessageMenuItem onBind(Message message) {
        MessageMenuItem messageMenuItem = new MessageMenuItem();
        // Id 6 is the key handleEvent matches on. The flow menu sends each click back to the
        // plugin that bound that item id, so changing it here also requires changing it in
        // handleEvent.
        messageMenuItem.itemId = 6;
        messageMenuItem.name = "删除";
        messageMenuItem.icon = "delete";
        return messageMenuItem;
    }

    @Override
    public boolean handleEvent(BubbleEvent event) {
        // Consumes (returns true) only the click for id 6; event.object must be a MessageVO whose
        // originMessage is a Message, or the casts throw.
        if ("event.message.msgflow.menuitem.click".equals(event.name) &&  6 == event.intArg0){
            Message message = (Message) ((MessageVO)event.object).originMessage;
            if(getProps().isNeedConfirm()){
                // The dialog is built and shown in a task posted through UIHandler, not inside the
                // event handler itself.
                UIHandler.post(() -> {
                    TBMaterialDialog dialog =  new TBMaterialDialog.Builder(getRuntimeContext().getContext())
                            .title("将删除本条消息")
                            .positiveText("删除")
                            .negativeText("取消")
                            .positiveType(TBButtonType.ALERT)
                            .negativeType(TBButtonType.NORMAL)
                            .onPositive(new TBMaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(TBMaterialDialog dialog, DialogAction which) {
                                    deleteMsg(message);
                                    dialog.dismiss();
                                }
                            })
                            .onNegative(new TBMaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(TBMaterialDialog tbMaterialDialog, DialogAction dialogAction) {
                                    tbMaterialDialog.dismiss();
                                }
                            })
                            .build();
                    // Taps outside the dialog do nothing, while the back key cancels it and only
                    // dismisses; neither path deletes.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            dialogInterface.dismiss();
                        }
                    });
                    // If the activity is finishing the dialog is not shown, and the message is not
                    // deleted.
                    if(!getRuntimeContext().getContext().isFinishing()){
                        dialog.show();
                    }
                });
            }else{
                deleteMsg(message);
            }
            return true;
        }
        return super.handleEvent(event);
    }

    private void deleteMsg(Message message){
        List<Message> messageList = new ArrayList<>();
        messageList.add(message);
        // The group message service is looked up on each delete for the current user's identifier
        // and the "im_bc" data source.
        IGroupMessageServiceFacade messageServiceFacade = MsgSdkAPI.getInstance().getDataService(TaoIdentifierProvider.getIdentifier(AliMemberHelper.getService().getUserId()),"im_bc").getGroupMessageService();
        DeleteMessageParam deleteMessageParam = new DeleteMessageParam();
        try{
            // Both the conversation code and the message id must parse as long values. Example: a
            // non-numeric conversation code throws, the error is logged, and the method returns
            // without sending a request or dispatching the delete event.
            deleteMessageParam.groupId = Long.parseLong(message.getConversationCode());
            deleteMessageParam.messageIdList = Collections.singletonList(Long.parseLong(message.getCode().getMessageId()));
        }catch (Exception e){
            MsgLog.i("DeleteMenu","parse error");
            return;
        }
        // The callbacks only write to the log; nothing here reacts to success or failure.
        messageServiceFacade.deleteMessage(deleteMessageParam, new HashMap<>(), new DataCallback<Boolean>() {
            @Override
            public void onData(Boolean data) {
                MsgLog.i("DeleteMenu",data);
            }

            @Override
            public void onComplete() {
                MsgLog.i("DeleteMenu","onComplete");
            }

            @Override
            public void onError(String errorCode, String errorMessage, Object errorData) {
                MsgLog.e("DeleteMenu","onError:" + errorCode + errorMessage + errorData);
            }
        });
        // Dispatched right after the request is sent, not from the callback, so listeners see it
        // before the result is known and also when the delete later fails.
        dispatch(new BubbleEvent("event.message.chat.menuDelete"));
    }

    @Override
    public String getName() {
        // The long-press menu feature looks this plugin up by this exact name.
        return "component.group.menuitem.delete";
    }

    @Override
    public int getVersion() {
        return 0;
    }
}
