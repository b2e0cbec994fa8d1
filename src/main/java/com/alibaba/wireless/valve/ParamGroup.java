package com.alibaba.wireless.valve;

import com.alibaba.ut.abtest.Variation;

/**
 * Backup group of an experiment that only carries parameters. Values come from the variation it
 * was chosen with; without one, the caller's default applies.
 */
public class ParamGroup extends AbstractGroupD {

    public ParamGroup(String component, String module) {
        super(Valve.BACKUP_GROUP_ID, component, module);
    }

    public boolean getValueAsBoolean(String name, boolean defaultValue) {
        Variation variation = variationSet == null ? null : variationSet.getVariation(name);
        String value = variation == null ? null : variation.getValueAsString(null);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
