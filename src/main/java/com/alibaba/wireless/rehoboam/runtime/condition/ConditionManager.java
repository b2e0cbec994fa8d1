/*
 * Builds one parameter map for a trigger and has the shared RHBDecisionEngine evaluate each
 * decision of the task with it. It then reads back the results the engine collected under the
 * task's id and folds them into one pass or fail. That outcome, together with the params, is
 * returned in a ConditionResult and also reported to ComputeMonitor.
 */
package com.alibaba.wireless.rehoboam.runtime.condition;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.rehoboam.monitor.ComputeMonitor;
import com.alibaba.wireless.rehoboam.runtime.decision.RHBDecisionEngine;
import com.alibaba.wireless.rehoboam.runtime.netdata.DecisionBean;
import com.alibaba.wireless.rehoboam.runtime.netdata.ListData;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs a task's decisions through the decision engine for one trigger: the task passes when every
 * decision passes (a task without decisions always passes).
 */
public class ConditionManager {

    public ConditionResult checkCondition(ListData.TaskDefineBean bean, Map<String, Object> basicInfo) {
        ConditionResult conditionResult = new ConditionResult();
        Map<String, Object> params = new HashMap<>();
        if (basicInfo != null) {
            params.putAll(basicInfo);
            // The whole basic info is added once more as a single JSON string under
            // "currentEvent", next to its own keys, so a decision can read either form.
            params.put("currentEvent", JSON.toJSONString(basicInfo));
        }
        conditionResult.params = params;
        boolean result = true;
        if (bean.decision != null && !bean.decision.isEmpty()) {
            String taskId = bean.getId() + "";
            RHBDecisionEngine engine = RHBDecisionEngine.getInstance();
            // The engine keeps results per task id, so it is cleared first; otherwise results left
            // over from an earlier trigger would be counted again.
            engine.clearDecisionResultJson(taskId);
            // The page url comes from the "url" key of the basic info, and is null when there is
            // no basic info.
            String pageUrl = basicInfo == null ? null : (String) basicInfo.get("url");
            for (DecisionBean decision : bean.decision) {
                // Decisions that are null or have no type are skipped and add no result, so the
                // count check below then fails the task.
                if (decision != null && decision.type != null) {
                    engine.RHBMakeDecision(bean, decision, params, pageUrl);
                }
            }
            JSONArray results = engine.getDecisionResultByTaskId(taskId);
            // Every decision must have left a result: with 3 decisions and only 2 results, the
            // task fails even if both results passed.
            if (results == null || results.size() < bean.decision.size()) {
                result = false;
            } else {
                for (int i = 0; i < results.size(); i++) {
                    JSONObject one = results.getJSONObject(i);
                    if (one == null || !one.getBooleanValue("result")) {
                        result = false;
                        break;
                    }
                }
            }
        }
        conditionResult.result = result;
        // This is reported for every check, including tasks that have no decisions and so pass.
        ComputeMonitor.trackMakeDecisionFinally(bean, result);
        return conditionResult;
    }
}
