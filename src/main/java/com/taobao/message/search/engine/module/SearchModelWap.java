/*
 * Generic wrapper for one kind of search result: a type name, the list of results of type T and a
 * string context map. MessageMergeProfileHelper reads dataList and passes the wrapper itself back
 * to its caller.
 */
package com.taobao.message.search.engine.module;

import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchModelWap<T> {
    public String typeName;
    public List<T> dataList;

    static {
        Dog.watch(171, "com.taobao.android:search_sdk");
    }

    /**
     * The given list reference is stored without copying, so later changes to that list show
     * through dataList.
     */
    public SearchModelWap(List<T> dataList,String typeName) {
        this.dataList = dataList;
        this.typeName = typeName;
    }


    /**
     * The map is created on first getContextMap call. It is a plain HashMap, unlike the
     * ConcurrentHashMap extension maps of the model classes.
     */
    private Map<String ,String> contextMap;

    public Map<String, String> getContextMap() {
        if(contextMap == null){
            contextMap = new HashMap<>();
        }
        return contextMap;
    }

    public void setContextMap(Map<String, String> contextMap) {
        this.contextMap = contextMap;
    }

}
