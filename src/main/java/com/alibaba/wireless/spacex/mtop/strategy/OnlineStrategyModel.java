package com.alibaba.wireless.spacex.mtop.strategy;

import java.io.Serializable;

/**
 * How online config is taken: isAll "true" takes every group.
 */
public class OnlineStrategyModel implements Serializable {
    public String isAll;

    @Override
    public String toString() {
        return "OnlineStrategyModel{isAll=" + isAll + "}";
    }
}
