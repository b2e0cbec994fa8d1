/*
 * Keeps the set of account identifiers that the message SDK currently runs for. onInit adds an
 * identifier, onUnInit removes it, and isInited checks whether it is there.
 */
package com.alibaba.wireless.im.init.msglaunch;

import com.taobao.message.kit.util.MsgLog;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.message.launcher.UserParam;
import com.taobao.message.launcher.init.IMessageSdkInit;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's step when the message SDK starts or stops for an account: it keeps the identifiers of
 * the accounts the SDK runs for.
 */
public class AliSdkInitManager implements IMessageSdkInit {

    private static final AliSdkInitManager INSTANCE = new AliSdkInitManager();

    /**
     * A concurrent set, so calls from several threads need no lock. Adding the same identifier
     * twice keeps one entry.
     */
    private final Set<String> initedIdentifiers = ConcurrentHashMap.newKeySet();

    public static AliSdkInitManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void onInit(UserParam userParam) {
        // The identifier is derived from the user id by TaoIdentifierProvider, so isInited must be
        // given an identifier of the same form.
        String identifier = TaoIdentifierProvider.getIdentifier(userParam.getUserId());
        initedIdentifiers.add(identifier);
        MsgLog.i("im_chain_init", "AliSdkInitManager#onInit: " + identifier);
    }

    @Override
    public void onUnInit(String identifier) {
        // Removing an identifier that was never added has no effect.
        initedIdentifiers.remove(identifier);
        MsgLog.i("im_chain_init", "AliSdkInitManager#onUnInit: " + identifier);
    }

    public boolean isInited(String identifier) {
        return initedIdentifiers.contains(identifier);
    }
}
