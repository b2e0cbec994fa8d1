/*
 * Builds the chat-history section of a search results page, one row per conversation that has
 * matching messages. getCardView first turns each MessageSearchModelWap into an
 * IMChatHistorySearchResult holding the conversation name, avatar, target id, code, and either the
 * single matched text or a match count. It then inflates up to three rows from that list. Tapping
 * a row opens the chat when it has exactly one match, and otherwise opens that conversation's list
 * of matches. A "more" link appears only when more than three conversations matched.
 */
package com.alibaba.wireless.im.ui.search.present;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.taobao.message.search.engine.module.MessageFts;
import com.taobao.message.search.engine.module.MessageSearchModelWap;
import com.alibaba.wireless.im.ui.search.model.IMChatHistorySearchResult;
import com.taobao.message.search.engine.module.SearchModelWap;
import com.alibaba.wireless.im.ui.search.util.SearchStrUtil;
import com.alibaba.wireless.im.util.ChatAccountIdManager;
import com.alibaba.wireless.im.util.IMNavHelp;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.wangwang.util.CollectionUtil;
import com.alibaba.wireless.wangwang.util.WWAliUtil;
import com.alibaba.wireless.widget.ConverterImageView;

import java.util.ArrayList;
import java.util.List;

public class ChatHistorySearchResultCard implements ISearchCard<MessageSearchModelWap> {
    @Override
    public View getCardView(Context context, SearchModelWap<MessageSearchModelWap> searchModelWap, String key) {
        // Returns null rather than an empty view when the context or the result page is missing.
        View view = null;
        if (context == null || searchModelWap == null) {
            return view;
        }
        view = LayoutInflater.from(context).inflate(R.layout.wave_search_conversation_card, null);
        List<IMChatHistorySearchResult> resultList = new ArrayList<>();

        List<MessageSearchModelWap> list = searchModelWap.dataList;
        for (MessageSearchModelWap messageSearchModelWap1 : list) {
            IMChatHistorySearchResult temp = new IMChatHistorySearchResult();
            List<MessageFts> messageFtsList = messageSearchModelWap1.getMessageFtsList();
            // Several matches turn the content into a count label: 4 matches give "4条相关信息". A
            // single match uses that message's search text, which the row later highlights against
            // key.
            if (messageFtsList.size() > 1) {
                temp.setContent(messageFtsList.size() + "条相关信息");
            } else {
                temp.setContent(messageSearchModelWap1.getMessageFtsList().get(0).getSearchText());
            }
            temp.setName(messageSearchModelWap1.getConversationViewMapFts().getConversationName());
            temp.setHeadPath(messageSearchModelWap1.getConversationViewMapFts().getAvatarURL());
            temp.setId(messageSearchModelWap1.getConversationViewMapFts().getTargetId());
            temp.setCode(messageSearchModelWap1.getConversationViewMapFts().getConvCode());
            // The source model is kept so the row's click handler can read its match list and pass
            // it on.
            temp.setMessageSearchModelWap(messageSearchModelWap1);
            resultList.add(temp);
        }


        LinearLayout llConversationList = (LinearLayout) view.findViewById(R.id.ll_conversation_list);
        List<IMChatHistorySearchResult> objectList = resultList;
        // An empty page still returns the card view, but set to GONE.
        if (CollectionUtil.isEmpty(objectList)) {
            view.setVisibility(View.GONE);
        } else {
            llConversationList.removeAllViews();
            // Caps the rows at three: 5 results give max 3, and 2 results give max 2.
            int max = objectList.size() >= 3 ? 3 : objectList.size();
            for (int i = 0; i < max; i++) {
                IMChatHistorySearchResult searchContact1 = objectList.get(i);
                if (searchContact1 == null) {
                    continue;
                }
                View childView = LayoutInflater.from(context).inflate(R.layout.im_search_conversation_list_item, null);
                ConverterImageView avatar = (ConverterImageView) childView.findViewById(R.id.item_avatar);
                TextView name = (TextView) childView.findViewById(R.id.item_name);
                TextView content = (TextView) childView.findViewById(R.id.item_content);
                TextView remarkName = (TextView) childView.findViewById(R.id.item_remark);
                // Each field is bound only when it is non-empty, so a missing avatar, name,
                // content or remark leaves the layout's defaults.
                if (!TextUtils.isEmpty(searchContact1.getHeadPath())) {
                    ImageService imageService = ServiceManager.get(ImageService.class);
                    imageService.bindImage(avatar, searchContact1.getHeadPath());
                }
                if (!TextUtils.isEmpty(searchContact1.getName())) {
                    name.setText(WWAliUtil.getName(searchContact1.getName()));
                }
                if (!TextUtils.isEmpty(searchContact1.getContent())) {
                    SearchStrUtil.showHighlightText(searchContact1.getContent(), key, content);
                }
                if (!TextUtils.isEmpty(searchContact1.getRemarkName())) {
                    remarkName.setVisibility(View.VISIBLE);
                    SearchStrUtil.showHighlightText("(" + searchContact1.getRemarkName() + ")", key, remarkName);
                }
                // The match count is read again from the stored model. With exactly one match, a
                // name that ChatAccountIdManager lists as a boutique user opens the
                // official-assistant chat. Any other name opens a regular chat with the target id,
                // the current member's user id and the conversation code. Any other count opens
                // the conversation's match list, passing key along; this path casts the context to
                // Activity.
                childView.setOnClickListener(view1 -> {
                    // 1. 等于1
                    List<MessageFts> messageFts = searchContact1.getMessageSearchModelWap().getMessageFtsList();
                    if (messageFts.size() == 1) {
                        if (ChatAccountIdManager.getInstance().isBoutiqueUsers(searchContact1.getName())) {
                            IMNavHelp.navToOfficialAssistantChat(searchContact1.getName());
                        } else {
                            IMNavHelp.navToChat(context,
                                    searchContact1.getId(), AliMemberHelper.getService().getUserId(), searchContact1.getCode());
                        }
                    } else {
                        // 2. 大于1
                        IMNavHelp.goConversationMessageList((Activity) context, key, searchContact1.getMessageSearchModelWap());
                    }
                });
                llConversationList.addView(childView);
            }
            // In this branch the list is non-empty, so only its size decides. More than three
            // conversations, for example 4, show a link to the full conversation search for key.
            LinearLayout moreConversationLayout = view.findViewById(R.id.more_conversation);
            if (CollectionUtil.isEmpty(objectList)) {
                moreConversationLayout.setVisibility(View.GONE);
            } else {
                if (objectList.size() > 3) {
                    moreConversationLayout.setVisibility(View.VISIBLE);
                    moreConversationLayout.setOnClickListener(view1 -> IMNavHelp.goConversationMoreSearch(context, key));
                } else {
                    moreConversationLayout.setVisibility(View.GONE);
                }
            }
            view.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Fixed index 1; the contact card reports 0.
     */
    @Override
    public int getIndex() {
        return 1;
    }
}
