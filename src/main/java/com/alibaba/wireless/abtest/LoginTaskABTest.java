package com.alibaba.wireless.abtest;

import com.alibaba.ut.abtest.VariationSet;
import com.alibaba.wireless.valve.IGroupD;

/**
 * The login-task experiment (component "AB_", module "4083"): its groups tell whether the new
 * login task runs.
 */
public abstract class LoginTaskABTest implements IGroupD {

    public static final String GROUP_NEW = "new";

    public VariationSet data;

    @Override
    public void setVariation(VariationSet variationSet) {
        data = variationSet;
    }

    public boolean isNew() {
        return GROUP_NEW.equals(getGroupId());
    }

    @Override
    public String getComponent() {
        return "AB_";
    }

    @Override
    public String getModule() {
        return "4083";
    }
}
