/*
 * Persists a map from data id to ConfigDataBrief as one JSON string under a single key in the
 * private config_brief SharedPreferences file. Each mutator reads and parses the whole map,
 * changes it and writes it all back, a full read-modify-write with no locking in this class.
 * getConfigBriefMap turns a missing or unparsable value into null. getConfigBriefJsonString
 * serialises only the map's values, as a JSON array, for sending.
 */
package com.alibaba.wireless.config.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.wireless.config.model.ConfigDataBrief;
import com.alibaba.wireless.util.AppUtil;

import java.util.HashMap;
import java.util.Map;

public class ConfigDataBriefStore {
    public static final String CONFIG_BRIEF = "config_brief";
    public static final String CONFIG_DATA_BRIEF_LIST = "config_data_brief_list";

    /**
     * Eagerly created singleton; the private constructor leaves instance() as the only way in.
     */
    private static final ConfigDataBriefStore instance = new ConfigDataBriefStore();

    private ConfigDataBriefStore() {
    }

    public static ConfigDataBriefStore instance() {
        return instance;
    }

    public void add(String dataId) {
        Map<String, ConfigDataBrief> configBriefMap = getConfigBriefMap();
        // A missing or unparsable stored value starts a fresh map, which this write then replaces
        // it with.
        if (configBriefMap == null) {
            configBriefMap = new HashMap<String, ConfigDataBrief>();
        }

        // An existing brief for the id is kept with its lastModified; only a new id causes a
        // write.
        if (!configBriefMap.containsKey(dataId)) {
            configBriefMap.put(dataId, new ConfigDataBrief(dataId));
            updateConfigBrief(JSON.toJSONString(configBriefMap));
        }
    }

    public void remove(String dataId) {
        Map<String, ConfigDataBrief> configBriefMap = getConfigBriefMap();
        // Nothing stored means nothing to remove, so no write happens.
        if (configBriefMap == null) {
            return;
        }
        configBriefMap.remove(dataId);

        updateConfigBrief(JSON.toJSONString(configBriefMap));
    }

    public void clearLastModified(String dataId) {
        Map<String, ConfigDataBrief> configBriefMap = getConfigBriefMap();
        if (configBriefMap == null) {
            return;
        }
        // The new brief holds only the data id, so the entry loses its groupId and lastModified;
        // the put also runs when the id was not present.
        configBriefMap.remove(dataId);
        configBriefMap.put(dataId, new ConfigDataBrief(dataId));

        updateConfigBrief(JSON.toJSONString(configBriefMap));
    }

    public void updateConfigBrief(String configDataBriefList) {
        update(CONFIG_DATA_BRIEF_LIST, configDataBriefList);
    }

    private void update(String key, String value) {
        SharedPreferences.Editor edtor = AppUtil.getApplication().getSharedPreferences(CONFIG_BRIEF, Context.MODE_PRIVATE).edit();
        edtor.putString(key, value);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        edtor.apply();
    }

    public String getConfigBrief() {
        return AppUtil.getApplication().getSharedPreferences(CONFIG_BRIEF, Context.MODE_PRIVATE).getString(CONFIG_DATA_BRIEF_LIST, null);
    }

    public Map<String, ConfigDataBrief> getConfigBriefMap() {
        String configBrief = getConfigBrief();
        if (configBrief == null) {
            return null;
        }
        try {
            return JSON.parseObject(configBrief, new TypeReference<Map<String, ConfigDataBrief>>() {

            });
        } catch (Exception e) {
            // Parse failures are swallowed and look the same to callers as an absent value.
            return null;
        }
    }

    public String getConfigBriefJsonString() {
        Map<String, ConfigDataBrief> configBriefMap = getConfigBriefMap();
        if (configBriefMap != null) {
            // Example: a stored map with keys a and b yields a JSON array of the two briefs,
            // without the map keys.
            return JSON.toJSONString(configBriefMap.values());
        }
        return null;
    }

}
