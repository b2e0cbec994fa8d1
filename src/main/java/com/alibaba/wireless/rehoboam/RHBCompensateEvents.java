/*
 * Keeps one shared list of event maps. putItem copies the caller's params and tags each copy with
 * the page and arg1 names, getStoreEvents returns the live list, and clearEvents empties the list
 * and sets the field to null, so getStoreEvents then returns null.
 */
package com.alibaba.wireless.rehoboam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RHBCompensateEvents {
    private static RHBCompensateEvents instance = new RHBCompensateEvents();
    private static ArrayList<Map<String, Object>> storeEvents = new ArrayList<>();

    public static RHBCompensateEvents getInstance() {
        return instance;
    }

    public void putItem(String pageName, String arg1, Map<String, String> params) {
        Map<String, Object> item = new HashMap<>();
        item.putAll(params);
        // These two puts run after putAll, so they replace any params that use the same keys.
        item.put("unifySceneName", pageName);
        item.put("unifyArg1Name", arg1);
        storeEvents.add(item);
    }

    public ArrayList<Map<String, Object>> getStoreEvents() {
        return storeEvents;
    }

    public void clearEvents() {
        storeEvents.clear();
        storeEvents = null;
    }

}
