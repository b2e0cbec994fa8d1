package com.alibaba.wireless.im.service.conversation;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.im.service.conversation.model.ConversationItem;
import com.alibaba.wireless.im.service.event.UpdateAdapterEvent;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.greenrobot.event.EventBus;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The one-to-one conversations of one IM account (a sub-account's list on its own page): loaded
 * from the backend for that account's user id and kept here until cleared.
 */
public class IMConversationService {

    private final String userId;
    private final List<ConversationItem> list = new CopyOnWriteArrayList<>();
    /** Callbacks of list fetches still waiting for the backend; dropped by clearEventListener. */
    private final List<ConversationService.Callback> pendingCallbacks = new CopyOnWriteArrayList<>();

    public IMConversationService(String userId) {
        this.userId = userId;
    }

    /**
     * The callback gets the account's conversations; an empty list when the backend fails.
     */
    public void fetchIMConversationList(final ConversationService.Callback callback) {
        pendingCallbacks.add(callback);
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.ali.ww.cbu.conversation.list";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        api.VERSION = "1.0";
        api.put("userId", userId);
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(api, ConversationListResponse.class),
                new NetDataListener() {
                    @Override
                    public void onDataArrive(NetResult netResult) {
                        List<ConversationItem> loaded = new ArrayList<>();
                        if (netResult != null && netResult.isSuccess() && netResult.getData() instanceof ConversationListResponse) {
                            ConversationListData data = ((ConversationListResponse) netResult.getData()).getData();
                            if (data != null && data.conversations != null) {
                                loaded.addAll(data.conversations);
                            }
                        }
                        list.clear();
                        list.addAll(loaded);
                        if (pendingCallbacks.remove(callback)) {
                            callback.onConversationLoaded(loaded);
                        }
                    }

                    @Override
                    public void onProgress(String s, int i, int i1) {
                    }
                });
    }

    /**
     * The form the older account pages call (ui.account.RelevanceMessageFrag): the same fetch.
     */
    public void getConversationList(ConversationService.Callback callback) {
        fetchIMConversationList(callback);
    }

    public List<ConversationItem> getList() {
        return new ArrayList<>(list);
    }

    /**
     * Fetches still under way no longer answer their callbacks.
     */
    public void clearEventListener() {
        pendingCallbacks.clear();
    }

    /**
     * Unread messages of the conversations that notify (remind type 0); muted ones are left out.
     */
    public int getNormalUnread() {
        int total = 0;
        for (ConversationItem item : list) {
            if (item.getRemindType() == 0) {
                total += item.getUnReadCount();
            }
        }
        return total;
    }

    public void clearAllConversation() {
        list.clear();
    }

    /**
     * Removes every conversation of the account from its list.
     */
    public void deleteAllConversation() {
        list.clear();
        EventBus.getDefault().post(new UpdateAdapterEvent());
    }

    public void deleteConversation(String conversationCode) {
        for (ConversationItem item : list) {
            if (item.getConversationCode() != null && item.getConversationCode().equals(conversationCode)) {
                list.remove(item);
            }
        }
        EventBus.getDefault().post(new UpdateAdapterEvent());
    }

    /**
     * Pins (position 1) or unpins (position 0) a conversation; pinned ones come first.
     */
    public void setIMConversationTopType(String conversationCode, boolean isTop) {
        for (ConversationItem item : list) {
            if (item.getConversationCode() != null && item.getConversationCode().equals(conversationCode)) {
                item.setPositon(isTop ? 1 : 0);
                item.setTopTime(System.currentTimeMillis());
            }
        }
        List<ConversationItem> sorted = new ArrayList<>(list);
        Collections.sort(sorted, (a, b) -> Integer.compare(b.getPositon() != 0 ? 1 : 0, a.getPositon() != 0 ? 1 : 0));
        list.clear();
        list.addAll(sorted);
        EventBus.getDefault().post(new UpdateAdapterEvent());
    }

    public void markAllRead() {
        for (ConversationItem item : list) {
            item.setUnReadCount(0);
        }
        EventBus.getDefault().post(new UpdateAdapterEvent());
    }

    public static class ConversationListData implements IMTOPDataObject {
        public List<ConversationItem> conversations;
    }

    public static class ConversationListResponse extends BaseOutDo {
        private ConversationListData data;

        @Override
        public ConversationListData getData() {
            return data;
        }

        public void setData(ConversationListData data) {
            this.data = data;
        }
    }
}
