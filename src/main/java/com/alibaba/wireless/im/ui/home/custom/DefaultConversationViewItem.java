/*
 * Builds and fills the list row that ConversationViewFactory.getItem returns for any conversation
 * type without a registered builder. onCreateView inflates the row layout into a MessageVH, whose
 * initViews looks up each child view. onBindView first clears the recycled holder, then sets
 * avatar, name, last message, time, unread badge and the pin, mute and divider marks from the
 * ConversationItem. A tap opens the chat with the other side's id and the own id. A long press
 * shows a two-entry popup, and the chosen position makes ConversationService pin, unpin or delete
 * the conversation by its code.
 */
package com.alibaba.wireless.im.ui.home.custom;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.im.service.conversation.ConversationService;
import com.alibaba.wireless.im.service.conversation.model.ConversationItem;
import com.alibaba.wireless.im.util.IMNameUtil;
import com.alibaba.wireless.im.util.IMNavHelp;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.wangwang.util.WWAliUtil;
import com.alibaba.wireless.wangwang.util.widget.RedDotNew;
import com.alibaba.wireless.widget.ConverterImageView;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of a one-to-one conversation: avatar, name, last message, time, unread count and the
 * pinned mark. A tap opens the chat; a long press offers pin and delete.
 */
public class DefaultConversationViewItem implements ConversationViewItem<DefaultConversationViewItem.MessageVH> {

    @Override
    public MessageVH onCreateView(Context context, ViewGroup parent) {
        // attachToRoot is false so that the RecyclerView adds the row itself; the parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.conversation_list_item, parent, false);
        return new MessageVH(view);
    }

    @Override
    public void onBindView(Context context, MessageVH holder, ConversationItem conversationModel) {
        // Holders are recycled, so the state an earlier row left behind (detail text, grey avatar,
        // badge, online icon) is cleared first; the badge then stays hidden unless the unread
        // count below shows it.
        holder.resetViews();
        String headPath = conversationModel.getHeadPath();
        if (TextUtils.isEmpty(headPath)) {
            holder.avatar.setImageResource(R.drawable.im_default_avatar);
        } else {
            ImageService imageService = ServiceManager.get(ImageService.class);
            imageService.bindImage(holder.avatar, headPath);
        }
        String name = conversationModel.getConversationName();
        // The name falls back to a shortened target nick, or to the target id when the nick is
        // null; an empty but non-null nick is still used.
        if (TextUtils.isEmpty(name)) {
            name = IMNameUtil.getShortName(conversationModel.getTargetNick() != null
                    ? conversationModel.getTargetNick() : conversationModel.getTargetId());
        }
        holder.name.setText(name);
        holder.detail.setText(conversationModel.getContent());
        // A zero timestamp means there is no message time, so the time shows an empty string
        // instead of a formatted date.
        holder.time.setText(conversationModel.getTimestamp() == 0 ? "" : WWAliUtil.formatMsgDate(conversationModel.getTimestamp()));
        if (conversationModel.getUnReadCount() > 0) {
            holder.redDot.setVisibility(View.VISIBLE);
            // The flag is true only for remind type 0, the same value that hides noMsgIcon below;
            // for example, 3 unread with remind type 1 passes 3 with false and shows the icon.
            holder.redDot.setNum(conversationModel.getUnReadCount(), conversationModel.getRemindType() == 0);
        }
        // Any non-zero position counts as pinned; the long-press menu uses the same test to pick
        // its first label.
        holder.setTopIcon.setVisibility(conversationModel.getPositon() != 0 ? View.VISIBLE : View.GONE);
        holder.noMsgIcon.setVisibility(conversationModel.getRemindType() == 0 ? View.GONE : View.VISIBLE);
        holder.itemEdge.setVisibility(conversationModel.isNoEdge() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(Context context, ConversationItem conversationModel) {
        IMNavHelp.navToChat(context, conversationModel.getTargetId(), conversationModel.getSelfId());
    }

    @Override
    public void onItemLongClick(Context context, final ConversationItem conversationModel) {
        // isTop is captured when the menu opens, so the first entry sends its negation even if the
        // pin state changes before the user picks.
        final boolean isTop = conversationModel.getPositon() != 0;
        List<String> menu = new ArrayList<>();
        menu.add(isTop ? "取消置顶" : "置顶聊天");
        menu.add("删除该消息");
        // The context is cast to Activity for the popup, so a caller passing a non-Activity
        // context gets a ClassCastException.
        WWAliUtil.showPopUpDialog((Activity) context, menu, (parent, view, position, id) -> {
            if (position == 0) {
                ConversationService.getInstance().setConversationTopType(conversationModel.getConversationCode(), !isTop);
            } else if (position == 1) {
                ConversationService.getInstance().deleteConversation(conversationModel.getConversationCode());
            }
        });
    }

    public static class MessageVH extends AliRecyclerAdapter.AliViewHolder {
        public TextView name;
        public TextView detail;
        public ConverterImageView avatar;
        public TextView time;
        public RedDotNew redDot;
        public View itemEdge;
        public ImageView noMsgIcon;
        public ImageView setTopIcon;
        public ImageView relevanceOnlineIcon;

        public MessageVH(View itemView) {
            super(itemView);
        }

        @Override
        public void initViews(View view) {
            name = (TextView) view.findViewById(R.id.item_name);
            detail = (TextView) view.findViewById(R.id.item_detail);
            time = (TextView) view.findViewById(R.id.item_time);
            redDot = (RedDotNew) view.findViewById(R.id.item_avatar_red_dot);
            avatar = (ConverterImageView) view.findViewById(R.id.item_avatar);
            itemEdge = view.findViewById(R.id.item_edge);
            noMsgIcon = (ImageView) view.findViewById(R.id.item_no_msg_icon);
            setTopIcon = (ImageView) view.findViewById(R.id.item_settop_icon);
            relevanceOnlineIcon = (ImageView) view.findViewById(R.id.item_relevance_online_icon);
        }

        public void resetViews() {
            detail.setText("");
            avatar.toColorful();
            redDot.setVisibility(View.GONE);
            relevanceOnlineIcon.setVisibility(View.GONE);
        }
    }
}
