/*
 * Adds anchor moderation to the shared chat list. The frame runs as scene 1 in anchor mode, and a
 * long press on a chat message asks for confirmation before requesting that the sender be muted in
 * the current live. Success and failure are both reported by toast.
 */
package com.alibaba.wireless.anchor.frame;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.mtop.AnchorBusiness;
import com.alibaba.wireless.anchor.mtop.ILiveNetworkListener;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveSendData;
import com.alibaba.wireless.livecore.adapter.ChatListAdapter;
import com.alibaba.wireless.livecore.core.MessageProviderExtend;
import com.alibaba.wireless.livecore.frame.chat.ChatFrame;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.taolive.sdk.model.message.ChatMessage;

public class AnchorChatFrame extends ChatFrame {
    /**
     * Taps on goods in chat do nothing on the anchor side.
     */
    @Override
    protected void goodsClick(MessageProviderExtend.OfferModel offerModel) {
    }

    public AnchorChatFrame(Context context, boolean landscape) {
        super(context, landscape);
        setScene(1);
        setAnchor(true);
    }

    @Override
    public void onCreateView(ViewGroup viewGroup) {
        super.onCreateView(viewGroup);
        // Once the base view is built, long presses on messages go to itemLongClick, and anchor
        // mode is set again afterwards.
        this.mAdapter.setLongClick(new ChatListAdapter.ChatItemLongClick() {
            @Override
            public void onLongClick(ChatMessage chatMessage) {
                AnchorChatFrame.this.itemLongClick(chatMessage);
            }
        });
        setAnchor(true);
    }

    private void itemLongClick(final ChatMessage chatMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.mContext);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, int i) {
                // Mutes by the message sender's user id, turned into a string, for the current
                // live id and topic.
                AnchorBusiness.forbiddenWords(LiveDataManager.getInstance().getLiveId(), LiveDataManager.getInstance().getTopic(), String.valueOf(chatMessage.mUserId), new ILiveNetworkListener<AliLiveSendData>() {
                    @Override
                    public void onError(AliLiveSendData aliLiveSendData) {
                        // Shows a fixed toast when the error response has no resultModel;
                        // otherwise shows its errorMsg.
                        if (aliLiveSendData.resultModel == null) {
                            ToastUtil.showToast("禁言失败");
                        } else {
                            ToastUtil.showToast(aliLiveSendData.resultModel.errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(AliLiveSendData aliLiveSendData) {
                        ToastUtil.showToast("禁言成功");
                        // The dialog is dismissed here only on success.
                        dialogInterface.dismiss();
                    }
                });
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setMessage("禁言此用户？");
        AlertDialog create = builder.create();
        // A touch outside the dialog does not dismiss it, so the user picks confirm or cancel.
        create.setCanceledOnTouchOutside(false);
        // Window features must be requested before show.
        create.requestWindowFeature(Window.FEATURE_NO_TITLE);
        create.show();
    }
}
