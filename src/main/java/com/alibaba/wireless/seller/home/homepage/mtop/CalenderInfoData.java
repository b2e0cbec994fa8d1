package com.alibaba.wireless.seller.home.homepage.mtop;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * Data of CalenderInfoResponse: the seller's calendar items; a non-empty list shows the
 * calendar's dot.
 */
public class CalenderInfoData implements Serializable {
    public List<JSONObject> list;
}
