/*
 * A process-wide registry maps pop ids to `FloatCell`s through one shared concurrent map. The
 * bridge handler looks cells up by id and removes them after dismissal.
 */
package com.alibaba.wireless.popcontainer.bridge;

import android.text.TextUtils;

import com.alibaba.wireless.floatcell.core.FloatCell;

import java.util.concurrent.ConcurrentHashMap;

public class GlobalFloatCenter {
    private static GlobalFloatCenter instance = new GlobalFloatCenter();

    private ConcurrentHashMap<String, FloatCell> globalFloatMap = new ConcurrentHashMap<>();

    private GlobalFloatCenter(){

    }

    public static GlobalFloatCenter getInstance(){
        return instance;
    }

    public void putGlobalFloat(String uniqueId, FloatCell floatCell){
        // Empty ids and null cells are dropped silently, so `get` never finds an entry under an
        // empty key.
        if(TextUtils.isEmpty(uniqueId) || floatCell == null){
            return;
        }

        globalFloatMap.put(uniqueId, floatCell);
    }

    public FloatCell getGlobalFloat(String uniqueId){
        FloatCell result = null;

        // An empty or null id returns null without touching the map.
        if(!TextUtils.isEmpty(uniqueId)){
            result = globalFloatMap.get(uniqueId);
        }

        return result;
    }

    public void clearGlobalFloat(String uniqueId){
        globalFloatMap.remove(uniqueId);
    }
}
