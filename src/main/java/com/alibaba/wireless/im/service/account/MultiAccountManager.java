package com.alibaba.wireless.im.service.account;

import com.ali.user.mobile.rpc.login.model.SessionList;
import com.ali.user.mobile.rpc.login.model.SessionModel;
import com.ali.user.mobile.security.SecurityGuardManagerWraper;
import com.alibaba.wireless.im.init.MessageDataArrivedManager;
import com.alibaba.wireless.user.AliMemberHelper;
import com.taobao.message.launcher.TaoIdentifierProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IM accounts of this device by user id; the main account is the one signed in to the app.
 */
public class MultiAccountManager {

    private static final MultiAccountManager INSTANCE = new MultiAccountManager();

    private final Map<String, IMAccount> accountMap = new ConcurrentHashMap<>();

    /** The user id the IM last started for; the type is true for a seller. */
    private volatile String currentUserId;
    private volatile boolean currentType;

    /** The accounts whose message arrival is listened to (notifications, unread counts). */
    private final Set<String> messageArrivedAccounts = ConcurrentHashMap.newKeySet();

    public static MultiAccountManager getInstance() {
        return INSTANCE;
    }

    /**
     * The account of the signed-in user, created on first use; null while nobody is signed in.
     */
    public IMAccount getMainAccount() {
        String userId = AliMemberHelper.getService().getUserId();
        if (userId == null) {
            return null;
        }
        IMAccount account = accountMap.get(userId);
        if (account == null) {
            account = new IMAccount(userId);
            account.setLoginId(AliMemberHelper.getService().getLoginId());
            IMAccount existing = accountMap.putIfAbsent(userId, account);
            if (existing != null) {
                account = existing;
            }
        }
        return account;
    }

    /**
     * The account with this user id; the signed-in user's account is created on first use, others
     * are null until added.
     */
    public IMAccount getAccount(String userId) {
        if (userId == null) {
            return null;
        }
        if (userId.equals(AliMemberHelper.getService().getUserId())) {
            return getMainAccount();
        }
        return accountMap.get(userId);
    }

    /**
     * Every account signed in on this device: those of the sign-in SDK's account history are added on
     * first use, with the name they signed in with.
     */
    public Map<String, IMAccount> getAccountMap() {
        SessionList history = SecurityGuardManagerWraper.getSessionListFromFile();
        if (history != null) {
            for (SessionModel saved : history.sessionModels) {
                if (saved != null && saved.userId != null && !accountMap.containsKey(saved.userId)) {
                    IMAccount account = IMAccount.createAccount(saved.userId);
                    account.setLoginId(saved.showLoginId);
                    accountMap.put(saved.userId, account);
                }
            }
        }
        return accountMap;
    }

    public List<IMAccount> getAllAccount() {
        return new ArrayList<>(getAccountMap().values());
    }

    /** Signs this account out of IM: it is forgotten. */
    public void logoutAccount(String userId) {
        if (userId != null) {
            accountMap.remove(userId);
        }
    }

    /** Forgets every account (before the app signs out of them all). */
    public void reset() {
        accountMap.clear();
    }

    /** Signs the main account out of IM: its account is forgotten. */
    public void logoutMainAccount() {
        String userId = AliMemberHelper.getService().getUserId();
        if (userId != null) {
            accountMap.remove(userId);
        }
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String userId) {
        currentUserId = userId;
    }

    public boolean getCurrentType() {
        return currentType;
    }

    public void setCurrentType(Boolean isSeller) {
        currentType = isSeller != null && isSeller;
    }

    public void deleteAccount(String userId) {
        logoutAccount(userId);
    }

    /** Takes in every account signed in on this device. */
    public void initMultiAccount() {
        getAccountMap();
    }

    /** Signs every account out of IM: all are forgotten. */
    public void logoutAllAccount() {
        accountMap.clear();
    }

    /**
     * Listens to the main account's arriving messages (system and in-app notifications).
     */
    public void initMainMessageArrivedManager() {
        IMAccount main = getMainAccount();
        if (main != null) {
            messageArrivedAccounts.add(main.getUserId());
            MessageDataArrivedManager.getInstance().init(TaoIdentifierProvider.getIdentifier(main.getUserId()),
                    main.getLoginId(), main.getUserId());
        }
    }

    public void initAllMessageArrivedManager() {
        for (IMAccount account : getAccountMap().values()) {
            messageArrivedAccounts.add(account.getUserId());
            MessageDataArrivedManager.getInstance().init(TaoIdentifierProvider.getIdentifier(account.getUserId()),
                    account.getLoginId(), account.getUserId());
        }
    }

    public void unInitMainMessageArrivedManager() {
        String userId = AliMemberHelper.getService().getUserId();
        if (userId != null) {
            messageArrivedAccounts.remove(userId);
            MessageDataArrivedManager.getInstance().unInit(TaoIdentifierProvider.getIdentifier(userId));
        }
    }

    public void unInitAllMessageArrivedManager() {
        for (String userId : messageArrivedAccounts) {
            MessageDataArrivedManager.getInstance().unInit(TaoIdentifierProvider.getIdentifier(userId));
        }
        messageArrivedAccounts.clear();
    }

    public boolean isMessageArrivedInit(String userId) {
        return userId != null && messageArrivedAccounts.contains(userId);
    }

    /**
     * Whether the message SDK identifier is that of the account signed in to the app.
     */
    public static boolean isMainAccountIdentity(String identity) {
        return identity != null && identity.equals(TaoIdentifierProvider.getIdentifier());
    }
}
