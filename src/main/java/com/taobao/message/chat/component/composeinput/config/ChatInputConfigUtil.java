package com.taobao.message.chat.component.composeinput.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.taobao.message.chat.component.chatinput.ChatInputConfig;
import com.taobao.message.chat.component.chatinput.model.ChatInputItemVO;
import com.taobao.message.kit.util.Env;
import com.taobao.messagesdkwrapper.messagesdk.model.Target;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

/**
 * The chat input configs of each account: the latest config an input area applied, and the
 * stored "new" marks of its items (SharedPreferences "chat_input_item", keys
 * "<account>_<action>_new" and "<account>_<action>_newTipUrl").
 */
public class ChatInputConfigUtil {

    private static final Map<String, ChatInputConfig> CONFIGS = new ConcurrentHashMap<>();

    public static void updateConfig(String identifier, ChatInputConfig config) {
        CONFIGS.put(identifier, config);
    }


    /**
     * The role key of the account in the conversation, which picks its items of an items config.
     * No service of the app tells an account's role, so every account gets the default role.
     */
    public static Observable<String> parseRoleKey(String identifier, String entityType, Target target) {
        return Observable.just("role_-1");
    }

    public static void clearItemNewTipUrl(String identifier, ChatInputItemVO item) {
        prefs().edit().remove(identifier + "_" + item.actionName + "_newTipUrl").apply();
    }

    public static void clearItemNew(String identifier, ChatInputItemVO item) {
        prefs().edit().remove(identifier + "_" + item.actionName + "_new").apply();
    }

    private static SharedPreferences prefs() {
        return Env.getApplication().getSharedPreferences("chat_input_item", Context.MODE_PRIVATE);
    }
}
