package com.taobao.android.abilitykit;

import com.alibaba.fastjson.JSONObject;

/**
 * The ability has finished, with optional result data.
 */
public class AKAbilityFinishedResult extends AKAbilityExecuteResult<JSONObject> {

    public AKAbilityFinishedResult() {
        super(null);
    }

    public AKAbilityFinishedResult(JSONObject result) {
        super(result);
    }
}
