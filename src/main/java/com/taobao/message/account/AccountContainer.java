package com.taobao.message.account;

import com.taobao.message.launcher.TaoIdentifierProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The accounts the message SDK has been set up for (MsgSdkAPI.initSDK), found by user id or by
 * the SDK identifier of that user.
 */
public class AccountContainer {

    private static final AccountContainer INSTANCE = new AccountContainer();

    private final Map<String, IAccount> accounts = new ConcurrentHashMap<>();

    public static AccountContainer getInstance() {
        return INSTANCE;
    }

    public void addAccount(final String userId, final String loginId) {
        IAccount account = new IAccount() {
            @Override
            public String nick() {
                return loginId;
            }

            @Override
            public String getUserId() {
                return userId;
            }
        };
        accounts.put(userId, account);
        accounts.put(TaoIdentifierProvider.getIdentifier(userId), account);
    }

    public IAccount getAccount(String userIdOrIdentifier) {
        return userIdOrIdentifier == null ? null : accounts.get(userIdOrIdentifier);
    }

    /**
     * The user id of the account set up under this identifier (or user id); null when none is.
     */
    public static String getUserId(String identifier) {
        IAccount account = INSTANCE.getAccount(identifier);
        return account == null ? null : account.getUserId();
    }
}
