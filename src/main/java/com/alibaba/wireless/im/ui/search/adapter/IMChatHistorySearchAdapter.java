/*
 * RecyclerView adapter for chat-history search rows. It holds a list of IMChatHistorySearchResult
 * and a keyword, and each ListVH fills in the avatar, name, highlighted content and optional
 * remark, then decides where a tap navigates. The keyword is a static field, so every adapter
 * instance and every ListVH read the value from the latest setKey call. A tap opens the chat
 * directly when the row has no message model or exactly one matching message; otherwise it opens
 * the list of that conversation's matching messages.
 */
package com.alibaba.wireless.im.ui.search.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.im.ui.search.model.IMChatHistorySearchResult;
import com.alibaba.wireless.im.ui.search.util.SearchStrUtil;
import com.alibaba.wireless.im.util.ChatAccountIdManager;
import com.alibaba.wireless.im.util.IMNavHelp;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.wangwang.util.WWAliUtil;
import com.alibaba.wireless.widget.ConverterImageView;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerAdapter;

import java.util.List;

public class IMChatHistorySearchAdapter extends AliRecyclerAdapter {

    private Activity mContext;

    /**
     * Static so the static ListVH class can read it; setKey overwrites it for all instances at
     * once.
     */
    public static String key;

    private List<IMChatHistorySearchResult> IMChatHistorySearchResultData;

    public IMChatHistorySearchAdapter(Activity context) {
        mContext = context;
    }

    @Override
    public AliViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext.getApplicationContext()).
                inflate(R.layout.im_search_conversation_list_item, parent, false);
        return new ListVH(view, mContext);
    }

    @Override
    public void onBindItemViewHolder(AliViewHolder holder, int position) {
        ((ListVH) holder).setItem(getItem(position));
    }



    @Override
    public int getDataItemCount() {
        return IMChatHistorySearchResultData == null ? 0 : IMChatHistorySearchResultData.size();
    }

    public IMChatHistorySearchResult getItem(int position) {
        // Returns null for a position at or beyond the list size; it relies on setList having been
        // called first.
        return position < IMChatHistorySearchResultData.size() ? IMChatHistorySearchResultData.get(position) : null;
    }

    /**
     * Stores the caller's list as given; the caller must call notifyDataSetChanged afterwards, as
     * IMSearchShopMessageActivity does.
     */
    public void setList(List<IMChatHistorySearchResult> IMChatHistorySearchResultData) {
        this.IMChatHistorySearchResultData = IMChatHistorySearchResultData;
    }

    public List<IMChatHistorySearchResult> getList() {
        return IMChatHistorySearchResultData;
    }

    public void setKey(String key1) {
        key = key1;
    }

    public static class ListVH extends AliViewHolder {
        private TextView viewConversationName;
        private TextView viewConversationContent;
        private TextView viewRemark;
        private ConverterImageView converterConversation;
        private ImageService mImageService;
        private Activity context;

        public ListVH(View itemView, Activity context) {
            super(itemView);
            // The image service is looked up once per holder and reused on every bind.
            mImageService = ServiceManager.get(ImageService.class);
            this.context = context;
        }

        @Override
        public void initViews(View view) {
            viewConversationName = (TextView) view.findViewById(R.id.item_name);
            viewConversationContent = (TextView) view.findViewById(R.id.item_content);
            viewRemark = (TextView) view.findViewById(R.id.item_remark);
            converterConversation = (ConverterImageView) view.findViewById(R.id.item_avatar);
        }

        /**
         * Avatar, name and content are set only when the item has them. The remark line is shown
         * only when a remark exists, wrapped in parentheses and highlighted, and is hidden
         * otherwise.
         */
        public void setItem(final IMChatHistorySearchResult IMChatHistorySearchResult) {

            if (!TextUtils.isEmpty(IMChatHistorySearchResult.getHeadPath())) {
                mImageService.bindImage(converterConversation, IMChatHistorySearchResult.getHeadPath());
            }

            if (!TextUtils.isEmpty(IMChatHistorySearchResult.getName())) {
                // The name passes through WWAliUtil.getName before display instead of being shown
                // raw.
                viewConversationName.setText(WWAliUtil.getName(IMChatHistorySearchResult.getName()));
            }

            if (!TextUtils.isEmpty(IMChatHistorySearchResult.getContent())) {
                // Highlights the shared static key within the message content.
                SearchStrUtil.showHighlightText(IMChatHistorySearchResult.getContent(), key, viewConversationContent);
            }

            if (!TextUtils.isEmpty(IMChatHistorySearchResult.getRemarkName())) {
                viewRemark.setVisibility(View.VISIBLE);
                SearchStrUtil.showHighlightText("(" + IMChatHistorySearchResult.getRemarkName() + ")" , key, viewRemark);
            } else {
                viewRemark.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(v -> {
                // Rows with no message model, such as those built by IMSearchShopMessageActivity,
                // open the chat directly.
                if(IMChatHistorySearchResult.getMessageSearchModelWap() == null) {
                    // Names that ChatAccountIdManager treats as boutique users go to the official
                    // assistant chat. Others open a normal chat using the row's id, the current
                    // user's id and the row's code.
                    if (ChatAccountIdManager.getInstance().isBoutiqueUsers(IMChatHistorySearchResult.getName())) {
                        IMNavHelp.navToOfficialAssistantChat(IMChatHistorySearchResult.getName());
                    } else {
                        IMNavHelp.navToChat(context,IMChatHistorySearchResult.getId(),AliMemberHelper.getService().getUserId(), IMChatHistorySearchResult.getCode());
                    }
                } else if(IMChatHistorySearchResult.getMessageSearchModelWap().getMessageFtsList().size() == 1){
                    if (ChatAccountIdManager.getInstance().isBoutiqueUsers(IMChatHistorySearchResult.getName())) {
                        IMNavHelp.navToOfficialAssistantChat(IMChatHistorySearchResult.getName());
                    } else {
                        IMNavHelp.navToChat(context,IMChatHistorySearchResult.getId(),AliMemberHelper.getService().getUserId(), IMChatHistorySearchResult.getCode());
                    }
                } else {
                    // Two or more matches open the conversation's message list, passing the
                    // keyword and the message model.
                    IMNavHelp.goConversationMessageList(context, key, IMChatHistorySearchResult.getMessageSearchModelWap());
                }

            });
        }
    }
}
