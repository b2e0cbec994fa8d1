/*
 * Base for the start-live A/B groups: each subclass supplies only its group id, and all of them
 * share the component and module names from StartLiveABConstant. setVariation turns the
 * experiment's variation into the public forceNew flag.
 */
package com.alibaba.wireless.anchor.createlive.abtest;

import com.alibaba.ut.abtest.Variation;
import com.alibaba.ut.abtest.VariationSet;
import com.alibaba.wireless.valve.IGroupD;

public abstract class ISessionAB implements IGroupD {

    public boolean forceNew = false;

    public String getComponent() {
        return StartLiveABConstant.COMPONENT_NAME;
    }

    public String getModule(){
        return StartLiveABConstant.MODULE_NAME;
    }

    public abstract String getGroupId();

    public void setVariation(VariationSet variationSet) {
        if (variationSet == null) {
            return;
        }
        Variation variation = variationSet.getVariation("value");//梯度的名称,后台设置值为1
        if(variation != null){
            // With 0 as the default, any value other than exactly 1 leaves forceNew false. A null
            // variation set returns early and leaves the flag as it was.
            forceNew =  variation.getValueAsInt(0) == 1;
        } else {
            forceNew = false;
        }
    }
}
