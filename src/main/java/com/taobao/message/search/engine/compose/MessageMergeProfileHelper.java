/*
 * Sorts message or goods search results by conversation into two maps: group conversations, whose
 * entity type is "G", and all others. It then has the ISearchConfig registered for the identity
 * compose profile data for the first map and group-member data for the second. Both public entry
 * points build the maps and hand them to listProfile. That method starts up to two asynchronous
 * requests and counts their completions in two AtomicIntegers shared through one wrapper callback.
 * After the last started request finishes, successfully or with an error, the caller's callback
 * receives the same SearchModelWap it passed in and then onComplete.
 */
package com.taobao.message.search.engine.compose;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.kit.core.GlobalContainer;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.search.api.ISearchConfig;
import com.taobao.message.search.engine.module.ConversationViewMapFts;
import com.taobao.message.search.engine.module.GoodsSearchModelWap;
import com.taobao.message.search.engine.module.MessageFts;
import com.taobao.message.search.engine.module.MessageSearchModelWap;
import com.taobao.message.search.engine.module.SearchModelWap;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Message模块，合并Profile数据，使用次工具类
 * 传入searchModel 回调写入Profile后的sqarchModel
 */

public class MessageMergeProfileHelper {

    static {
        Dog.watch(171, "com.taobao.android:search_sdk");
    }

    /**
     * 合并单聊、群消息的Profile数据
     *
     * @param searchModel model
     * @param callback 写入回调callback
     */
    public static void listMessageComposeProfileData(String identity,
                                                     SearchModelWap<MessageSearchModelWap> searchModel,
                                                     DataCallback callback) {

        //convcode 对应的msgList
        final Map<ConversationViewMapFts,List<MessageFts>> conversationMap = new HashMap<>();
        final Map<ConversationViewMapFts,List<MessageFts>> groupConvMap = new HashMap<>();
        // searchModel.dataList must be non-null here, and each element must return a non-null
        // ConversationViewMapFts, because getEntityType() is called on it without a check.
        for(MessageSearchModelWap wap:searchModel.dataList){
            // TextUtils.equals accepts null, so an entry whose entity type is null or anything
            // other than "G" goes to conversationMap. For example, "G" goes to groupConvMap and
            // null goes to conversationMap.
            if(TextUtils.equals(wap.getConversationViewMapFts().getEntityType(),"G")){
                // Neither ConversationViewMapFts nor BaseSearchModel overrides equals or hashCode,
                // so keys match only when they are the same object. If one conversation object
                // appears twice, the later message list replaces the earlier one.
                groupConvMap.put(wap.getConversationViewMapFts(),wap.getMessageFtsList());
            }else {
                conversationMap.put(wap.getConversationViewMapFts(),wap.getMessageFtsList());
            }
        }
        listProfile(identity,searchModel,callback,conversationMap,groupConvMap);
    }

    /**
     *
     * 查询profile数据
     * @param identity identity
     * @param searchModelWap 原始数据
     * @param callback 执行回调
     * @param map 单聊Map
     * @param groupConvMap 群聊map
     */
    private static void listProfile(final String identity, final SearchModelWap searchModelWap, final DataCallback callback, Map<ConversationViewMapFts, List<MessageFts>> map, Map<ConversationViewMapFts, List<MessageFts>> groupConvMap) {
        // the outer callback fires once every started request has finished
        final AtomicInteger mAtomicInteger = new AtomicInteger(0);
        // countInteger is the number of lookups actually started (0, 1 or 2), and mAtomicInteger
        // counts those that finished, successfully or not. If both maps are empty, no lookup
        // starts and callback gets the model at once.
        final AtomicInteger countInteger = new AtomicInteger(0);
        // The config is resolved once, before any request starts, so both lookups go through the
        // instance registered for this identity.
        final ISearchConfig searchConfig = GlobalContainer.getInstance().get(ISearchConfig.class, identity, "");

        // This callback is shared by both requests. The partial maps they return through onData
        // are not passed on, so the caller always receives the original searchModelWap object
        // rather than the returned maps.
        final DataCallback dataCallbackWap = new DataCallback<Map<ConversationViewMapFts,List<MessageFts>>>() {
            @Override
            public void onData(Map<ConversationViewMapFts, List<MessageFts>> profileDataMap) {

            }

            @Override
            public void onComplete() {
                // addAndGet happens before the comparison, so the call that pushes the count up to
                // the expected total is the one that notifies. With two requests, the first
                // completion gives 1 < 2 and waits, and the second gives 2 >= 2 and fires.
                if (mAtomicInteger.addAndGet(1) >= countInteger.get()) {
                    if (callback != null) {
                        callback.onData(searchModelWap);
                        callback.onComplete();
                    }
                }
            }

            @Override
            public void onError(String code, String message, Object data) {
                // This path uses the same counting as onComplete, but the caller gets only
                // onComplete, without the model.
                if (mAtomicInteger.addAndGet(1) >= countInteger.get()) {
                    if (callback != null) {
                        callback.onComplete();
                    }
                }

            }
        };


        // For example, non-empty single and group maps give 2, and an empty single map with a
        // non-empty group map gives 1.
        countInteger.set((map.size() > 0 ? 1 : 0) + (groupConvMap.size() > 0 ? 1 : 0));
        // With no request to wait for, the direct call sees 1 >= 0 and notifies the caller on this
        // thread before listProfile returns.
        if (countInteger.get() == 0) {
            dataCallbackWap.onComplete();
        }
        if(map.size()>0){
            // The expected count is set before any request is sent, so this lookup's completion
            // is measured against a total that already includes every started lookup.
            searchConfig.composeProfileListData(map, new DataCallback<Map<ConversationViewMapFts, List<MessageFts>>>() {
                @Override
                public void onData(Map<ConversationViewMapFts, List<MessageFts>> data) {
                    dataCallbackWap.onData(data);
                }

                @Override
                public void onComplete() {
                    dataCallbackWap.onComplete();
                }

                @Override
                public void onError(String code, String message, Object data) {
                    // An error is counted as a completion, so one failed lookup still lets the
                    // caller be notified. The error code and message are not passed on.
                    dataCallbackWap.onComplete();
                }
            });
        }
        if(groupConvMap.size()>0){
            // Group conversations use the group-member lookup instead of the profile lookup. Their
            // completions feed the same counter.
            searchConfig.composeGroupMemberListData(groupConvMap, new DataCallback<Map<ConversationViewMapFts, List<MessageFts>>>() {
                @Override
                public void onData(Map<ConversationViewMapFts, List<MessageFts>> data) {
                    dataCallbackWap.onData(data);
                }

                @Override
                public void onComplete() {
                    dataCallbackWap.onComplete();
                }

                @Override
                public void onError(String code, String message, Object data) {
                    dataCallbackWap.onComplete();
                }
            });
        }

    }

    /**
     * Goods results carry one message each. Each message is wrapped in a fixed-size single-element
     * list from Arrays.asList, so adding or removing elements later throws. A null message becomes
     * a list holding one null.
     */
    public static void listGoodsComposeProfileData(String identity,
                                                     SearchModelWap<GoodsSearchModelWap> searchModel,
                                                     DataCallback callback) {

        //convcode 对应的msgList
        final Map<ConversationViewMapFts,List<MessageFts>> conversationMap = new HashMap<>();
        final Map<ConversationViewMapFts,List<MessageFts>> groupConvMap = new HashMap<>();
        for(GoodsSearchModelWap wap:searchModel.dataList){
            // Entries without a conversation are logged and left out of both maps. They stay in
            // searchModel.dataList, which the caller receives back unchanged in membership.
            if(wap.getConversationViewMapFts()==null){
                MessageLog.e("searchAPI","getConversationViewMapFts is null ");
                continue;
            }
            if(TextUtils.equals(wap.getConversationViewMapFts().getEntityType(), "G")){
                groupConvMap.put(wap.getConversationViewMapFts(),Arrays.asList(wap.getMessageFts()));
            }else {
                conversationMap.put(wap.getConversationViewMapFts(),Arrays.asList(wap.getMessageFts()));
            }
        }
        listProfile(identity,searchModel,callback,conversationMap,groupConvMap);
    }
}
