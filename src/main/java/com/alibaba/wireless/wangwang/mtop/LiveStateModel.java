/*
 * Wraps itemList, a map from string keys to nested string-to-object maps, reachable both as a
 * public field and through accessors.
 */
package com.alibaba.wireless.wangwang.mtop;

import java.util.Map;

public class LiveStateModel{

    public Map<String,Map<String,Object>> itemList;

    public Map<String,Map<String, Object>> getItemList() {
        return itemList;
    }

    public void setItemList(Map<String,Map<String, Object>> itemList) {
        this.itemList = itemList;
    }
}
