/*
 * Conversation-list row for a linked account. Binding shows the content, or a fixed placeholder
 * when the content is null or empty. It also shows the relevance icon, picks its image from the
 * account's status, and hides the set-top icon. Tapping opens the sub-account screen with the
 * row's target id and name, and long press does nothing.
 */
package com.alibaba.wireless.im.ui.home.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.im.service.account.MultiAccountManager;
import com.alibaba.wireless.im.service.conversation.model.ConversationItem;
import com.alibaba.wireless.im.ui.status.adapter.AccountStatus;
import com.alibaba.wireless.im.util.IMNavHelp;
import com.alibaba.wireless.wangwang.R;

public class MultiAccountItemView extends DefaultConversationViewItem {

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    @Override
    public void onItemClick(Context context, ConversationItem conversationModel) {
        IMNavHelp.startActivityToSubAccount(context, conversationModel.getTargetId(), conversationModel.getConversationName());
    }

    @Override
    public void onBindView(Context context, DefaultConversationViewItem.MessageVH holder, ConversationItem conversationModel) {
        super.onBindView(context, holder,conversationModel);
        if(!TextUtils.isEmpty(conversationModel.getContent())){
            holder.detail.setText(conversationModel.getContent());
        }else{
            holder.detail.setText("暂无消息");
        }

        holder.relevanceOnlineIcon.setVisibility(View.VISIBLE);

        // The account is looked up by target id once per status check. ONLINE and SUSPEND each get
        // their own drawable, and any other status falls to the offline image.
        if(AccountStatus.ONLINE.equals(MultiAccountManager.getInstance().getAccount(conversationModel.getTargetId()).getStatus())) {
            holder.relevanceOnlineIcon.setImageResource(R.drawable.im_relevance_online);
        }else if(AccountStatus.SUSPEND.equals(MultiAccountManager.getInstance().getAccount(conversationModel.getTargetId()).getStatus())){
            holder.relevanceOnlineIcon.setImageResource(R.drawable.relevance_suspend);
        }else {
            holder.relevanceOnlineIcon.setImageResource(R.drawable.relevance_offline);
        }

        // Set after super.onBindView, so this row never shows the top marker, whatever the base
        // binding chose.
        holder.setTopIcon.setVisibility(View.GONE);

    }

    /**
     * Long press is a no-op for these rows, so no pin or delete menu appears.
     */
    @Override
    public void onItemLongClick(Context context, ConversationItem conversationModel) {

    }

}
