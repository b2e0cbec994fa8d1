/*
 * Conversation-list row for a chat held under one of the user's sub-accounts. Tapping opens the
 * chat using the target id, the self id and the conversation code. Long press shows a two-entry
 * menu whose choices act through the conversation service of the account found by the row's self
 * id. Binding shows the content or a placeholder.
 */
package com.alibaba.wireless.im.ui.home.custom;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.im.service.account.MultiAccountManager;
import com.alibaba.wireless.im.service.conversation.model.ConversationItem;
import com.alibaba.wireless.im.util.IMNavHelp;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.wangwang.util.WWAliUtil;

import java.util.ArrayList;
import java.util.List;

public class SubAccountIMMessageItemView extends DefaultConversationViewItem {

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    @Override
    public void onItemClick(Context context, final ConversationItem conversationModel) {
        IMNavHelp.navToChat(context, conversationModel.getTargetId(), conversationModel.getSelfId(), conversationModel.getConversationCode());
    }

    @Override
    public void onItemLongClick(final Context context, final ConversationItem conversationModel) {
        List<String> topMenu = new ArrayList<String>();
        // A non-zero position is read as pinned, so the first entry offers unpin; position 0
        // offers pin.
        boolean isTop = conversationModel.getPositon() != 0;
        if (isTop) {
            topMenu.add("取消置顶");
        } else {
            topMenu.add("置顶聊天");
        }

        topMenu.add("删除该消息");

        // The listener passes on the pinned state as it was when the menu opened, not a newly
        // computed value.
        final boolean finalIsTop = isTop;
        // The cast requires the context to be an Activity.
        WWAliUtil.showPopUpDialog((Activity) context, topMenu, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the menu list: 0 is the pin/unpin entry and 1 is delete. Any
                // other position is ignored.
                switch (position) {
                    case 0:
                        UTLog.pageButtonClick("Msg_SessionList_MakeTop");
                        // Uses the conversation service of the account that owns this chat (self
                        // id), not the target's.
                        MultiAccountManager.getInstance().getAccount(conversationModel.getSelfId()).getConversationService().setIMConversationTopType(conversationModel.getConversationCode(), finalIsTop);
                        break;
                    case 1:
                        UTLog.pageButtonClick("Msg_SessionList_MakeDelete");
                        MultiAccountManager.getInstance().getAccount(conversationModel.getSelfId()).getConversationService().deleteConversation(conversationModel.getConversationCode());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onBindView(Context context, DefaultConversationViewItem.MessageVH holder, ConversationItem conversationModel) {
        super.onBindView(context, holder,conversationModel);
        // Null or empty content falls back to a fixed placeholder instead of leaving the detail
        // line blank.
        if(!TextUtils.isEmpty(conversationModel.getContent())){
            holder.detail.setText(conversationModel.getContent());
        }else{
            holder.detail.setText("暂无消息");
        }
    }
}
