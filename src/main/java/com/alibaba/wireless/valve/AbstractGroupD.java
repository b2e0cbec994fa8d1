/*
 * Holds a group's three identifiers, fixed in the constructor, plus the variation set handed in
 * through setVariation. Subclasses read the public variationSet field, which stays null until
 * setVariation is called.
 */
package com.alibaba.wireless.valve;

import com.alibaba.ut.abtest.VariationSet;

/**
 * Group with fixed ids. The variation it was chosen with is kept in {@link #variationSet}.
 */
public abstract class AbstractGroupD implements IGroupD {

    protected final String groupId;
    protected final String component;
    protected final String module;
    public VariationSet variationSet;

    public AbstractGroupD(String groupId, String component, String module) {
        this.groupId = groupId;
        this.component = component;
        this.module = module;
    }

    @Override
    public String getComponent() {
        return component;
    }

    @Override
    public String getModule() {
        return module;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public void setVariation(VariationSet variationSet) {
        this.variationSet = variationSet;
    }
}
