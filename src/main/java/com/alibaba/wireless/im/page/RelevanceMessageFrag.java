/*
 * Narrows the inherited message list to one linked account, taken from the hosting activity's
 * userId extra. getConversationList fetches from the server and refreshAdapter reads the account's
 * cached list. Both apply the same filter: skip boutique-user nicks, change every type except 2 to
 * 6, and set selfId and noEdge on each kept item. If MultiAccountManager does not know the userId,
 * both methods stop early.
 */
package com.alibaba.wireless.im.page;

import android.view.View;

import com.alibaba.wireless.dlog.DLog;
import com.alibaba.wireless.im.service.account.MultiAccountManager;
import com.alibaba.wireless.im.service.conversation.ConversationService;
import com.alibaba.wireless.im.service.conversation.model.ConversationItem;
import com.alibaba.wireless.im.service.event.RefreshConversationEvent;
import com.alibaba.wireless.im.ui.home.WWMessageFrag;
import com.alibaba.wireless.im.util.ChatAccountIdManager;
import com.alibaba.wireless.wangwang.util.CollectionUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class RelevanceMessageFrag extends WWMessageFrag {

    /**
     * Starts empty. initViews overwrites it with the intent extra, which is null if the extra is
     * absent.
     */
    private String userId = "";
    @Override
    protected void initViews(View view) {
        // Assigned before super.initViews, so the id is already set when the base setup runs.
        if (getActivity() != null && getActivity().getIntent() != null){
            userId = getActivity().getIntent().getStringExtra("userId");
        }
        super.initViews(view);
    }


    @Override
    public void getConversationList(final ConversationService.Callback callback) {
        // An unknown account is logged and the method returns without calling callback, so the
        // caller gets no list at all.
        if (MultiAccountManager.getInstance().getAccount(userId) == null){
            DLog.e("Relevance","80100","MultiAccount userid is" + userId,"");
            return;
        }
        // The account's local list is cleared before the fetch, so the fetched result replaces it
        // rather than adding to it.
        MultiAccountManager.getInstance().getAccount(userId).getConversationService().clearAllConversation();
        MultiAccountManager.getInstance().getAccount(userId).getConversationService().fetchIMConversationList(conversationItemsFromServer -> {
            List<ConversationItem> list = new ArrayList<>();
            // For example, three server items with a boutique nick, type 2 and type 1 give a list
            // of two: the type 2 item stays 2 and the type 1 item becomes 6.
            for (int i = 0;i < conversationItemsFromServer.size();i++){
                ConversationItem conversationItem = conversationItemsFromServer.get(i);
                if (ChatAccountIdManager.getInstance().isBoutiqueUsers(conversationItem.getTargetNick())){
                    continue;
                }
                if (conversationItem.getConversationType() != 2){
                    conversationItem.setConversationType(6);
                }
                conversationItem.setSelfId(userId);
                conversationItem.setNoEdge(true);
                list.add(conversationItem);
            }
            callback.onConversationLoaded(list);
        });

    }


    @Override
    public void refreshAdapter() {
        // Hidden first so the spinner also disappears when the method returns early for an unknown
        // account.
        loading.hide();
        if (MultiAccountManager.getInstance().getAccount(userId) == null){
            return;
        }
        // Reads the conversation service's current list without fetching again.
        List<ConversationItem> origenList = MultiAccountManager.getInstance().getAccount(userId).getConversationService().getList();
        List<ConversationItem> list = new ArrayList<>();
        for (int i = 0;i < origenList.size();i++){
            ConversationItem conversationItem = origenList.get(i);
            if (ChatAccountIdManager.getInstance().isBoutiqueUsers(conversationItem.getTargetNick())){
                continue;
            }
            if (conversationItem.getConversationType() != 2){
                conversationItem.setConversationType(6);
            }
            conversationItem.setSelfId(userId);
            conversationItem.setNoEdge(true);
            list.add(conversationItem);
        }

        // The empty view shows both when the service list is empty and when every item was
        // filtered out.
        if (CollectionUtil.isEmpty(list)){
            recyclerView.showEmptyView();
        } else {
            recyclerView.hideEmptyView();
        }
        mAdapter.setList(list);
        mAdapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Overrides the base handler and also subscribes it on the main thread, so each
     * RefreshConversationEvent reruns the base refreshUI.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(RefreshConversationEvent event) {
        refreshUI();
    }
}
