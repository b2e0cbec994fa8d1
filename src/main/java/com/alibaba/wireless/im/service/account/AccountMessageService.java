package com.alibaba.wireless.im.service.account;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.im.service.conversation.ConversationService;
import com.alibaba.wireless.im.service.conversation.model.AccountTopModel;
import com.alibaba.wireless.im.service.conversation.model.ConversationItem;
import com.alibaba.wireless.im.util.ChatAccountIdManager;
import com.alibaba.wireless.im.util.IMConversationUtil;
import com.alibaba.wireless.user.AliMemberHelper;
import com.taobao.message.account.AccountContainer;
import com.taobao.message.account.IAccount;
import com.taobao.message.datasdk.facade.inter.IProfileServiceFacade;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.message.launcher.api.MsgSdkAPI;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.model.FetchStrategy;
import com.taobao.messagesdkwrapper.messagesdk.model.ProfileTarget;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.Profile;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Builds one conversation row for each logged-in account other than the current one. Each row
 * shows that account's unread count, latest message and avatar.
 */
public class AccountMessageService {

    /**
     * Avatar cache keyed by profile display name and shared across calls. Rows look up avatars by
     * conversation name, so a row only gets an avatar when its nick equals a profile display name.
     */
    private static final ArrayMap<String, String> userHeadPaths = new ArrayMap<>();
    private static AccountMessageService instance;

    /**
     * Lazily created on first call.
     */
    public static AccountMessageService getInstance() {
        if (instance == null) {
            instance = new AccountMessageService();
        }
        return instance;
    }

    public void fetchAccountMessage(ConversationService.Callback callback) {
        ConcurrentHashMap<String, ConversationItem> dbCurrentMap = new ConcurrentHashMap<>();
        List<String> userIds = AliMemberHelper.getService().getAllAccountUserIds();
        List<String> accountIds = AliMemberHelper.getService().getAllAccountIds();
        // With at most one account there is nothing to show. The callback then gets an empty list
        // at once, on the calling thread.
        if (userIds.size() <= 1) {
            callback.onConversationLoaded(new ArrayList<>());
            return;
        }
        List<String> keys = new ArrayList<>();
        List<String> accountIdDataList = new ArrayList<>();
        AliThreadPool.runInBackground(() -> {
            // One count per account other than the current user
            CountDownLatch countDownLatch = new CountDownLatch(userIds.size() - 1);
            for (String userId : userIds) {
                if (!TextUtils.isEmpty(userId)) {
                    if (!userId.equals(AliMemberHelper.getService().getUserId())) {
                        keys.add(userId);
                        // accountIds is read as parallel to userIds. indexOf returns the first
                        // match, so a repeated user id maps to the first account id.
                        accountIdDataList.add(accountIds.get(userIds.indexOf(userId)));
                        ConversationItem item = new ConversationItem();
                        MultiAccountManager.getInstance().getAccount(userId).getConversationService().fetchIMConversationList(dataList -> {
                            List<ConversationItem> currentList = new ArrayList<>();
                            for (ConversationItem conversationItem : dataList) {
                                // Boutique contacts are dropped, so the first remaining item
                                // supplies the preview content and time.
                                boolean isBoutiqueUsers = ChatAccountIdManager.getInstance().isBoutiqueUsers(conversationItem.getTargetNick());
                                if (!isBoutiqueUsers) {
                                    currentList.add(conversationItem);
                                }
                            }
                            item.setConversationCode(userId);
                            item.setTargetId(userId);
                            IAccount account = AccountContainer.getInstance().getAccount(userId);
                            // Counting down even when there is no account keeps await from waiting
                            // out the timeout. No row is added for it.
                            if (account == null) {
                                countDownLatch.countDown();
                                return;
                            }
                            int normalUnread = MultiAccountManager.getInstance().getAccount(userId).getConversationService().getNormalUnread();
                            item.setUnReadCount(normalUnread);
                            item.setConversationName(account.nick());
                            // If every conversation was filtered out, the row keeps no content or
                            // timestamp.
                            if (!currentList.isEmpty()) {
                                item.setContent(currentList.get(0).getContent());
                                item.setTimestamp(currentList.get(0).getTimestamp());
                            }
                            AccountTopModel topModel = IMConversationUtil.getTopModel(userId);
                            item.setPositon(topModel.getPosition());
                            item.setTopTime(topModel.getTopTime());
                            item.setDisplayMode("number");
                            item.setConversationType(5);
                            dbCurrentMap.put(userId, item);
                            countDownLatch.countDown();
                        });
                    }
                }
            }
            try {
                // Waits at most 10 seconds, then continues with whatever rows have arrived. A
                // later callback can still put its row into the map.
                countDownLatch.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                MsgLog.e("im_chain_conversation_list", "AccountMessageService#fetchAccountMessage", e.toString());
            }
            List<ProfileTarget> profileTargets = new ArrayList<>(accountIdDataList.size());
            for (String userId : accountIdDataList) {
                // Profiles are requested by account id, not user id, all under the fixed domain
                // "cnalichn".
                profileTargets.add(new ProfileTarget("cnalichn", userId, ""));
            }
            // The caller is notified only from onData. onComplete and onError just log, so on
            // error the callback never fires.
            getProfileService().listProfile(profileTargets, FetchStrategy.REMOTE_WHILE_INVALID_LOCAL, new DataCallback<List<Profile>>() {
                @Override
                public void onData(List<Profile> data) {
                    if (data != null && !data.isEmpty()) {
                        for (Profile profile : data) {
                            if (profile != null) {
                                if (profile.getDisplayName() != null && profile.getAvatarURL() != null) {
                                    userHeadPaths.put(profile.getDisplayName(), profile.getAvatarURL());
                                }
                            }
                        }
                    }
                    for (int i = 0; i < keys.size(); i++) {
                        if (dbCurrentMap.get(keys.get(i)) != null) {
                            // The avatar is written to both the row and the account held by
                            // MultiAccountManager.
                            Objects.requireNonNull(dbCurrentMap.get(keys.get(i))).setHeadPath(userHeadPaths.get(dbCurrentMap.get(keys.get(i)).getConversationName()));
                            MultiAccountManager.getInstance().getAccount(keys.get(i)).setHeadPath(userHeadPaths.get(dbCurrentMap.get(keys.get(i)).getConversationName()));
                        }
                    }
                    callback.onConversationLoaded(new ArrayList<>(dbCurrentMap.values()));
                }

                @Override
                public void onComplete() {
                    MsgLog.d("im_chain_conversation_list", "fetchAccountMessage listProfile onComplete");
                }

                @Override
                public void onError(String errorCode, String errorMessage, Object extra) {
                    MsgLog.d("im_chain_conversation_list", "fetchAccountMessage listProfile onError");
                }
            });
        });
    }

    private IProfileServiceFacade getProfileService() {
        // The profile service is always the one bound to the current user's identifier.
        String thirdIdentifier = TaoIdentifierProvider.getIdentifier(AliMemberHelper.getService().getUserId());
        return MsgSdkAPI.getInstance().getDataService(thirdIdentifier, "im_bc").getProfileService();
    }
}
