package com.alibaba.wireless.rehoboam.runtime.decision;

import com.alibaba.fastjson.JSONObject;

/**
 * The outcome of one decision as the engine keeps it per task: the decision's type, expression
 * and input, whether it passed and what the server answered.
 */
public class DecisionResultBean {
    public String type;
    public String expression;
    public JSONObject input;
    public boolean result;
    public JSONObject resultData;
}
