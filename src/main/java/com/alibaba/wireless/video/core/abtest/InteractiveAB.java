/*
 * Base for the AB test groups: reports the shared module and component, leaves the group id to
 * subclasses, and holds the short video and live switches, both open by default.
 */
package com.alibaba.wireless.video.core.abtest;

import com.alibaba.ut.abtest.VariationSet;
import com.alibaba.wireless.valve.IGroupD;

/**
 * Base AB group holding the short video and live switches.
 */
public abstract class InteractiveAB  implements IGroupD {
    public boolean shortVideoOpen = true;
    public boolean liveOpen = true;

    @Override
    public void setVariation(VariationSet set) {
        if (set != null) {
            // A missing value falls back to 1, so the switch stays open; any value other than 1
            // closes it.
            shortVideoOpen = set.getVariation("shortVideo").getValueAsInt(1) == 1;
            liveOpen = set.getVariation("live").getValueAsInt(1) == 1;
        }
    }

    @Override
    public String getModule() {
        return TestABConstant.MODULE_NAME;
    }

    @Override
    public String getComponent() {
        return TestABConstant.COMPONENT_NAME;
    }

    @Override
    public abstract String getGroupId();
}
