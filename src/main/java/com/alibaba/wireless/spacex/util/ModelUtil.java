/*
 * Static helpers for the config models: finding the index entry for a business group, and turning
 * JSON object text into a map from each key to its list of ConfigDataModel. Both return null
 * rather than throwing on empty input.
 */
package com.alibaba.wireless.spacex.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.spacex.mtop.config.ConfigDataModel;
import com.alibaba.wireless.spacex.mtop.strategy.GroupIndexModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ModelUtil {

    private ModelUtil() {
    }

    /**
     * Scans the list in order and returns the first model whose bizGroup equals the argument
     * exactly, skipping entries with an empty bizGroup. Returns null for a null or empty list, an
     * empty bizGroup, or no match.
     */
    public static GroupIndexModel findIndexModel(List<GroupIndexModel> indexModelList, String bizGroup) {
        if (indexModelList == null || indexModelList.size() == 0) {
            return null;
        }
        if (TextUtils.isEmpty(bizGroup)) {
            return null;
        }
        GroupIndexModel result = null;
        for (GroupIndexModel model : indexModelList) {
            if (!TextUtils.isEmpty(model.bizGroup)) {
                if (bizGroup.equals(model.bizGroup)) {
                    result = model;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * For example, {"a":[{..},{..}],"b":[],"c":"x"} yields a map holding only "a", mapped to two
     * ConfigDataModel objects: "b" is skipped as empty and "c" as not an array. Returns null for
     * empty text or an object without entries. Non-array values alone give an empty map.
     */
    public static Map<String, List<ConfigDataModel>> parseDefaltConfig(String config) {
        if (TextUtils.isEmpty(config)) {
            return null;
        }
        Map<String, List<ConfigDataModel>> result = null;
        try {
            JSONObject jobj = JSON.parseObject(config);
            if (jobj == null) {
                return null;
            }
            Set<Map.Entry<String, Object>> entrys = jobj.entrySet();
            if (entrys == null || entrys.size() == 0) {
                return null;
            }
            result = new HashMap<>(entrys.size());
            Iterator<Map.Entry<String, Object>> iterator = entrys.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                String key = entry.getKey();
                Object value = entry.getValue();
                if (TextUtils.isEmpty(key) || value == null) {
                    continue;
                }
                if (value instanceof JSONArray) {
                    JSONArray array = (JSONArray) value;
                    if (array == null || array.size() == 0) {
                        continue;
                    }
                    // The array is serialized back to text and parsed again so that its elements
                    // become typed ConfigDataModel instances.
                    String jstr = array.toJSONString();
                    result.put(key, JSON.parseArray(jstr, ConfigDataModel.class));
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
