package com.alibaba.wireless.spacex.mtop.strategy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A remote-config group and the data keys it holds.
 */
public class GroupIndexModel implements Serializable {
    public String bizGroup;
    public List<String> dataKeys = new ArrayList<>();

    /**
     * Recreates the list if it was set to null. Null and duplicate keys are skipped, so adding
     * "a", "a" and then null leaves ["a"].
     */
    public void addDataKey(String dataKey) {
        if (dataKeys == null) {
            dataKeys = new ArrayList<>();
        }
        if (dataKey != null && !dataKeys.contains(dataKey)) {
            dataKeys.add(dataKey);
        }
    }

    @Override
    public String toString() {
        return "GroupIndexModel{bizGroup=" + bizGroup + ", dataKeys=" + dataKeys + "}";
    }
}
