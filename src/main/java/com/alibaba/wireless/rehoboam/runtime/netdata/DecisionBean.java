package com.alibaba.wireless.rehoboam.runtime.netdata;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * One decision of a task: its type ("native" or "mtop"), the expression to evaluate, the service
 * that supplies features and the input (an mtop api with its params).
 */
public class DecisionBean implements Serializable {
    public String type;
    public String expression;
    public String service;
    public JSONObject input;
}
