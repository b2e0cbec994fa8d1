/*
 * Describes one seckill A/B test group for IGroupD. Each subclass supplies a group id,
 * setVariation keeps the delivered VariationSet in data, and isNew tells whether this group is the
 * new one.
 */
package com.alibaba.wireless.anchor.util.abtest;

import com.alibaba.ut.abtest.VariationSet;
import com.alibaba.wireless.valve.IGroupD;

public abstract class SeckillABTest implements IGroupD {

    public VariationSet data;

    @Override
    public void setVariation(VariationSet variationSet) {
        data = variationSet;
    }

    /**
     * True only for the subclass whose getGroupId matches NewSeckillService's id;
     * OldSeckillService yields false.
     */
    public boolean isNew(){
        return "182705".equals(getGroupId());
    }

    @Override
    public abstract String getGroupId();

    @Override
    public String getComponent() {
        return "AB_";
    }

    @Override
    public String getModule() {
        return "3111";
    }
}
