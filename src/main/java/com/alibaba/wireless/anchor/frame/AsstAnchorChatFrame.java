/*
 * Chat list for the assistant's live room that lets the assistant mute viewers. It sets scene 2 at
 * construction and anchor mode after the base view is built, then hooks a long press on any chat
 * item to a confirm dialog. Confirming calls AnchorBusiness.forbiddenWords with the current live
 * id, the topic and the message's user id, and reports the result in a toast.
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

public class AsstAnchorChatFrame extends ChatFrame {
    public AsstAnchorChatFrame(Context context, boolean landscape) {
        super(context, landscape);
        setScene(2);
    }

    @Override
    public void onCreateView(ViewGroup parent) {
        super.onCreateView(parent);
        mAdapter.setLongClick(new ChatListAdapter.ChatItemLongClick() {
            @Override
            public void onLongClick(final ChatMessage item) {
                // Each long-pressed message is passed unchanged to itemLongClick.
                itemLongClick(item);
            }
        });
        setAnchor(true);
    }

    @Override
    protected void goodsClick(MessageProviderExtend.OfferModel model) {
    }

    private void itemLongClick(final ChatMessage item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                // mUserId is sent as its decimal string, together with the current live id and
                // topic.
                AnchorBusiness.forbiddenWords(LiveDataManager.getInstance().getLiveId(),
                    LiveDataManager.getInstance().getTopic(), String.valueOf(item.mUserId), new ILiveNetworkListener<AliLiveSendData>() {
                        @Override
                        public void onError(AliLiveSendData data) {
                            // A failure without a resultModel shows a generic failure toast;
                            // otherwise the server's errorMsg is shown.
                            if (data.resultModel == null) {
                                ToastUtil.showToast("禁言失败");
                                return;
                            }
                            ToastUtil.showToast(data.resultModel.errorMsg);
                        }

                        @Override
                        public void onSuccess(AliLiveSendData data) {
                            ToastUtil.showToast("禁言成功");
                            dialog.dismiss();
                        }
                    });
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        //设置Message
        builder.setMessage("禁言此用户？");
        AlertDialog alertDialog = builder.create();
        // Outside taps do not close it, so the choice has to be made with one of the buttons.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.show();
    }
}
