/*
 * Builds a POST call to the ruleset query API, addressed by API name with path() left null. The
 * body is the caller's map serialized as JSON, and RuleOriData is named as the type the response
 * is parsed into.
 */
package com.alibaba.security.wukong.rule;

import com.alibaba.security.common.http.enums.Method;
import com.alibaba.security.common.http.model.BaseHttpRequest;
import com.alibaba.security.common.util.JsonUtils;
import com.alibaba.wireless.depdog.Dog;

import java.util.Map;

/**
 * ruleset query request
 *
 */
public class ClientRuleRequest extends BaseHttpRequest {

    /**
     * Kept by reference as passed in; body() serializes it only when called, so the body reflects
     * the map's contents at that moment.
     */
    public final Map mRequestData;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    public ClientRuleRequest(Map requestData) {
        this.mRequestData = requestData;
    }

    @Override
    public String path() {
        return null;
    }

    @Override
    public String apiName() {
        return "mtop.alibaba.security.uniface.ruleset.query";
    }

    @Override
    public Method methodType() {
        return Method.POST;
    }

    @Override
    public String body() {
        return JsonUtils.toJSONString(mRequestData);
    }

    @Override
    public Class classType() {
        return RuleOriData.class;
    }

}
