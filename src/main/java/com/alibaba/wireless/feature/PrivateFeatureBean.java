/*
 * Records one private-domain page entry: entry time and preceding page.
 */
package com.alibaba.wireless.feature;

/**
 * Feature for PrivateDomain
 */

public class PrivateFeatureBean extends BaseFeatureBean {
    public long enterPageTime;
    public String prePage;

}
