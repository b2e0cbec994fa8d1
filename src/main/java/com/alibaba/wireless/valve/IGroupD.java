package com.alibaba.wireless.valve;

import com.alibaba.ut.abtest.VariationSet;

/**
 * A group that receives the variation data of the experiment when it is chosen.
 */
public interface IGroupD extends IGroup {

    void setVariation(VariationSet variationSet);
}
