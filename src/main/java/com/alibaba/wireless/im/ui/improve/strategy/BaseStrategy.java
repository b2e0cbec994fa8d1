/*
 * Base for the chat abuse-handling strategies. It holds the chat components a subclass needs,
 * shows a blocking dialog when a message must not go out, and sends a message with its moderation
 * result attached. Subclasses choose in handlerAbuse whether to block, confirm or send. They also
 * override shouldImproveMessage, which sendMessageInner calls to pick between the typed text and
 * the rewrite from ImproveChatService.
 */
package com.alibaba.wireless.im.ui.improve.strategy;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.im.ui.improve.ImproveChatService;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.wangwang.ui2.talking.SharePreferenceHelper;
import com.taobao.message.chat.api.component.chatinput.InputContract;
import com.taobao.message.chat.component.composeinput.ChatComponent;
import com.taobao.message.chat.message.MessageSender;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.datasdk.facade.message.param.TextParam;
import com.taobao.uikit.extend.component.unify.Dialog.DialogAction;
import com.taobao.uikit.extend.component.unify.Dialog.TBMaterialDialog;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseStrategy implements IImproveStrategy {

    protected AbsComponentGroup mComponent;
    protected ChatComponent mChatComponent;
    protected InputContract.IInput mInputComponent;
    protected MessageSender mMessageSender;
    protected ImproveChatService mImproveChatService;

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    public BaseStrategy(AbsComponentGroup component, ChatComponent chatComponent,
                        InputContract.IInput iInput,
                        MessageSender messageSender, ImproveChatService improveChatLllm
    ) {
        mComponent = component;
        mChatComponent = chatComponent;
        mInputComponent = iInput;
        mMessageSender = messageSender;
        mImproveChatService = improveChatLllm;
    }

    /**
     * The default never rewrites, so a subclass that does not override this sends text exactly as
     * typed.
     */
    @Override
    public boolean shouldImproveMessage(Map<String, Object> result) {
        return false;
    }

    /**
     * Nothing is shown while mComponent is null. The dialog cannot be cancelled, and its only
     * button closes it and reopens the keyboard. Nothing is sent or cleared, so the draft stays in
     * the input for editing.
     */
    protected void showInterceptDialog() {
        if (mComponent != null) {
            new TBMaterialDialog.Builder(mComponent.getRuntimeContext().getContext())
                    .title("消息发送失败")
                    .content("当前消息包含不文明用语，暂无法发送，请修改后重发。")
                    .positiveText("立即修改")
                    .onPositive(new TBMaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull TBMaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            mInputComponent.showSoftInput();
                        }
                    }).cancelable(false)
                    .build().show();
        }
    }

    /**
     * Example: when the subclass returns true here, "abc" is sent as the text returned by
     * improve("abc", hitPosition), while ext keeps "abc" under originContext. A missing
     * hit_position reaches improve as the string "null".
     */
    protected void sendMessageInner(String targetMsg, Map<String, Object> result) {

        String hitPosition = String.valueOf(result.get("hit_position"));
        String s = shouldImproveMessage(result) ? mImproveChatService.improve(targetMsg, hitPosition) : targetMsg;
        TextParam msg = new TextParam(s);
        Map<String, Object> ext = new HashMap<>();
        ext.put("originContext", targetMsg);
        // The whole moderation map goes along as JSON. isSellerHit is 1 when SharePreferenceHelper
        // reports the current user as a seller, and 0 otherwise.
        ext.put("cbuViolateInfo", JSON.toJSONString(result));
        ext.put("isSellerHit", SharePreferenceHelper.isSeller(AliMemberHelper.getService().getUserId()) ? 1 : 0);
        msg.setExt(ext);
        mMessageSender.sendText(msg);
        // The input is cleared only after a send, so the blocking paths keep the draft.
        mInputComponent.cleanInputText();
    }

}
