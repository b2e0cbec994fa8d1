/*
 * Keeps whole search-result lists in memory, one per key, and serves pages from them. setCacheData
 * stores a list only when it is non-empty and at least cacheScope long, sorting it first by the
 * initial of each conversation's pinyin. getCacheData slices one page out, and clearCache drops
 * one key or every key. The map is a plain HashMap, created on the first store, with no locking.
 */
package com.taobao.message.search.engine;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.kit.util.PinYinUtil;
import com.taobao.message.search.engine.module.MessageSearchModelWap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageSearchCache {

    static {
        Dog.watch(171, "com.taobao.android:search_sdk");
    }

    private static final int MAX_SIZE = 20;
    //搜索缓存
    private Map<String, List<MessageSearchModelWap>> messageCacheMap = null;

    public List<MessageSearchModelWap> getCacheData(String key, int pageNo, int pageSize) {
        List<MessageSearchModelWap> cacheData = null;
        if (messageCacheMap != null) {
            cacheData = messageCacheMap.get(key);
        }

        if (cacheData != null) {
            // Pages are 1-based. pageNo 2 with pageSize 10 covers indices 10 to 19, clipped to the
            // list size, and a pageNo of 0 or less starts at 0. A start equal to the size gives an
            // empty list, and a start past it gives null.
            int startPos = (pageNo - 1) * pageSize;
            startPos = startPos < 0 ? 0 : startPos;
            if (startPos > cacheData.size()) {
                return null;
            } else {
                int endPos = pageNo * pageSize;
                endPos = endPos > cacheData.size() ? cacheData.size() : endPos;
                List<MessageSearchModelWap> cacheMemoryData = new ArrayList<MessageSearchModelWap>();
                for (int i = startPos; i < endPos; i++) {
                    cacheMemoryData.add(cacheData.get(i));
                }
                return cacheMemoryData;
            }
        } else {
            return null;
        }
    }

    /**
     * 缓存搜索数据
     */
    public void setCacheData(String key, int cacheScope, List<MessageSearchModelWap> cacheData) {
        // cacheData must not be null. A list shorter than cacheScope is not stored, for example 8
        // rows with cacheScope 10.
        if (cacheData.size() == 0 || cacheData.size() < cacheScope) {
            return;
        }

        if (messageCacheMap == null) {
            messageCacheMap = new HashMap<>();
        }
        // Sorts the caller's list in place and stores that same list, so later changes by the
        // caller show up in the cache. Rows whose initial is not a letter map to '#', which sorts
        // before 'A', and a null row or null ConversationViewMapFts compares equal to anything.
        Collections.sort(cacheData, new Comparator<MessageSearchModelWap>() {
            @Override
            public int compare(MessageSearchModelWap lhs, MessageSearchModelWap rhs) {
                int rs = 0;
                if (lhs != null && rhs != null && lhs.getConversationViewMapFts() != null && rhs.getConversationViewMapFts() != null) {
                    rs = getAlphaChar(PinYinUtil.getSimplePinyin(lhs.getConversationViewMapFts().getSpell())) - getAlphaChar(PinYinUtil.getSimplePinyin(rhs.getConversationViewMapFts().getSpell()));
                }
                return rs;
            }
        });


        messageCacheMap.put(key, cacheData);
    }

    public void clearCache(String key) {
        if (messageCacheMap != null) {
            messageCacheMap.remove(key);
        }
    }


    private static char getAlphaChar(String spell) {
        if (TextUtils.isEmpty(spell)) {
            return '#';
        }
        char firstChar = Character.toUpperCase(spell.charAt(0));
        return firstChar >= 'A' && firstChar <= 'Z' ? firstChar : '#';

    }

    public void clearCache() {
        if (messageCacheMap != null) {
            messageCacheMap.clear();
        }
    }

}
