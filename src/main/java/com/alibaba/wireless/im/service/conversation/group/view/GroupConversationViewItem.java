package com.alibaba.wireless.im.service.conversation.group.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.im.service.conversation.ConversationService;
import com.alibaba.wireless.im.service.conversation.group.GroupMessageService;
import com.alibaba.wireless.im.service.conversation.group.model.GroupConversationItemModel;
import com.alibaba.wireless.im.service.conversation.group.nav.GroupNavTools;
import com.alibaba.wireless.im.service.conversation.model.ConversationItem;
import com.alibaba.wireless.im.ui.home.custom.ConversationViewItem;
import com.alibaba.wireless.im.util.IMNameUtil;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.wangwang.util.WWAliUtil;
import com.alibaba.wireless.wangwang.util.widget.RedDotNew;
import com.alibaba.wireless.widget.ConverterImageView;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerAdapter;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MessageSummary;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组会话
 */
public class GroupConversationViewItem implements ConversationViewItem<GroupConversationViewItem.MessageVH> {

    /**
     * Null items and non-group items leave the holder untouched.
     */
    @Override
    public void onBindView(Context context, MessageVH holder, ConversationItem itemData) {
        if (itemData == null) {
            return;
        }
        if (itemData instanceof GroupConversationItemModel) {
            GroupConversationItemModel itemModel = (GroupConversationItemModel) itemData;
            // Holders are recycled, so old state must be cleared before binding. The red dot is
            // only ever made visible below, so this reset is what hides it when the unread count
            // is 0.
            holder.resetViews();
            ImageService imageService = ServiceManager.get(ImageService.class);
            int count = itemModel.getUnReadCount();
            if (count > 0) {
                holder.redDot.setVisibility(View.VISIBLE);
                // The second argument is true only when remindType is 0.
                holder.redDot.setNum(itemModel.getUnReadCount(), itemModel.getRemindType() == 0);
            }
            // Any non-zero position marks the conversation as pinned.
            if (itemModel.getPositon() != 0) {
                holder.setTopIcon.setVisibility(View.VISIBLE);
            } else {
                holder.setTopIcon.setVisibility(View.GONE);
            }

            String headPath = itemModel.getHeadPath();
            if (TextUtils.isEmpty(headPath)) {
                if (holder.avatar.getDrawable() == null) {
                    holder.avatar.setImageDrawable(context.getResources()
                            .getDrawable(R.drawable.im_default_avatar));
                }
            } else {
                imageService.bindImage(holder.avatar, headPath);
            }
            String groungName = itemModel.getConversationName();
            // When the conversation name is empty, the short form of the target nick is shown
            // instead.
            String name =
                    TextUtils.isEmpty(groungName) ?
                            IMNameUtil.getShortName(itemModel.getTargetNick()) :
                            groungName;
            holder.name.setText(name);
            // A timestamp of 0 means there is no time, so the field is blanked rather than
            // formatting epoch zero.
            if (itemModel.getTimestamp() == 0) {
                holder.time.setText("");
            } else {
                holder.time.setText(WWAliUtil.formatMsgDate(itemModel.getTimestamp()));
            }
            if (itemModel.getRemindType() == 0) {
                holder.noMsgIcon.setVisibility(View.GONE);
            } else {
                holder.noMsgIcon.setVisibility(View.VISIBLE);
            }
            // 8: group conversation type
            if (8 == itemModel.getConversationType()) {
                // Other conversation types keep the empty detail text set by resetViews.
                showLastMessageDetail(itemModel.getLatestMessage(), holder, itemModel, context);
            }
        }
    }

    /**
     * Only originSummary is used here, with the placeholder shown when it is null or empty.
     */
    private void showLastMessageDetail(MessageSummary lastMessage,
                                       final MessageVH holder,
                                       GroupConversationItemModel itemData,
                                       Context context) {
        String content = itemData.getOriginSummary();
        if (!TextUtils.isEmpty(content)) {
            holder.detail.setText(content);
        } else {
            holder.detail.setText("暂无消息");
        }
    }

    /**
     * When useAt is set, content is parsed as JSON with "atids" and "at_all". A highlighted tag is
     * then put before originSummary. A null message or empty content shows the placeholder.
     */
    private void showLastMessageDetailWithAt(MessageSummary lastMessage,
                                             final MessageVH holder,
                                             GroupConversationItemModel itemData,
                                             Context context) {
        if (lastMessage != null) {
            String content = lastMessage.getContent();
            if (TextUtils.isEmpty(content)) {
                holder.detail.setText("暂无消息");
            } else {
                try {
                    boolean showAt = itemData.isUseAt();  //@属性的时候,转换成JSON 取出@用户      不@的时候使用原文
                    String origin = itemData.getOriginSummary();
                    if (showAt) {
                        JSONObject jsonObject = JSON.parseObject(content);
                        JSONArray array = jsonObject.getJSONArray("atids");
                        // A missing "at_all" key counts as false.
                        boolean atAll = jsonObject.getBoolean("at_all") == null ? false : jsonObject.getBoolean("at_all") ? true : false;
                        if (atAll) {
                            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                            String at_all = "[@所有人]";
                            stringBuilder.append(at_all);
                            ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.color_at_message));
                            // The span covers only the tag, e.g. 0 to 6 for "[@所有人]".
                            // EXCLUSIVE_EXCLUSIVE keeps the text appended next uncolored.
                            stringBuilder.setSpan(span, 0, at_all.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            stringBuilder.append(origin);
                            holder.detail.setText(stringBuilder);
                        } else {
                            boolean hasMe = false;
                            String me = AliMemberHelper.getService().getLoginId();
                            // If "atids" is absent, array is null. The catch below then shows the
                            // raw content.
                            for (int i = 0; i < array.size(); i++) {
                                if (me.equals((String) array.get(i))) {
                                    hasMe = true;
                                    break;
                                }
                            }
                            if (hasMe) {
                                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                                String at_all = "[有人@我]";
                                stringBuilder.append(at_all);
                                ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.color_at_message));
                                stringBuilder.setSpan(span, 0, at_all.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                stringBuilder.append(origin);
                                holder.detail.setText(stringBuilder);
                            } else {
                                holder.detail.setText(origin);
                            }
                        }
                    } else {
                        holder.detail.setText(origin);
                    }
                } catch (Exception e) {
                    holder.detail.setText(lastMessage.getContent());
                }
            }
        } else {
            holder.detail.setText("暂无消息");
        }

    }


    @Override
    public MessageVH onCreateView(Context context, ViewGroup parent) {
        // Passing the parent with attach set to false gives the view correct layout params. The
        // RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(
                R.layout.conversaton_list_group_item, parent, false);

        MessageVH vh = new MessageVH(view, context);

        return vh;
    }

    @Override
    public void onItemClick(Context context, ConversationItem itemData) {
        if (itemData instanceof GroupConversationItemModel) {
            GroupConversationItemModel model = (GroupConversationItemModel) itemData;
            GroupNavTools.navToGroupChat(context, model.getGroupId(), model.getGroupName());
        }
    }

    @Override
    public void onItemLongClick(Context context, ConversationItem itemData) {
        // Only group items get the long-press menu.
        if (!(itemData instanceof GroupConversationItemModel)) {
            return;
        }
        GroupConversationItemModel itemModel = (GroupConversationItemModel) itemData;
        final boolean isTop;
        if (itemModel.getPositon() != 0) {
            isTop = true;
        } else {
            isTop = false;
        }
        final boolean noDisturb;

        if (itemModel.getRemindType() == 0) {
            noDisturb = true;
        } else {
            noDisturb = false;
        }
        final long groupId = itemModel.getGroupId();
        String conversationCode = itemModel.getConversationCode();
        // The order of this list must match the switch indices 0 to 3 below.
        List<String> list = new ArrayList<>();
        list.add((isTop ? "取消置顶" : "置顶聊天"));
        list.add("删除该会话");
        list.add((noDisturb ? "免打扰" : "取消免打扰"));
        list.add("复制群名称");
        // The cast requires the click to come from an Activity context.
        WWAliUtil.showPopUpDialog((Activity) context, list, (parent, view, position, id) -> {
            switch (position) {
                case 0:
                    // The pin state is keyed by the group id as a string and set to the opposite
                    // of the current state.
                    ConversationService.getInstance().setConversationTopType(String.valueOf(groupId), !isTop);
                    break;
                case 1:
                    GroupMessageService.getInstance().deleteGroupMessage(groupId, conversationCode);
                    break;
                case 2:
                    // Passes the opposite of the current noDisturb flag.
                    GroupMessageService.getInstance().setGroupMessageRemind(groupId, !noDisturb);
                    break;
                case 3:
                    copyConversationName(context, itemModel);

                default:
                    break;
            }
        });


    }

    /**
     * Copies the short form of the target nick and confirms it with a toast.
     */
    private void copyConversationName(Context context, ConversationItem itemData) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", IMNameUtil.getShortName(itemData.getTargetNick()));
        clipboardManager.setPrimaryClip(clipData);
        ToastUtil.showToast("群名称已复制到剪贴板", true);
    }

    /**
     * The view fields stay null until initViews has run.
     */
    public static class MessageVH extends AliRecyclerAdapter.AliViewHolder {
        public TextView name;
        public TextView detail;
        public ConverterImageView avatar;
        public TextView time;
        public RedDotNew redDot;
        public View itemEdge;
        public ImageView noMsgIcon;
        public ImageView setTopIcon;
        public Context mContext;

        public MessageVH(View itemView, Context context) {
            super(itemView);
            mContext = context;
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
        }

        /**
         * Clears the per-row state that onBindView only sets conditionally. toColorful puts the
         * avatar back to full color.
         */
        public void resetViews() {
            detail.setText("");
            avatar.toColorful();
            redDot.setVisibility(View.GONE);
            itemEdge.setVisibility(View.GONE);
        }
    }


}
