/*
 * Keeps a per-member snapshot of the first CACHE_LIMIT conversation items as a JSON string in a
 * named container cache, keyed by CACHE_PREFIX, an underscore and the member id. Saves are run on
 * a background thread under the write lock. The synchronous load takes the read lock and turns any
 * failure into an empty list. The async load goes through the cache's own async getter without the
 * lock and hands the callback a list, possibly empty, even when parsing fails.
 */
package com.alibaba.wireless.im.service.conversation.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.wireless.container.cache.ContainerCache;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.im.service.conversation.model.ConversationItem;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.wangwang.util.CollectionUtil;
import com.taobao.message.kit.util.MsgLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ConversationListCacheUtil {
    /**
     * Upper bound on saved items; a list of 35 is cut to its first 20 before serializing, while a
     * list of 12 is saved whole.
     */
    public static final int CACHE_LIMIT = 20;

    private static final String TAG = "ConversationListCacheUtil";
    private static final String CACHE_NAME = "CONVERSATION_LIST_CACHE_SELLER";
    private static final String CACHE_PREFIX = "CONVERSATION_LIST_USER";

    private static final ContainerCache cache = new ContainerCache(CACHE_NAME);

    /**
     * Shared by the save and the synchronous load so a load never reads while a put is in
     * progress; the async load does not take it.
     */
    private final static ReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    public interface Callback {
        void onCacheConversationListLoaded(List<ConversationItem> conversationList);
    }

    public static void saveCacheInBackground(final List<ConversationItem> list) {
        MsgLog.d(TAG, "saveCache, list size is " + list.size() + ", upper limit is + " + CACHE_LIMIT);

        // The member id is read on the calling thread, so the data is stored under the account
        // signed in when the save was requested, even if it changes before the task runs.
        final String memberId = AliMemberHelper.getService().getUserId();
        AliThreadPool.instance().runTaskInBackground(() -> saveLimitedConversationListToCache(list, memberId));
    }

    public static void saveLimitedConversationListToCache(List<ConversationItem> list, String memberId) {
        // An empty member id or a null list skips the save, leaving any earlier snapshot in place.
        if (TextUtils.isEmpty(memberId) || list == null) {
            return;
        }

        readWriteLock.writeLock().lock();
        try {
            List<ConversationItem> limitedList = (list.size() > CACHE_LIMIT) ? list.subList(0, CACHE_LIMIT) : list;
            // subList is a view onto the caller's list, so it is copied into a separate list
            // before serializing.
            List<ConversationItem> cacheList = new ArrayList<>(limitedList);
            // WriteClassName embeds type names in the JSON so the items can be parsed back as
            // ConversationItem.
            String data = JSON.toJSONString(cacheList, SerializerFeature.WriteClassName);
            cache.put(CACHE_PREFIX + '_' + memberId, data);
        } finally {
            readWriteLock.writeLock().unlock();
        }
    }


    @Deprecated
    public static List<ConversationItem> loadCachedList(String memberId) {
        // Any exception during lookup or parsing is logged and turned into an empty list, so
        // callers never receive null.
        if (memberId == null || memberId.isEmpty()) {
            return new ArrayList<>();
        }

        readWriteLock.readLock().lock();
        try {
            List<ConversationItem> conversationItems = new ArrayList<>();
            String memberData = (String) cache.getAsObject(CACHE_PREFIX + '_' + memberId);
            conversationItems.addAll(JSON.parseArray(memberData, ConversationItem.class));
            return conversationItems;
        } catch (Exception e) {
            MsgLog.e("ConversationListCacheUtil#loadCachedList", "error: " + e.getMessage());
            return new ArrayList<>();
        } finally {
            readWriteLock.readLock().unlock();
        }
    }

    public static void loadCachedListAsync(String memberId, Callback callback) {
        final long begin = System.currentTimeMillis();
        // For a null or empty member id or a null callback it returns without invoking the
        // callback at all.
        if (memberId == null || memberId.isEmpty() || callback == null) {
            return;
        }

        final List<ConversationItem> list = new ArrayList<>();
        cache.getAsObjectAsync(CACHE_PREFIX + '_' + memberId, (key, value) -> {
            try {
                List<ConversationItem> cachedList = JSON.parseArray((String) value, ConversationItem.class);
                if (!CollectionUtil.isEmpty(cachedList)) {
                    list.addAll(cachedList);
                }
            } catch (Exception e) {
                MsgLog.e(TAG, "Error parsing cached conversation list", e.getMessage());
            } finally {
                // Invoking the callback in finally means a parse error still delivers the list,
                // which is then empty.
                callback.onCacheConversationListLoaded(list);
            }
            MsgLog.d(TAG, "loadCachedListAsync, cost time is " + (System.currentTimeMillis() - begin) + "ms");
        });

    }

}
