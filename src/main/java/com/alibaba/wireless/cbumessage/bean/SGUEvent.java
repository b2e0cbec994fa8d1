/*
 * Plain event carrying a type, an action and a JSON payload.
 */
package com.alibaba.wireless.cbumessage.bean;

import com.alibaba.fastjson.JSONObject;

public class SGUEvent {
    public String type;
    public String action;
    public JSONObject data;
}
