package com.alibaba.wireless.cybertron.model;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Data of a cybertron tab bar: its tabs and the type of the tab to select first.
 */
public class CTTabListDO {
    public List<CTTabDO> tabs;
    public String selectedType;
    /** Tab type to a JSON string of filters for that tab's page. */
    public JSONObject staticPromotionConfig;
}
