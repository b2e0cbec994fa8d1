package com.alibaba.wireless.video.core.abtest;

import com.alibaba.ut.abtest.VariationSet;

/**
 *  Backup group that keeps the default switches and ignores any variation.
 */
public class BackUpGroup extends InteractiveAB {
    @Override
    public String getGroupId() {
        return "backup";
    }

    /**
     * Left empty so shortVideoOpen and liveOpen stay true whatever the experiment returns.
     */
    @Override
    public void setVariation(VariationSet set) {

        // do nothing;
    }
}
