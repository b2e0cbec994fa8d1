/*
 * Conversation-list row for system messages. Tapping navigates to the jump URL carried by the row,
 * but only when the item is a SystemConversationItemModel. Long press offers pin/unpin and delete,
 * routed to the shared ConversationService and to SystemMessageService rather than to a
 * per-account service. Binding shows the content or a placeholder.
 */
package com.alibaba.wireless.im.ui.home.custom;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.im.service.conversation.ConversationService;
import com.alibaba.wireless.im.service.conversation.model.ConversationItem;
import com.alibaba.wireless.im.service.conversation.model.SystemConversationItemModel;
import com.alibaba.wireless.im.service.systemmessage.SystemMessageService;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.wangwang.util.WWAliUtil;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageItemView extends DefaultConversationViewItem {

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    @Override
    protected void onItemClick(Context context, ConversationItem conversationModel) {
        // Only the system model carries a jump URL, so a tap on any other item type is a silent
        // no-op.
        if (!(conversationModel instanceof SystemConversationItemModel)) {
            return;
        }

        SystemConversationItemModel mSystemConversationModel = (SystemConversationItemModel) conversationModel;
        // The URL is parsed as it stands and handed to the navigator.
        Navn.from().to(Uri.parse(mSystemConversationModel.getJumpUrl()));
    }

    @Override
    protected void onItemLongClick(Context context, final ConversationItem conversationModel) {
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

        final boolean finalIsTop = isTop;
        // The cast requires the context to be an Activity; the menu entries map to positions 0 and
        // 1 below.
        WWAliUtil.showPopUpDialog((Activity) context, topMenu, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        UTLog.pageButtonClick("Msg_SessionList_MakeTop");
                        // Pinning goes through the shared conversation service with the pinned
                        // state from menu-open time.
                        ConversationService.getInstance().setConversationTopType(conversationModel.getConversationCode(), finalIsTop);
                        break;
                    case 1:
                        UTLog.pageButtonClick("Msg_SessionList_MakeDelete");
                        // Deletion is keyed by the conversation code and goes through the system
                        // message service, not the service used for pinning.
                        SystemMessageService.deleteMessage(conversationModel.getConversationCode());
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
        // Null or empty content falls back to a fixed placeholder text.
        if(!TextUtils.isEmpty(conversationModel.getContent())){
            holder.detail.setText(conversationModel.getContent());
        }else{
            holder.detail.setText("暂无消息");
        }
    }
}
