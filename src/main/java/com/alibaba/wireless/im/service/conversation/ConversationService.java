/*
 * Keeps one shared map of conversation rows keyed by conversation code, filled by per-type fetch
 * callbacks. A fetch replaces all rows of each asked type, then hands back a sorted snapshot of
 * either the platform rows or all the others. Callbacks are registered, then init starts them, and
 * clearEventListener ends them. Rows can also be put, removed, pinned or retagged directly, and
 * several of those calls post an UpdateAdapterEvent.
 */
package com.alibaba.wireless.im.service.conversation;

import com.alibaba.wireless.im.service.conversation.model.ConversationItem;
import com.alibaba.wireless.im.service.event.UpdateAdapterEvent;
import com.alibaba.wireless.im.service.mtop.UserExtInfo;
import com.alibaba.wireless.wangwang.model.TagModel;
import com.alibaba.wireless.wangwang.ui2.talking.mtop.StarTagResponseData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import de.greenrobot.event.EventBus;

/**
 * The conversation list of the message home. Each conversation type has a fetch callback (chats,
 * groups, accounts, platform messages) registered at IM start; the rows they load are kept here by
 * conversation code, pinned rows first, then newest first. Changes are announced with
 * UpdateAdapterEvent.
 */
public class ConversationService {

    /**
     * Conversation type of the platform (system) messages, listed on their own tab.
     */
    public static final int TYPE_PLATFORM = 3;

    public interface Callback {
        void onConversationLoaded(List<ConversationItem> list);
    }

    public interface ConversationFetchCallback {
        void onConversationFetch(Callback callback);

        void setConversationTopType(String conversationId, boolean resultTop, ConversationItem item);

        void clearUnreadMessage();

        void onCreate();

        void onDestroy();
    }

    private static final ConversationService INSTANCE = new ConversationService();

    /**
     * One callback per type; registering a type again replaces the earlier callback.
     */
    private final Map<Integer, ConversationFetchCallback> fetchCallbacks = new ConcurrentHashMap<>();
    /**
     * Rows by conversation code; a row with the same code replaces the stored one, and rows
     * without a code are never stored.
     */
    private final Map<String, ConversationItem> items = new ConcurrentHashMap<>();

    public static ConversationService getInstance() {
        return INSTANCE;
    }

    public void addConversationFetchEventListener(int type, ConversationFetchCallback callback) {
        fetchCallbacks.put(type, callback);
    }

    /**
     * Only callbacks registered before this call get onCreate.
     */
    public void init() {
        for (ConversationFetchCallback callback : fetchCallbacks.values()) {
            callback.onCreate();
        }
    }

    /**
     * Ends and drops the callbacks but keeps the stored rows; clearAllConversation drops those.
     */
    public void clearEventListener() {
        for (ConversationFetchCallback callback : fetchCallbacks.values()) {
            callback.onDestroy();
        }
        fetchCallbacks.clear();
    }

    public void clearAllConversation() {
        items.clear();
    }

    /**
     * Asks every type but the platform messages for its rows; the callback gets the merged list
     * once all have answered (at once when none is registered).
     */
    public void getIMAndGroupConversationList(Callback callback) {
        // The types are copied from the registrations at call time; callbacks added during the
        // fetch are not asked.
        List<Integer> types = new ArrayList<>();
        for (Integer type : fetchCallbacks.keySet()) {
            if (type != TYPE_PLATFORM) {
                types.add(type);
            }
        }
        fetch(types, callback, false);
    }

    public void fetchPlatformMsg(Callback callback) {
        List<Integer> types = new ArrayList<>();
        if (fetchCallbacks.containsKey(TYPE_PLATFORM)) {
            types.add(TYPE_PLATFORM);
        }
        fetch(types, callback, true);
    }

    /**
     * The counter starts at the number of types. Each answer replaces its type's rows and counts
     * down, and the answer that reaches zero delivers the sorted list on that answer's thread. For
     * types 1 and 2, type 2 answers and leaves 1, so nothing is delivered; type 1 answers and
     * leaves 0, so the callback gets the list.
     */
    private void fetch(List<Integer> types, final Callback callback, final boolean platform) {
        // With no type to ask, the rows already stored are returned sorted at once.
        if (types.isEmpty()) {
            callback.onConversationLoaded(sorted(platform));
            return;
        }
        final AtomicInteger left = new AtomicInteger(types.size());
        for (final Integer type : types) {
            fetchCallbacks.get(type).onConversationFetch(new Callback() {
                @Override
                public void onConversationLoaded(List<ConversationItem> list) {
                    replaceType(type, list);
                    if (left.decrementAndGet() == 0) {
                        callback.onConversationLoaded(sorted(platform));
                    }
                }
            });
        }
    }

    /**
     * Every stored row of this type is removed first, so rows missing from the new answer
     * disappear; a null list only clears the type.
     */
    private void replaceType(int type, List<ConversationItem> list) {
        for (Map.Entry<String, ConversationItem> entry : items.entrySet()) {
            if (entry.getValue().getConversationType() == type) {
                items.remove(entry.getKey());
            }
        }
        if (list != null) {
            for (ConversationItem item : list) {
                // Rows that come with type 0 are stamped with the fetched type, so the next
                // replaceType and the platform split in sorted match them.
                if (item.getConversationType() == 0) {
                    item.setConversationType(type);
                }
                putItem(item);
            }
        }
    }

    /**
     * Pinned rows (position not 0) come first, newest pin first, then the rest by newest
     * timestamp. For example, pinned A at top time 5, pinned B at 9 and unpinned C give B, A, C.
     * Pinned rows with equal top times fall back to timestamp.
     */
    private List<ConversationItem> sorted(boolean platform) {
        List<ConversationItem> list = new ArrayList<>();
        for (ConversationItem item : items.values()) {
            if ((item.getConversationType() == TYPE_PLATFORM) == platform) {
                list.add(item);
            }
        }
        Collections.sort(list, (a, b) -> {
            boolean topA = a.getPositon() != 0;
            boolean topB = b.getPositon() != 0;
            if (topA != topB) {
                return topA ? -1 : 1;
            }
            if (topA && a.getTopTime() != b.getTopTime()) {
                return Long.compare(b.getTopTime(), a.getTopTime());
            }
            return Long.compare(b.getTimestamp(), a.getTimestamp());
        });
        return list;
    }

    /**
     * The rows kept now, without asking the fetch callbacks.
     */
    public List<ConversationItem> getBuyerList() {
        return sorted(false);
    }

    /**
     * Only the platform-type rows, in the same order as getBuyerList.
     */
    public List<ConversationItem> getPlatformList() {
        return sorted(true);
    }

    /**
     * No event is posted; callers call notifyDataChangedByAdapter once they are done.
     */
    public void putItem(ConversationItem item) {
        if (item != null && item.getConversationCode() != null) {
            items.put(item.getConversationCode(), item);
        }
    }

    public void notifyDataChangedByAdapter() {
        EventBus.getDefault().post(new UpdateAdapterEvent());
    }

    public void deleteConversation(String conversationCode) {
        // An event is posted only when a stored row was actually removed.
        if (conversationCode != null && items.remove(conversationCode) != null) {
            notifyDataChangedByAdapter();
        }
    }

    /**
     * Pins or unpins a row; the fetch callback of its type stores the choice, else the row is
     * changed here.
     */
    public void setConversationTopType(String conversationCode, boolean isTop) {
        ConversationItem item = conversationCode == null ? null : items.get(conversationCode);
        if (item == null) {
            return;
        }
        // The row's type picks the callback, which gets the row and does the pinning itself; no
        // event is posted here in that case.
        ConversationFetchCallback callback = fetchCallbacks.get(item.getConversationType());
        if (callback != null) {
            callback.setConversationTopType(conversationCode, isTop, item);
            return;
        }
        // Without a callback the row is pinned as position 1, and its top time is now, so it sorts
        // first among the pinned rows.
        item.setPositon(isTop ? 1 : 0);
        item.setTopTime(System.currentTimeMillis());
        notifyDataChangedByAdapter();
    }

    /**
     * Extra user info by conversation code; a null value clears the row's info.
     */
    public void updateUserInfo(Map<String, UserExtInfo> infoMap) {
        // Codes that are not stored are skipped; the event is posted even when none matched.
        for (Map.Entry<String, UserExtInfo> entry : infoMap.entrySet()) {
            ConversationItem item = items.get(entry.getKey());
            if (item != null) {
                item.setUserExtInfo(entry.getValue());
            }
        }
        notifyDataChangedByAdapter();
    }

    /**
     * Buyer tags by conversation code.
     */
    public void updateUserTags(Map<String, List<TagModel>> tagMap) {
        for (Map.Entry<String, List<TagModel>> entry : tagMap.entrySet()) {
            ConversationItem item = items.get(entry.getKey());
            if (item != null) {
                // The row's whole tag list is replaced; rows not in the map keep their tags.
                item.setTags(entry.getValue());
            }
        }
        notifyDataChangedByAdapter();
    }

    /**
     * The star tags become the tags of their conversations' rows.
     */
    public void updateStarTags(List<StarTagResponseData.StarTagData> starTags) {
        // Builds one tag per star tag, grouped by conversation code in arrival order, so two
        // entries for one code give that row two tags. A null list gives an empty map, which still
        // posts an event.
        Map<String, List<TagModel>> tagMap = new HashMap<>();
        if (starTags != null) {
            for (StarTagResponseData.StarTagData starTag : starTags) {
                TagModel tag = new TagModel();
                tag.setTagName(starTag.tagName);
                tag.setTagColor(starTag.tagColor);
                List<TagModel> tags = tagMap.get(starTag.conversationCode);
                if (tags == null) {
                    tags = new ArrayList<>();
                    tagMap.put(starTag.conversationCode, tags);
                }
                tags.add(tag);
            }
        }
        updateUserTags(tagMap);
    }
}
