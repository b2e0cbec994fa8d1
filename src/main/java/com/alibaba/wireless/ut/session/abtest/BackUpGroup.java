/*
 * Fallback session group with the fixed id "backup", used where no numbered experiment group
 * applies.
 */
package com.alibaba.wireless.ut.session.abtest;

import com.alibaba.ut.abtest.VariationSet;
import com.alibaba.wireless.depdog.Dog;

public class BackUpGroup extends ISessionAB {

    static {
        Dog.watch(183, "com.alibaba.wireless:data_track");
    }

    @Override
    public String getGroupId() {
        return "backup";
    }

    /**
     * Left empty so any variation set is ignored and the inherited defaults (stack size 20, all
     * tracking on) stay in force.
     */
    @Override
    public void setVariation(VariationSet variationSet) {
    }
}
