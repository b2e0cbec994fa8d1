package com.alibaba.wireless.spacex.mtop.strategy;

import java.io.Serializable;

/**
 * The gray (trial) release of config: grayVersion "true" when this install takes gray config.
 */
public class GrayStrategyModel implements Serializable {
    public String grayVersion;

    public boolean isGrayVersion() {
        return "true".equals(grayVersion);
    }

    @Override
    public String toString() {
        return "GrayStrategyModel{grayVersion=" + grayVersion + "}";
    }
}
