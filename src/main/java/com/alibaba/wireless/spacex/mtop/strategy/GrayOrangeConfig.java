/*
 * Holds a gray-release strategy together with the list of business groups it covers, and answers
 * whether gray mode is on overall or for one group. getGroup scans the list directly. The
 * per-group check instead uses a name-to-group map, which is built from groups on first use and
 * then kept, so later changes to groups do not reach it.
 */
package com.alibaba.wireless.spacex.mtop.strategy;

import android.text.TextUtils;
import android.util.ArrayMap;

import java.io.Serializable;
import java.util.List;

public class GrayOrangeConfig implements Serializable {

    public GrayStrategyModel strategy;
    public List<GroupIndexModel> groups;
    private ArrayMap<String, GroupIndexModel> grayGroupsMap;

    /**
     * A linear scan that returns the first group whose bizGroup equals the argument, or null when
     * the list is absent, the name is empty or nothing matches.
     */
    public GroupIndexModel getGroup(String bizGroup) {
        if (groups == null || TextUtils.isEmpty(bizGroup)) {
            return null;
        }

        for (GroupIndexModel group : groups) {
            if (bizGroup.equals(group.bizGroup)) {
                return group;
            }
        }

        return null;
    }

    public boolean isGrayVersion() {
        if (strategy == null) {
            return false;
        }
        return strategy.isGrayVersion();
    }

    public boolean isGrayVersion(String bizGroup) {
        // Both conditions must hold: the strategy reports gray, and the group name is a key in the
        // cached map.
        return isGrayVersion() && getGroupsMap().get(bizGroup) != null;
    }

    public ArrayMap<String, GroupIndexModel> getGroupsMap() {
        // Once built, the map is returned as is, even if groups has been replaced since.
        if (grayGroupsMap != null) {
            return grayGroupsMap;
        }

        grayGroupsMap = new ArrayMap<>();
        if (groups != null) {
            for (GroupIndexModel group : groups) {
                // With duplicate bizGroup names, the later entry overwrites the earlier one here,
                // while getGroup returns the first.
                grayGroupsMap.put(group.bizGroup, group);
            }
        }
        return grayGroupsMap;
    }

    @Override
    public String toString() {
        return "GrayOrangeConfig{" +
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
