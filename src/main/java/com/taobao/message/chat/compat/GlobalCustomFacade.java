package com.taobao.message.chat.compat;

import com.taobao.message.chat.component.chat.ChatBizFeature;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's custom extensions of the business (B-C) chat page: every chat page mounts the
 * features added here, in the order they were added; a feature name is added once.
 */
public class GlobalCustomFacade {

    private static final GlobalCustomFacade INSTANCE = new GlobalCustomFacade();

    private final List<ChatBizFeature> bcChatExtensions = new CopyOnWriteArrayList<>();

    /** The names of the app's extra extensions of the group chat page (the app adds none). */
    private final Set<String> ccGroupChatExtensions = new LinkedHashSet<>();

    public static GlobalCustomFacade getInstance() {
        return INSTANCE;
    }

    public synchronized void addBCChatExtension(ChatBizFeature feature) {
        for (ChatBizFeature added : bcChatExtensions) {
            if (added.getName().equals(feature.getName())) {
                return;
            }
        }
        bcChatExtensions.add(feature);
    }

    public List<ChatBizFeature> getBCChatExtensions() {
        return new ArrayList<>(bcChatExtensions);
    }

    public synchronized Set<String> getCCGroupChatExtensions() {
        return new LinkedHashSet<>(ccGroupChatExtensions);
    }
}
