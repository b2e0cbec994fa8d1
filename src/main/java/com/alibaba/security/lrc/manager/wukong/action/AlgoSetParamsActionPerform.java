/*
 * Forwards algorithm parameters from a rule to the core engine: accept reads an algorithm code and
 * a JSON string of key-value pairs from the first two operands, parses the JSON into a map and
 * passes both to LrcCoreManager.setAlgoParams.
 */
package com.alibaba.security.lrc.manager.wukong.action;

import android.content.Context;

import com.alibaba.security.client.smart.core.wukong.action.BaseActionPerform;
import com.alibaba.security.client.smart.core.wukong.model.Operand;
import com.alibaba.security.common.util.JsonUtils;
import com.alibaba.security.lrc.service.build.LrcCoreManager;
import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.Map;

/**
 * 调用算法setparams接口
 * 必须有两个值，第一个是算法code，第二个是格式为字符串的k-v列表
 *
 */
public class AlgoSetParamsActionPerform extends BaseActionPerform {

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    public AlgoSetParamsActionPerform(Context context) {
        super(context);
    }

    @Override
    public String actionPerformCode() {
        return "AlgoInitConfig";
    }

    @Override
    public void release() {
    }

    @Override
    public void accept(String rule, String ruleContext, ArrayList<Operand> parameters) {
        super.accept(rule, ruleContext, parameters);
        // With fewer than two operands there is nothing to apply, so the call returns silently;
        // any operands after the second are ignored.
        if (parameters == null || parameters.isEmpty() || parameters.size() < 2) {
            return;
        }
        try {
            String algoCode = parameters.get(0).getValue();
            String paramJson = parameters.get(1).getValue();
            // A malformed JSON string or an exception from the manager is swallowed by the catch
            // below, so setAlgoParams is then not called and no error reaches the rule engine.
            Map<String, Object> params = JsonUtils.parseObject(paramJson, Map.class);
            LrcCoreManager.getInstance().setAlgoParams(algoCode, params);
        } catch (Throwable ignored) {
        }
    }
}
