/*
 * Narrows the shared message list to one linked account. Conversations come from that account's
 * ConversationService, and each item is stamped with the account's id, a no-edge flag and, unless
 * its type is 2, type 6 before it reaches the adapter. The initial load and refreshAdapter apply
 * the same stamping, and an absent account makes either method stop early.
 */
package com.alibaba.wireless.im.ui.account;

import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.im.service.account.MultiAccountManager;
import com.alibaba.wireless.im.service.conversation.ConversationService;
import com.alibaba.wireless.im.service.conversation.model.ConversationItem;
import com.alibaba.wireless.im.service.event.RefreshConversationEvent;
import com.alibaba.wireless.im.ui.home.WWMessageFrag;
import com.alibaba.wireless.wangwang.util.CollectionUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class RelevanceMessageFrag extends WWMessageFrag {
    private String userId;

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The id is taken from the hosting activity's intent, not from the fragment arguments;
        // under RelevanceActivity the two carry the same value.
        userId = getActivity().getIntent().getStringExtra("userId");
    }

    @Override
    public void getConversationList(ConversationService.Callback callback) {
        // With no account the callback is never invoked, so the caller receives no list at all.
        if (MultiAccountManager.getInstance().getAccount(userId) == null) {
            return;
        }
        MultiAccountManager.getInstance().getAccount(userId).getConversationService().clearAllConversation();
        MultiAccountManager.getInstance().getAccount(userId).getConversationService().getConversationList(new ConversationService.Callback() {
            @Override
            public void onConversationLoaded(List<ConversationItem> list) {
                for (int i=0;i<list.size();i++) {
                    ConversationItem item = list.get(i);
                    // Type 2 is kept as it is and every other type becomes 6; for example, a
                    // type-1 item is shown as type 6.
                    if (item.getConversationType()!=2) {
                        item.setConversationType(6);
                    }
                    item.setSelfId(userId);
                    item.setNoEdge(true);
                }
                callback.onConversationLoaded(list);
            }
        });
    }

    @Override
    public void refreshAdapter() {
       // The loading indicator is hidden before the account check, so it does not stay on screen
       // when the account is missing.
       loading.hide();
        if (MultiAccountManager.getInstance().getAccount(userId) == null) {
            return;
        }
        List<ConversationItem> list = MultiAccountManager.getInstance().getAccount(userId).getConversationService().getList();
        for (int i=0;i<list.size();i++) {
            ConversationItem item = list.get(i);
            if (item.getConversationType()!=2) {
                item.setConversationType(6);
            }
            item.setSelfId(userId);
            item.setNoEdge(true);
        }
        // The empty view follows the stamped list: an empty list shows it and any item hides it,
        // and the list is handed to the adapter in both cases.
        if (!CollectionUtil.isEmpty(list)) {
            recyclerView.hideEmptyView();
        } else {
            recyclerView.showEmptyView();
        }
        mAdapter.setList(list);
        mAdapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(RefreshConversationEvent event) {
        // Overrides the parent's subscriber so a refresh event redraws through the inherited
        // refreshUI.
        refreshUI();
    }

    @Override
    public void updateHeader() {
    }
}
