/*
 * Customizes the default conversation row for AgooConversationItem entries: a click opens the
 * channel named by the item's target id and conversation name, and binding adds a sub-channel tag,
 * an extra tag when important messages are unread, a tag list and fallback detail text. Other item
 * types keep the parent's binding.
 */
package com.alibaba.wireless.msg.im.ui.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.im.service.conversation.model.ConversationItem;
import com.alibaba.wireless.im.ui.home.custom.DefaultConversationViewItem;
import com.alibaba.wireless.msg.im.model.AgooConversationItem;
import com.alibaba.wireless.msg.im.util.MsgNavUtil;
import com.alibaba.wireless.wangwang.util.TagUtil;

public class AgooItemView extends DefaultConversationViewItem {

    static {
        Dog.watch(340, "com.alibaba.wireless:divine_msg");
    }

    @Override
    protected void onItemClick(Context context, ConversationItem item) {
        MsgNavUtil.startActivityToChannel(item.getTargetId(), item.getConversationName());
    }

    @Override
    public void onBindView(Context context, MessageVH mvh, ConversationItem item) {
        // Parent binding runs first so the fields set below override its output for Agoo items.
        super.onBindView(context, mvh, item);
        if(item instanceof AgooConversationItem) {
            AgooConversationItem agooItem = (AgooConversationItem) item;
            mvh.readed.setVisibility(View.VISIBLE);
            mvh.readed.setText(TagUtil.getContentWithDarkTag(agooItem.getSubChannel(),null));
            if(agooItem.getUnReadImportantCount() > 0){
                // Prepends a light tag reading 重要 to the dark sub-channel tag already in the view,
                // so both show while at least one important message is unread.
                mvh.readed.setText(TagUtil.getContentWithLightTag("重要",mvh.readed.getText()));
            }
            if (agooItem.getTags() != null) {
                mvh.tags.setVisibility(View.VISIBLE);
                mvh.tags.setText(TagUtil.getContentWithTagList(agooItem.getTag()));
            }
            if(!TextUtils.isEmpty(item.getContent())){
                mvh.detail.setText(item.getContent());
            } else {
                mvh.detail.setText("暂无消息");
            }
        }
    }
}
