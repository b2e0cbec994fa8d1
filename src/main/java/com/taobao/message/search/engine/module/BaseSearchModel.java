/*
 * Base class for search result records that holds highlight ranges per field, keyed by a
 * caller-chosen ftsKey. putHighLightInfo computes the ranges with SearchKeyHighLightUtil and
 * stores them in a lazily created ConcurrentHashMap.
 */
package com.taobao.message.search.engine.module;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.search.engine.util.SearchKeyHighLightUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BaseSearchModel {
    private Map<String, List<SearchHighLightRange>> highLightMap;

    static {
        Dog.watch(171, "com.taobao.android:search_sdk");
    }

    /**
     * The map is created on first access. If the setter stores null, the next getter call replaces
     * it with a new empty map.
     */
    public Map<String,List<SearchHighLightRange>> getHighLightMap() {
        if(highLightMap == null){
            highLightMap = new ConcurrentHashMap<String, List<SearchHighLightRange>>();
        }
        return highLightMap;
    }

    public void setHighLightMap(Map<String,List<SearchHighLightRange>> highLightMap) {
        this.highLightMap = highLightMap;
    }



    public void putHighLightInfo(String targetContent,String searchKey,String preTag,String postTag,String ftsKey){
        // If the content or the search key is null or empty, the method returns without computing
        // anything or creating the map.
        if (TextUtils.isEmpty(targetContent)||TextUtils.isEmpty(searchKey)){
            return;
        }

        List<SearchHighLightRange> messageRangeList = SearchKeyHighLightUtil.getHighLightScope(targetContent,searchKey,postTag,preTag);
        // A null or empty result leaves any ranges already stored for ftsKey in place, while a
        // non-empty result replaces them. ConcurrentHashMap rejects null keys, so ftsKey must be
        // non-null whenever ranges are found.
        if (messageRangeList != null && messageRangeList.size() > 0) {
            getHighLightMap().put(ftsKey,messageRangeList);
        }
    }
}
