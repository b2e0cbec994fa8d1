/*
 * Base for the session A/B groups: each subclass supplies only a group id, while module and
 * component names come from TestABConstant. Four public tracking settings start at stack size 20
 * with stack, page and session tracking on, and setVariation overwrites them from an experiment's
 * variation set.
 */
package com.alibaba.wireless.ut.session.abtest;

import com.alibaba.ut.abtest.VariationSet;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.valve.IGroupD;

public abstract class ISessionAB implements IGroupD {
    public int stackSize = 20;
    public boolean trackStack = true;
    public boolean trackPage = true;
    public boolean trackSession = true;

    static {
        Dog.watch(183, "com.alibaba.wireless:data_track");
        Dog.watch(157, "com.alibaba.wireless:alibaba_valve");
    }

    @Override
    public void setVariation(VariationSet variationSet) {
        // A null set leaves all four fields as they are.
        if (variationSet != null) {
            stackSize = variationSet.getVariation("stack_max").getValueAsInt(20);
            // Each flag counts as on only when its value is exactly 1, so 0, 2 or any other number
            // turns that tracking off; 1 is also passed as the fallback value.
            trackStack = variationSet.getVariation("track_stack").getValueAsInt(1) == 1;
            trackPage = variationSet.getVariation("track_page").getValueAsInt(1) == 1;
            trackSession = variationSet.getVariation("track_session").getValueAsInt(1) == 1;
        }
    }

    @Override
    public String getComponent() {
        return TestABConstant.COMPONENT_NAME;
    }

    @Override
    public abstract String getGroupId();

    @Override
    public String getModule() {
        return TestABConstant.MODULE_NAME;
    }
}
