package com.alibaba.wireless.im.util;

import android.text.TextUtils;

import com.taobao.orange.OrangeConfig;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The platform's own service accounts ("boutique users"), whose chats are left out of a
 * sub-account's list: their nicks come from the remote config, comma separated.
 */
public class ChatAccountIdManager {

    private static final ChatAccountIdManager INSTANCE = new ChatAccountIdManager();

    private volatile Set<String> boutiqueUsers;

    public static ChatAccountIdManager getInstance() {
        return INSTANCE;
    }

    public void fetchConfig() {
        String config = OrangeConfig.getInstance().getConfig("wangwang_config", "boutiqueUsers", "");
        Set<String> users = new HashSet<>();
        for (String nick : config.split(",")) {
            if (!TextUtils.isEmpty(nick.trim())) {
                users.add(nick.trim());
            }
        }
        boutiqueUsers = Collections.unmodifiableSet(users);
    }

    public boolean isBoutiqueUsers(String nick) {
        if (boutiqueUsers == null) {
            fetchConfig();
        }
        return nick != null && boutiqueUsers.contains(nick);
    }
}
