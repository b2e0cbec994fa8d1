/*
 * Holds the online strategy and its business-group index, loaded either from remote config or from
 * a default JSON array. Group lookups go through a name-to-group map. The map is built from groups
 * on the first getGroupsMap call and reused on every later call.
 */
package com.alibaba.wireless.spacex.mtop.strategy;

import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class OnlineOrangeConfig implements Serializable {
    public OnlineStrategyModel strategy;
    public List<GroupIndexModel> groups;
    private ArrayMap<String, GroupIndexModel> onlineGroupsMap;

    /**
     * Replaces groups with the parsed array and installs a fresh strategy. An already built
     * onlineGroupsMap is not cleared, so it keeps the groups it was first built from.
     */
    public void initWithDefaultConf(String defaultConf) {
        groups = JSON.parseArray(defaultConf, GroupIndexModel.class);
        strategy = new OnlineStrategyModel();
    }
    public ArrayMap<String, GroupIndexModel> getGroupsMap() {
        if (onlineGroupsMap != null) {
            return onlineGroupsMap;
        }

        onlineGroupsMap = new ArrayMap<>();
        if (groups != null) {
            for (GroupIndexModel group : groups) {
                // A duplicate bizGroup keeps only the last group in the list.
                onlineGroupsMap.put(group.bizGroup, group);
            }
        }
        return onlineGroupsMap;
    }

    public boolean isAllStrategy() {
        if (strategy == null) {
            return false;
        }
        // isAll is compared as text, so only the exact lowercase "true" enables it; "TRUE" or null
        // give false.
        return "true".equals(strategy.isAll);
    }

    @Override
    public String toString() {
        return "OnlineOrangeConfig{" +
                "strategy=" + strategy +
                ", groups=" + getGroupsString() +
                '}';
    }

    private String getGroupsString() {
        if (groups == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (GroupIndexModel model : groups) {
            sb.append(model.toString());
        }
        return sb.toString();
    }
}
